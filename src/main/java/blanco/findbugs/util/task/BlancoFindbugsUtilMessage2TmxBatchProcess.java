/*
 * Runs the message-to-TMX conversion from the command line. main parses "-name=value" arguments
 * into an input object and exits early on a help request or a missing required value. Otherwise it
 * calls execute, whose return value becomes the process exit code. execute delegates to process,
 * which validates the input and runs a BlancoFindbugsUtilMessage2TmxProcessImpl. Failures are
 * turned into one of the END_ constants instead of being thrown to the caller.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilMessage2TmxProcessInput;

import java.io.IOException;

/**
 * FindBugs のメッセージを TMX ファイルへ変換するバッチ処理。
 *
 */
public class BlancoFindbugsUtilMessage2TmxBatchProcess {
    /**
     * Exit codes: 0 for success, 7 for bad input, 8 for an I/O failure, 9 for any other runtime
     * exception or Error.
     */
    public static final int END_SUCCESS = 0;
    public static final int END_ILLEGAL_ARGUMENT_EXCEPTION = 7;
    public static final int END_IO_EXCEPTION = 8;
    public static final int END_ERROR = 9;

    public static final void main(String[] args) {
        final BlancoFindbugsUtilMessage2TmxBatchProcess batchProcess =
            new BlancoFindbugsUtilMessage2TmxBatchProcess();

        final BlancoFindbugsUtilMessage2TmxProcessInput input =
            new BlancoFindbugsUtilMessage2TmxProcessInput();

        // Set when an argument is not recognised. The usage text is then printed once after
        // parsing, but the run still goes on.
        boolean isNeedUsage = false;

        // Tracks whether the required options appeared on the command line. validateInput checks
        // the same rule on the input object for callers that bypass main.
        boolean isFieldSourcedirProcessed = false;

        boolean isFieldTargetfileProcessed = false;

        for (int index = 0; index < args.length; index++) {
            final String arg = args[index];
            if (arg.startsWith("-verbose=")) {
                // Boolean.valueOf yields true only for "true" in any letter case, so
                // "-verbose=yes" or "-verbose=" both give false.
                input.setVerbose(Boolean.valueOf(arg.substring("-verbose=".length())));
            } else if (arg.startsWith("-sourcedir=")) {
                // The value is taken as-is after the prefix, so "-sourcedir=" sets an empty string
                // and still counts as given. If the option repeats, the last one wins.
                input.setSourcedir(arg.substring("-sourcedir=".length()));
                isFieldSourcedirProcessed = true;
            } else if (arg.startsWith("-targetfile=")) {
                input.setTargetfile(arg.substring("-targetfile=".length()));
                isFieldTargetfileProcessed = true;
            } else if (arg.startsWith("-isindentxml=")) {
                input.setIsindentxml(Boolean.valueOf(arg.substring("-isindentxml=".length())));
            } else if (arg.equals("-?") || arg.equals("-help")) {
                // Help exits at once with code 0, so options after it are never parsed and no
                // conversion runs.
                usage();
                System.exit(END_SUCCESS);
            } else {
                System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: 入力パラメータ[" + arg + "]は無視されました。");
                isNeedUsage = true;
            }
        }

        if (isNeedUsage) {
            usage();
        }

        // The checks run in order, so with both options missing only the sourcedir message is
        // printed, and the exit code is 7.
        if (!isFieldSourcedirProcessed) {
            System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[sourcedir]に値が設定されていません。");
            System.exit(END_ILLEGAL_ARGUMENT_EXCEPTION);
        }

        if (!isFieldTargetfileProcessed) {
            System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[targetfile]に値が設定されていません。");
            System.exit(END_ILLEGAL_ARGUMENT_EXCEPTION);
        }

        // The exit code is the process result on success, or an END_ code on failure.
        System.exit(batchProcess.execute(input));
    }

