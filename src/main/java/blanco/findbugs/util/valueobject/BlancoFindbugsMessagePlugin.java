/*
 * Carries the plugin-level text from messages.xml, a short description and details, as plain
 * strings with setters and getters.
 */
package blanco.findbugs.util.valueobject;

/**
 * findbugsのmessages.xmlのFindbugsMessages/Plugin要素用のValueObject。
 */
public class BlancoFindbugsMessagePlugin {
    /**
     * BlancoFindbugsMessage creates one of these empty by default, so both getters return null
     * there until values are set.
     */
    private String fShortDescription;

    private String fDetails;

    public void setShortDescription(final String argShortDescription) {
        fShortDescription = argShortDescription;
    }

    public String getShortDescription() {
        return fShortDescription;
    }

    public void setDetails(final String argDetails) {
        fDetails = argDetails;
    }

    public String getDetails() {
        return fDetails;
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.valueobject.BlancoFindbugsMessagePlugin[");
        buf.append("ShortDescription=" + fShortDescription);
        buf.append(",Details=" + fDetails);
        buf.append("]");
        return buf.toString();
    }
}
