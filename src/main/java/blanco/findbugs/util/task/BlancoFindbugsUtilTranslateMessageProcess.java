package blanco.findbugs.util.task;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilTranslateMessageProcessInput;

import java.io.IOException;

/**
 * messages*. xml ファイルに対して、messages.xmlの内容で未翻訳であるものを補完するプロセス(ProcessAction)のインタフェースです。
 */
interface BlancoFindbugsUtilTranslateMessageProcess {
    /**
     * 入力値を元にプロセス(処理)を実行要求します。
     * @param argInput Facadeから与えられる入力値
     * @return 処理の返却値 通常は0。
     */
    public int execute(
        final BlancoFindbugsUtilTranslateMessageProcessInput argInput
    ) throws IOException, IllegalArgumentException;
}
