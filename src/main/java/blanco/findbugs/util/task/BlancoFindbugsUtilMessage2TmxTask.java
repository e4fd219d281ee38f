/*
 * Exposes the message-to-TMX conversion as an Ant task. Ant sets attributes through the setters,
 * which write into one shared input object and record which required attributes were given.
 * execute then checks those flags, optionally echoes the settings, and runs
 * BlancoFindbugsUtilMessage2TmxProcessImpl on the input. A non-zero result or any exception ends
 * the build with a BuildException.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilMessage2TmxProcessInput;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * FindBugs のメッセージを TMX ファイルへ変換するタスククラス。
 * 
 */
public class BlancoFindbugsUtilMessage2TmxTask extends Task {
    /**
     * Holds every attribute value. It is created in the constructor and passed unchanged to the
     * process in execute.
     */
    protected BlancoFindbugsUtilMessage2TmxProcessInput fInput;

    /**
     * These flags record that a setter was called, not that the value is non-null. execute tests
     * only the sourcedir and targetfile flags.
     */
    protected boolean fIsFieldSourcedirProcessed;
    protected boolean fIsFieldTargetfileProcessed;
    protected boolean fIsFieldIsindentxmlProcessed;

    public BlancoFindbugsUtilMessage2TmxTask() {
        fInput = new BlancoFindbugsUtilMessage2TmxProcessInput();

        fIsFieldSourcedirProcessed = false;
        fIsFieldTargetfileProcessed = false;
        fIsFieldIsindentxmlProcessed = false;
    }

    /**
     * verboseを設定します。
     * 
     * @param arg verbose の値。
     */
    public void setVerbose(final boolean arg) {
        fInput.setVerbose(arg);
    }

    /**
     * verbose を返します。
     * 
     * @return verbose の設定値。
     */
    public boolean getVerbose() {
        return fInput.getVerbose();
    }

    /**
     * sourcedirを設定します。
     * 
     * @param arg sourcedir の値に与える文字列。
     */
    public void setSourcedir(final String arg) {
        // Sets the flag even when arg is null or empty, so execute's check passes and the process
        // receives that value as given.
        fInput.setSourcedir(arg);

        fIsFieldSourcedirProcessed = true;
    }

    /**
     * sourcedir を返します。
     * 
     * @return sourcedir の設定値。
     */
    public String getSourcedir() {
        return fInput.getSourcedir();
    }

    /**
     * targetfileを設定します。
     * 
     * @param arg targetfile の値に与える文字列。
     */
    public void setTargetfile(final String arg) {
        fInput.setTargetfile(arg);

        fIsFieldTargetfileProcessed = true;
    }

    /**
     * targetfile を返します。
     * 
     * @return targetfile の設定値。
     */
    public String getTargetfile() {
        return fInput.getTargetfile();
    }

    /**
     * isindentxmlを設定します。
     * 
     * @param arg isindentxml の値。
     */
    public void setIsindentxml(final boolean arg) {
        fInput.setIsindentxml(arg);

        fIsFieldIsindentxmlProcessed = true;
    }

    /**
     * isindentxml を返します。
     * 
     * @return isindentxml の設定値。
     */
    public boolean getIsindentxml() {
        return fInput.getIsindentxml();
    }

    /**
     * Task のメインメソッド。
     *
     * @throws BuildException タスクの異常終了時。
     */
    public final void execute() throws BuildException {
        // The required-attribute checks come before the process is created, so a missing attribute
        // fails the build without any conversion work.
        System.out.println("BlancoFindbugsUtilMessage2TmxTask begin.");

        if (!this.fIsFieldSourcedirProcessed) {
            throw new BuildException("必須アトリビュート[sourcedir]が設定されていません。処理を中断します。");
        }

        if (!this.fIsFieldTargetfileProcessed) {
            throw new BuildException("必須アトリビュート[targetfile]が設定されていません。処理を中断します。");
        }

        // Settings are echoed only in verbose mode, and only after the required checks have
        // passed.
        if (getVerbose()) {
            System.out.println("- verbose:[true]");
            System.out.println("- sourcedir:[" + getSourcedir() + "]");
            System.out.println("- targetfile:[" + getTargetfile() + "]");
            System.out.println("- isindentxml:[" + getIsindentxml() + "]");
        }

        try {
            // 処理を呼び出します。
            final BlancoFindbugsUtilMessage2TmxProcess proc =
                new BlancoFindbugsUtilMessage2TmxProcessImpl();

            // Any non-zero status returned by the process is treated as a failed build.
            if (proc.execute(this.fInput) != 0) {
                throw new BuildException("タスクは異常終了しました。");
            }
        } catch (IllegalArgumentException e) {
            if (getVerbose()) {
                e.printStackTrace();
            }
            throw new BuildException(e.getMessage());
        } catch (Exception e) {
            // 予期せぬ例外
            e.printStackTrace();
            throw new BuildException("タスクを処理中に例外が発生しました。処理を中断します。" + e.toString());
        } catch (Error e) {
            // ランタイムエラー
            e.printStackTrace();
            throw new BuildException("タスクを処理中にエラーが発生しました。処理を中断します。" + e.toString());
        }
    }
}