    /**
     * Throws instead of returning codes; use execute to get the code-mapping wrapper.
     */
    public int process(final BlancoFindbugsUtilMessage2TmxProcessInput input)
        throws IOException, IllegalArgumentException {
        // 入力パラメータを確認します。
        validateInput(input);

        // サービスを呼び出します。
        final BlancoFindbugsUtilMessage2TmxProcess process =
            new BlancoFindbugsUtilMessage2TmxProcessImpl();
        return process.execute(input);
    }

    /**
     * Catch order matters here. IllegalArgumentException is a RuntimeException, so it must be
     * caught first to map to 7 instead of 9. Only runtime exceptions and Errors print a stack
     * trace.
     */
    public final int execute(final BlancoFindbugsUtilMessage2TmxProcessInput input) throws IllegalArgumentException {
        try {
            return process(input);
        } catch (IllegalArgumentException ex) {
            System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: 入力例外が発生しました。バッチ処理を中断します。:"
                + ex.toString());
            return END_ILLEGAL_ARGUMENT_EXCEPTION;
        } catch (IOException ex) {
            System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: 入出力例外が発生しました。バッチ処理を中断します。:"
                + ex.toString());
            return END_IO_EXCEPTION;
        } catch (RuntimeException ex) {
            System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: ランタイム例外が発生しました。バッチ処理を中断します。:"
                + ex.toString());
            ex.printStackTrace();
            return END_ERROR;
        } catch (Error er) {
            System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: ランタイムエラーが発生しました。バッチ処理を中断します。:"
                + er.toString());
            er.printStackTrace();
            return END_ERROR;
        }
    }

    /**
     * Prints option help to standard output. The defaults shown are text only and are not applied
     * here.
     */
    public static final void usage() {
        System.out.println("BlancoFindbugsUtilMessage2TmxBatchProcess: Usage:");
        System.out.println("  java blanco.findbugs.util.task.BlancoFindbugsUtilMessage2TmxBatchProcess"
            + " -verbose=値1"
            + " -sourcedir=値2"
            + " -targetfile=値3"
            + " -isindentxml=値4");

        System.out.println("    -verbose");
        System.out.println("      " + "説明[verboseモードで動作させるかどうか。]");
        System.out.println("      " + "型[真偽]");
        System.out.println("      " + "デフォルト値[false]");
        System.out.println("    -sourcedir");
        System.out.println("      " + "説明[FindBugs の message.xml ファイルが格納されている入力フォルダを指定します。]");
        System.out.println("      " + "型[文字列]");
        System.out.println("      " + "必須パラメータ");
        System.out.println("    -targetfile");
        System.out.println("      " + "説明[出力先 tmx ファイル。]");
        System.out.println("      " + "型[文字列]");
        System.out.println("      " + "必須パラメータ");
        System.out.println("    -isindentxml");
        System.out.println("      " + "説明[XMLをインデントするかどうか。]");
        System.out.println("      " + "型[真偽]");
        System.out.println("      " + "デフォルト値[true]");

        System.out.println("    -? , -help");
        System.out.println("      " + "説明[使い方を表示します。]");
    }

    /**
     * 入力パラメータを確認します。
     *
     * @param input 入力パラメータ
     * @throws IllegalArgumentException 入力パラメータに予期せぬ値が格納されていた場合。
     */
    public void validateInput(final BlancoFindbugsUtilMessage2TmxProcessInput input) throws IllegalArgumentException {
        // Throws rather than returning a code, so execute maps these failures to
        // END_ILLEGAL_ARGUMENT_EXCEPTION. Only null values are rejected; empty strings pass.
        if (input == null) {
            throw new IllegalArgumentException("BlancoBatchProcessBatchProcess: 処理開始失敗。入力パラメータ[input]にnullが与えられました。");
        }

        if (input.getSourcedir() == null) {
            throw new IllegalArgumentException("BlancoFindbugsUtilMessage2TmxBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[sourcedir]に値が設定されていません。");
        }

        if (input.getTargetfile() == null) {
            throw new IllegalArgumentException("BlancoFindbugsUtilMessage2TmxBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[targetfile]に値が設定されていません。");
        }

    }
}
