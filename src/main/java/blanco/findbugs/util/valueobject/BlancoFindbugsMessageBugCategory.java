/*
 * Carries one bug category from messages.xml: a category key plus its description, abbreviation
 * and details text, all held as plain strings with setters and getters.
 */
package blanco.findbugs.util.valueobject;

/**
 * findbugsのmessages.xmlのFindbugsMessages/...BugCategoryの内容のValueObject。
 */
public class BlancoFindbugsMessageBugCategory {
    /**
     * All four fields start null and stay so until set; the setters accept null without complaint.
     */
    private String fCategory;

    private String fDescription;

    private String fAbbreviation;

    private String fDetails;

    public void setCategory(final String argCategory) {
        fCategory = argCategory;
    }

    public String getCategory() {
        return fCategory;
    }

    public void setDescription(final String argDescription) {
        fDescription = argDescription;
    }

    public String getDescription() {
        return fDescription;
    }

    public void setAbbreviation(final String argAbbreviation) {
        fAbbreviation = argAbbreviation;
    }

    public String getAbbreviation() {
        return fAbbreviation;
    }

    public void setDetails(final String argDetails) {
        fDetails = argDetails;
    }

    public String getDetails() {
        return fDetails;
    }

    /**
     * With only the category set to X, this renders the class name followed by
     * [category=X,Description=null,Abbreviation=null,Details=null].
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCategory[");
        buf.append("category=" + fCategory);
        buf.append(",Description=" + fDescription);
        buf.append(",Abbreviation=" + fAbbreviation);
        buf.append(",Details=" + fDetails);
        buf.append("]");
        return buf.toString();
    }
}
