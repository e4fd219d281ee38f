/*
 * Runs the translated-message processing from the command line. main parses "-name=value"
 * arguments into an input object, requires only sourcedir, and then exits with the code returned
 * by execute. execute calls process, which validates the input and runs
 * BlancoFindbugsUtilTranslateMessageProcessImpl. Each kind of failure is mapped to an END_
 * constant.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilTranslateMessageProcessInput;

import java.io.IOException;

/**
 * 翻訳メッセージの整形処理を行うバッチ処理。
 *
 */
public class BlancoFindbugsUtilTranslateMessageBatchProcess {
    /**
     * Exit codes: 0 for success, 7 for bad input, 8 for an I/O failure, 9 for any other runtime
     * exception or Error.
     */
    public static final int END_SUCCESS = 0;
    public static final int END_ILLEGAL_ARGUMENT_EXCEPTION = 7;
    public static final int END_IO_EXCEPTION = 8;
    public static final int END_ERROR = 9;

    public static final void main(String[] args) {
        final BlancoFindbugsUtilTranslateMessageBatchProcess batchProcess =
            new BlancoFindbugsUtilTranslateMessageBatchProcess();

        final BlancoFindbugsUtilTranslateMessageProcessInput input =
            new BlancoFindbugsUtilTranslateMessageProcessInput();

        // Unknown arguments only print a notice and, after parsing, the usage text. They do not
        // stop the run.
        boolean isNeedUsage = false;

        boolean isFieldSourcedirProcessed = false;

        for (int index = 0; index < args.length; index++) {
            final String arg = args[index];
            if (arg.startsWith("-verbose=")) {
                // Boolean.valueOf gives true only for "true" in any letter case; anything else,
                // including an empty value, gives false.
                input.setVerbose(Boolean.valueOf(arg.substring("-verbose=".length())));
            } else if (arg.startsWith("-sourcedir=")) {
                input.setSourcedir(arg.substring("-sourcedir=".length()));
                isFieldSourcedirProcessed = true;
            } else if (arg.startsWith("-targetfile=")) {
                // targetfile is optional here, so no flag tracks it. If it is omitted, the input
                // object's own value is used unchanged.
                input.setTargetfile(arg.substring("-targetfile=".length()));
            } else if (arg.equals("-?") || arg.equals("-help")) {
                // Exits with 0 as soon as help is seen, skipping any later options and the run
                // itself.
                usage();
                System.exit(END_SUCCESS);
            } else {
                System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: 入力パラメータ[" + arg + "]は無視されました。");
                isNeedUsage = true;
            }
        }

        if (isNeedUsage) {
            usage();
        }

        // "-sourcedir=" with an empty value counts as given and passes both this check and
        // validateInput.
        if (!isFieldSourcedirProcessed) {
            System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[sourcedir]に値が設定されていません。");
            System.exit(END_ILLEGAL_ARGUMENT_EXCEPTION);
        }

        // The exit code is the process result on success, or an END_ code on failure.
        System.exit(batchProcess.execute(input));
    }

    public int process(final BlancoFindbugsUtilTranslateMessageProcessInput input)
        throws IOException, IllegalArgumentException {
        // 入力パラメータを確認します。
        validateInput(input);

        // サービスを呼び出します。
        final BlancoFindbugsUtilTranslateMessageProcess process =
            new BlancoFindbugsUtilTranslateMessageProcessImpl();
        return process.execute(input);
    }

    /**
     * IllegalArgumentException must be caught before RuntimeException, its superclass, or input
     * errors would map to 9 instead of 7. Stack traces are printed only for runtime exceptions and
     * Errors.
     */
    public final int execute(final BlancoFindbugsUtilTranslateMessageProcessInput input) throws IllegalArgumentException {
        try {
            return process(input);
        } catch (IllegalArgumentException ex) {
            System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: 入力例外が発生しました。バッチ処理を中断します。:"
                + ex.toString());
            return END_ILLEGAL_ARGUMENT_EXCEPTION;
        } catch (IOException ex) {
            System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: 入出力例外が発生しました。バッチ処理を中断します。:"
                + ex.toString());
            return END_IO_EXCEPTION;
        } catch (RuntimeException ex) {
            System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: ランタイム例外が発生しました。バッチ処理を中断します。:"
                + ex.toString());
            ex.printStackTrace();
            return END_ERROR;
        } catch (Error er) {
            System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: ランタイムエラーが発生しました。バッチ処理を中断します。:"
                + er.toString());
            er.printStackTrace();
            return END_ERROR;
        }
    }

    /**
     * The default printed for -targetfile is only help text; nothing here applies it.
     */
    public static final void usage() {
        System.out.println("BlancoFindbugsUtilTranslateMessageBatchProcess: Usage:");
        System.out.println("  java blanco.findbugs.util.task.BlancoFindbugsUtilTranslateMessageBatchProcess"
            + " -verbose=値1"
            + " -sourcedir=値2"
            + " -targetfile=値3");

        System.out.println("    -verbose");
        System.out.println("      " + "説明[verboseモードで動作させるかどうか。]");
        System.out.println("      " + "型[真偽]");
        System.out.println("      " + "デフォルト値[false]");
        System.out.println("    -sourcedir");
        System.out.println("      " + "説明[FindBugs の message.xml ファイルが格納されている入力フォルダを指定します。]");
        System.out.println("      " + "型[文字列]");
        System.out.println("      " + "必須パラメータ");
        System.out.println("    -targetfile");
        System.out.println("      " + "説明[出力先 xml ファイル。]");
        System.out.println("      " + "型[文字列]");
        System.out.println("      " + "デフォルト値[messages_ja.xml]");

        System.out.println("    -? , -help");
        System.out.println("      " + "説明[使い方を表示します。]");
    }

    /**
     * 入力パラメータを確認します。
     *
     * @param input 入力パラメータ
     * @throws IllegalArgumentException 入力パラメータに予期せぬ値が格納されていた場合。
     */
    public void validateInput(final BlancoFindbugsUtilTranslateMessageProcessInput input) throws IllegalArgumentException {
        // Only a null input and a null sourcedir are rejected. targetfile is not checked, matching
        // main.
        if (input == null) {
            throw new IllegalArgumentException("BlancoBatchProcessBatchProcess: 処理開始失敗。入力パラメータ[input]にnullが与えられました。");
        }

        if (input.getSourcedir() == null) {
            throw new IllegalArgumentException("BlancoFindbugsUtilTranslateMessageBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[sourcedir]に値が設定されていません。");
        }

    }
}
