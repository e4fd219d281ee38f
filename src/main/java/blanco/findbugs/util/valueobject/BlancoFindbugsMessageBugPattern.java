/*
 * Carries one bug pattern from messages.xml: its type plus short description, long description and
 * details, each a plain string with a setter and getter and no checks on input.
 */
package blanco.findbugs.util.valueobject;

/**
 * findbugsのmessages.xmlのFindbugsMessages/.../BugPatternの内容のValueObject。
 */
public class BlancoFindbugsMessageBugPattern {
    /**
     * All four strings start null; a setter given null simply stores it.
     */
    private String fType;

    private String fShortDescription;

    private String fLongDescription;

    private String fDetails;

    public void setType(final String argType) {
        fType = argType;
    }

    public String getType() {
        return fType;
    }

    public void setShortDescription(final String argShortDescription) {
        fShortDescription = argShortDescription;
    }

    public String getShortDescription() {
        return fShortDescription;
    }

    public void setLongDescription(final String argLongDescription) {
        fLongDescription = argLongDescription;
    }

    public String getLongDescription() {
        return fLongDescription;
    }

    public void setDetails(final String argDetails) {
        fDetails = argDetails;
    }

    public String getDetails() {
        return fDetails;
    }

    /**
     * With only the type set to X, this renders the class name followed by
     * [type=X,ShortDescription=null,LongDescription=null,Details=null].
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugPattern[");
        buf.append("type=" + fType);
        buf.append(",ShortDescription=" + fShortDescription);
        buf.append(",LongDescription=" + fLongDescription);
        buf.append(",Details=" + fDetails);
        buf.append("]");
        return buf.toString();
    }
}
