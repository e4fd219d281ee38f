/*
 * Gathers the parsed contents of one messages.xml into a single object: one plugin entry plus four
 * lists for categories, detectors, bug patterns and bug codes. The lists are raw ArrayLists, so
 * nothing checks at compile time what kind of object goes into them.
 */
package blanco.findbugs.util.valueobject;

import java.util.ArrayList;

/**
 * findbugsのmessages.xmlの内容のValueObject。
 */
public class BlancoFindbugsMessage {
    /**
     * Starts as an empty plugin object rather than null, so getPlugin returns a usable object
     * before any setter runs.
     */
    private BlancoFindbugsMessagePlugin fPlugin = new BlancoFindbugsMessagePlugin();

    /**
     * Each list starts empty, and each getter returns the stored list itself, so callers can add
     * entries in place without calling a setter.
     */
    private ArrayList fBugCategoryList = new ArrayList();

    private ArrayList fDetectorList = new ArrayList();

    private ArrayList fBugPatternList = new ArrayList();

    private ArrayList fBugCodeList = new ArrayList();

    public void setPlugin(final BlancoFindbugsMessagePlugin argPlugin) {
        fPlugin = argPlugin;
    }

    public BlancoFindbugsMessagePlugin getPlugin() {
        return fPlugin;
    }

    public void setBugCategoryList(final ArrayList argBugCategoryList) {
        fBugCategoryList = argBugCategoryList;
    }

    public ArrayList getBugCategoryList() {
        return fBugCategoryList;
    }

    public void setDetectorList(final ArrayList argDetectorList) {
        fDetectorList = argDetectorList;
    }

    public ArrayList getDetectorList() {
        return fDetectorList;
    }

    public void setBugPatternList(final ArrayList argBugPatternList) {
        fBugPatternList = argBugPatternList;
    }

    public ArrayList getBugPatternList() {
        return fBugPatternList;
    }

    public void setBugCodeList(final ArrayList argBugCodeList) {
        fBugCodeList = argBugCodeList;
    }

    public ArrayList getBugCodeList() {
        return fBugCodeList;
    }

    /**
     * ArrayList.toString prints each element through its own toString, so nested value objects
     * appear in full.
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.findbugs.util.valueobject.BlancoFindbugsMessage[");
        buf.append("Plugin=" + fPlugin);
        buf.append(",BugCategoryList=" + fBugCategoryList);
        buf.append(",DetectorList=" + fDetectorList);
        buf.append(",BugPatternList=" + fBugPatternList);
        buf.append(",BugCodeList=" + fBugCodeList);
        buf.append("]");
        return buf.toString();
    }
}
