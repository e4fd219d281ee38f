/*
 * Holds the options for the message-to-TMX process as a mutable bean: callers set each value
 * through its setter before handing the object on, and read it back through the matching getter.
 * No setter checks its argument, so null directory or file names are stored as given.
 */
package blanco.findbugs.util.task.valueobject;

/**
 * blanco.findbugs.utilMessage2Tmxのプロセス入力値オブジェクトクラス。
 */
public class BlancoFindbugsUtilMessage2TmxProcessInput {
    /**
     * 詳細な処理を行うかどうか
     */
    private boolean fVerbose = false;

    /**
     * 翻訳待ちのmessages.xmlの格納先ディレクトリ
     */
    private String fSourcedir;

    /**
     * messages.xmlをスキャンして生成したmessages.tmxファイル
     */
    private String fTargetfile;

    /**
     * 出力するXMLのインデントを整えるかどうか
     */
    private boolean fIsindentxml = true;

    public void setVerbose(final boolean argVerbose) {
        fVerbose = argVerbose;
    }

    public boolean getVerbose() {
        return fVerbose;
    }

    /**
     * The source directory and target file have no default and stay null until they are set.
     */
    public void setSourcedir(final String argSourcedir) {
        fSourcedir = argSourcedir;
    }

    public String getSourcedir() {
        return fSourcedir;
    }

    public void setTargetfile(final String argTargetfile) {
        fTargetfile = argTargetfile;
    }

    public String getTargetfile() {
        return fTargetfile;
    }

    public void setIsindentxml(final boolean argIsindentxml) {
        fIsindentxml = argIsindentxml;
    }

    public boolean getIsindentxml() {
        return fIsindentxml;
    }

    /**
     * A freshly built object renders as the class name followed by
     * [verbose=false,sourcedir=null,targetfile=null,isindentxml=true].
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilMessage2TmxProcessInput[");
        buf.append("verbose=" + fVerbose);
        buf.append(",sourcedir=" + fSourcedir);
        buf.append(",targetfile=" + fTargetfile);
        buf.append(",isindentxml=" + fIsindentxml);
        buf.append("]");
        return buf.toString();
    }
}
