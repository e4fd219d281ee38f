/*
 * Carries one detector entry from messages.xml: a class id and its details text, both null until
 * set.
 */
package blanco.findbugs.util.valueobject;

/**
 * findbugsのmessages.xmlのFindbugsMessages/Detector要素用のValueObject。
 */
public class BlancoFindbugsMessageDetector {
    private String fClassId;

    private String fDetails;

    public void setClassId(final String argClassId) {
        fClassId = argClassId;
    }

    public String getClassId() {
        return fClassId;
    }

    public void setDetails(final String argDetails) {
        fDetails = argDetails;
    }

    public String getDetails() {
        return fDetails;
    }

    /**
     * A detector with class id X and no details renders as the class name followed by
     * [classId=X,Details=null].
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.valueobject.BlancoFindbugsMessageDetector[");
        buf.append("classId=" + fClassId);
        buf.append(",Details=" + fDetails);
        buf.append("]");
        return buf.toString();
    }
}
