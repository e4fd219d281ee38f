/*
 * Carries one bug code entry from messages.xml, pairing an abbreviation with its text; both are
 * plain strings that stay null until set.
 */
package blanco.findbugs.util.valueobject;

/**
 * findbugsのmessages.xmlのFindbugsMessages/.../BugCodeの内容のValueObject。
 */
public class BlancoFindbugsMessageBugCode {
    private String fAbbrev;

    private String fText;

    public void setAbbrev(final String argAbbrev) {
        fAbbrev = argAbbrev;
    }

    public String getAbbrev() {
        return fAbbrev;
    }

    public void setText(final String argText) {
        fText = argText;
    }

    public String getText() {
        return fText;
    }

    /**
     * An object with abbrev set to X and no text renders as the class name followed by
     * [abbrev=X,text=null].
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCode[");
        buf.append("abbrev=" + fAbbrev);
        buf.append(",text=" + fText);
        buf.append("]");
        return buf.toString();
    }
}
