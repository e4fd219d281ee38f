/*
 * Declares the single conversion entry point used by both the batch process and the Ant task,
 * returning an int status code.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilMessage2TmxProcessInput;

import java.io.IOException;

/**
 * FindBugs のメッセージを TMX ファイルへ変換する処理のインターフェース。
 *
 */
interface BlancoFindbugsUtilMessage2TmxProcess {
    public int execute(final BlancoFindbugsUtilMessage2TmxProcessInput input) throws IOException, IllegalArgumentException;
}
