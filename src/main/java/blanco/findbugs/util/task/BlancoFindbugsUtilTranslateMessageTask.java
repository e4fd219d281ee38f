/*
 * Ant task that collects the sourcedir, targetfile and verbose attributes into one process input.
 * In execute it hands that input to the translation process and turns a nonzero result or any
 * thrown problem into a BuildException.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilTranslateMessageProcessInput;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * messages*. xml ファイルに対して、messages.xmlの内容で未翻訳であるものを補完します。
 *
 * Antのタークラスです。各フィールドにAntセットされた値を入力値へセットした後にプロセスを実行要求します。
 *
 * messages*. xml ファイルに対して、messages.xmlの内容で未翻訳であるものを補完するためのユーティリティタスク。 翻訳済のもの
 * には手を入れない。 messages.xml の同名同位置のものから、データを書き写す。
 */
public class BlancoFindbugsUtilTranslateMessageTask extends Task {
    /**
     * 入力値です。
     */
    protected BlancoFindbugsUtilTranslateMessageProcessInput fInput = new BlancoFindbugsUtilTranslateMessageProcessInput();

    /**
     * sourcedir属性がセットされたかどうかを保持します。
     */
    protected boolean fIsFieldSourcedirProcessed = false;

    /**
     * targetfile属性がセットされたかどうかを保持します。
     */
    protected boolean fIsFieldTargetfileProcessed = false;

    /**
     * デバッグモードを設定します。
     */
    public void setVerbose(final boolean argVerbose) {
        fInput.setVerbose(argVerbose);
    }

    /**
     * デバッグモードを取得します。
     */
    public boolean getVerbose() {
        return fInput.getVerbose();
    }

    /**
     * [sourcedir]messages.xml群が配置されたフォルダ。
     */
    public void setSourcedir(final String argSourcedir) {
        // The flag records that Ant supplied this attribute; execute checks it before running the
        // process.
        fInput.setSourcedir(argSourcedir);

        // sourcedir属性が処理されたことをフラグで保持しておきます。
        fIsFieldSourcedirProcessed = true;
    }

    /**
     * [sourcedir]messages.xml群が配置されたフォルダ。
     */
    public String getSourcedir() {
        return fInput.getSourcedir();
    }

    /**
     * [targetfile]messages_ja.xml をフルパスで指定します。
     */
    public void setTargetfile(final String argTargetfile) {
        fInput.setTargetfile(argTargetfile);

        // targetfile属性が処理されたことをフラグで保持しておきます。
        fIsFieldTargetfileProcessed = true;
    }

    /**
     * [targetfile]messages_ja.xml をフルパスで指定します。
     */
    public String getTargetfile() {
        return fInput.getTargetfile();
    }

    /**
     * Antプロセスの実行メソッドです。
     */
    public final void execute() throws BuildException {
        System.out.println("BlancoFindbugsUtilTranslateMessageTask begin.");
        // Stops before the process is created when Ant never set sourcedir.
        if (!fIsFieldSourcedirProcessed) {
            throw new BuildException(
                "必須アトリビュート[sourcedir]が設定されていません。処理を中断します。"
            );
        }

        // デバッグモードがONの場合はプロセスに渡す各フィールドの内容をダンプします。
        if (getVerbose()) {
            System.out.println("- verbose:[true]");
            System.out.println("- sourcedir:[" + getSourcedir() + "]");
            System.out.println("- targetfile:[" + getTargetfile() + "]");
        }

        try {
            BlancoFindbugsUtilTranslateMessageProcess proc = new BlancoFindbugsUtilTranslateMessageProcessImpl();
            // A nonzero result from the process is reported as a failed task.
            if (proc.execute(fInput) != 0) {
                throw new BuildException("タスクは異常終了しました。");
            }
        } catch (IllegalArgumentException e) {
            if (getVerbose()) {
                e.printStackTrace();
            }
            throw new BuildException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BuildException("タスクを処理中に例外が発生しました。処理を中断します。" + e.toString());
        } catch (Error e) {
            e.printStackTrace();
            throw new BuildException("タスクを処理中にエラーが発生しました。処理を中断します。" + e.toString());
        }
    }
}
