/*
 * Holds the options for the translate-message process as a mutable bean, set and read through
 * plain accessors that do no argument checks.
 */
package blanco.findbugs.util.task.valueobject;

/**
 * blanco.findbugs.utilTranslateMessageのプロセス入力値オブジェクトクラス。
 */
public class BlancoFindbugsUtilTranslateMessageProcessInput {
    /**
     * 詳細な処理を行うかどうか
     */
    private boolean fVerbose = false;

    /**
     * findbugsリソースの格納先ディレクトリ
     */
    private String fSourcedir;

    /**
     * findbugsリソース内のmessages.xmlをtmxファイルを元に自動翻訳したmessages_ja.xmlファイル
     */
    private String fTargetfile = "messages_ja.xml";

    public void setVerbose(final boolean argVerbose) {
        fVerbose = argVerbose;
    }

    public boolean getVerbose() {
        return fVerbose;
    }

    public void setSourcedir(final String argSourcedir) {
        fSourcedir = argSourcedir;
    }

    public String getSourcedir() {
        return fSourcedir;
    }

    /**
     * Passing null replaces the messages_ja.xml default with null; the default holds only until
     * this setter is called.
     */
    public void setTargetfile(final String argTargetfile) {
        fTargetfile = argTargetfile;
    }

    public String getTargetfile() {
        return fTargetfile;
    }

    /**
     * A new object renders as the class name followed by
     * [verbose=false,sourcedir=null,targetfile=messages_ja.xml], since only the target file has a
     * non-null default.
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilTranslateMessageProcessInput[");
        buf.append("verbose=" + fVerbose);
        buf.append(",sourcedir=" + fSourcedir);
        buf.append(",targetfile=" + fTargetfile);
        buf.append("]");
        return buf.toString();
    }
}
