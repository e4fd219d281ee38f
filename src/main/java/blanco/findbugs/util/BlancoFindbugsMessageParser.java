/*
 * Reads a messages XML file into a BlancoFindbugsMessage value object. parse unmarshals the file
 * and takes the document's first child as the root. It fills the plugin texts, then appends one
 * value object per BugCategory, Detector, BugPattern and BugCode element found under that root,
 * each kind in list order. The two getText helpers turn element content into strings: the named
 * one returns null when the child is absent, and the other joins the element's direct character
 * data and CDATA text.
 */
package blanco.findbugs.util;

import blanco.findbugs.util.valueobject.BlancoFindbugsMessage;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCategory;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCode;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugPattern;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageDetector;
import blanco.xml.bind.BlancoXmlBindingUtil;
import blanco.xml.bind.BlancoXmlUnmarshaller;
import blanco.xml.bind.valueobject.BlancoXmlCdata;
import blanco.xml.bind.valueobject.BlancoXmlCharacters;
import blanco.xml.bind.valueobject.BlancoXmlElement;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * findbugsのmessages.xml (messages_ja.xml) を読み込んで BlancoFindbugsMessage を作成するクラス。
 */
public class BlancoFindbugsMessageParser {
    /**
     * messages.xml を読み込みます。
     *
     * ルート要素 MessageCollection の子要素 Plugin, BugCategory, Detector, BugPattern, BugCode を読み取ります。
     * 存在しない子要素に対応する値は null のままとなります。
     *
     * @param argFile 入力ファイル。
     * @return 読み込んだ内容。
     * @throws IOException ファイルが読めない場合。
     * @throws IllegalArgumentException XML として解析できない場合。
     */
    public BlancoFindbugsMessage parse(final File argFile) throws IOException {
        // The document's first child node is cast to an element, so that node must be an element.
        // The root's name is never checked, so any root element is accepted here.
        final BlancoXmlElement eleRoot = (BlancoXmlElement) new BlancoXmlUnmarshaller().unmarshal(argFile)
            .getChildNodes().get(0);
        // getPlugin() is dereferenced below without a null check, so a new BlancoFindbugsMessage
        // must already hold a plugin object.
        final BlancoFindbugsMessage result = new BlancoFindbugsMessage();

        final BlancoXmlElement elePlugin = BlancoXmlBindingUtil.getElement(eleRoot, "Plugin");
        // With no Plugin element, the plugin's short description and details keep whatever values
        // the new object started with.
        if (elePlugin != null) {
            // A missing ShortDescription child gives null, not an empty string; the TMX step skips
            // null texts, so no unit is written for it.
            result.getPlugin().setShortDescription(getText(elePlugin, "ShortDescription"));
            result.getPlugin().setDetails(getText(elePlugin, "Details"));
        }

        // The list is raw, so each entry is cast to BlancoXmlElement inside the loop.
        final List categoryList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "BugCategory");
        for (int i = 0; i < categoryList.size(); i++) {
            final BlancoXmlElement eleBase = (BlancoXmlElement) categoryList.get(i);
            final BlancoFindbugsMessageBugCategory category = new BlancoFindbugsMessageBugCategory();
            // The identifier comes from the category attribute. The texts come from child
            // elements: a missing Description gives null, while an empty <Description/> gives "".
            category.setCategory(BlancoXmlBindingUtil.getAttribute(eleBase, "category"));
            category.setDescription(getText(eleBase, "Description"));
            category.setAbbreviation(getText(eleBase, "Abbreviation"));
            category.setDetails(getText(eleBase, "Details"));
            result.getBugCategoryList().add(category);
        }

        final List detectorList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "Detector");
        for (int i = 0; i < detectorList.size(); i++) {
            final BlancoXmlElement eleBase = (BlancoXmlElement) detectorList.get(i);
            final BlancoFindbugsMessageDetector detector = new BlancoFindbugsMessageDetector();
            // The class attribute is stored as the detector's classId. Details is the only text
            // read for a detector.
            detector.setClassId(BlancoXmlBindingUtil.getAttribute(eleBase, "class"));
            detector.setDetails(getText(eleBase, "Details"));
            result.getDetectorList().add(detector);
        }

        final List patternList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "BugPattern");
        for (int i = 0; i < patternList.size(); i++) {
            final BlancoXmlElement eleBase = (BlancoXmlElement) patternList.get(i);
            final BlancoFindbugsMessageBugPattern pattern = new BlancoFindbugsMessageBugPattern();
            // The type attribute identifies the pattern. Its three description texts are read the
            // same way as the category texts.
            pattern.setType(BlancoXmlBindingUtil.getAttribute(eleBase, "type"));
            pattern.setShortDescription(getText(eleBase, "ShortDescription"));
            pattern.setLongDescription(getText(eleBase, "LongDescription"));
            pattern.setDetails(getText(eleBase, "Details"));
            result.getBugPatternList().add(pattern);
        }

        final List codeList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "BugCode");
        for (int i = 0; i < codeList.size(); i++) {
            final BlancoXmlElement eleBase = (BlancoXmlElement) codeList.get(i);
            final BlancoFindbugsMessageBugCode code = new BlancoFindbugsMessageBugCode();
            // abbrev is taken from the attribute, while the text is the element's own content
            // rather than a child's.
            code.setAbbrev(BlancoXmlBindingUtil.getAttribute(eleBase, "abbrev"));
            // BugCode は要素自身の文字列をテキストとします。
            code.setText(getText(eleBase));
            result.getBugCodeList().add(code);
        }

        // Lists that had no matching elements stay as they were in the new object.
        return result;
    }

    /**
     * 指定した名前の最初の子要素の文字列を取得します。
     *
     * @return 文字列。子要素がなければ null。
     */
    private static String getText(final BlancoXmlElement argElement, final String argName) {
        // Only the first child with that name is used; any later duplicates are ignored.
        final BlancoXmlElement eleChild = BlancoXmlBindingUtil.getElement(argElement, argName);
        // Absent and empty are kept apart. No Details child gives null, and <Details/> gives ""
        // because the other overload starts from an empty buffer.
        return eleChild == null ? null : getText(eleChild);
    }

    /**
     * 要素が直接持つ文字データと CDATA セクションの文字列を連結して取得します。
     */
    private static String getText(final BlancoXmlElement argElement) {
        // Text is not trimmed. For example, "<Details>\n  <![CDATA[<p>x</p>]]>\n</Details>" gives
        // "\n  <p>x</p>\n".
        final StringBuilder buf = new StringBuilder();
        // Only direct children are read, so text inside nested elements is dropped. For example,
        // <Details>a<b>c</b>d</Details> gives "ad".
        for (Object node : argElement.getChildNodes()) {
            if (node instanceof BlancoXmlCharacters) {
                buf.append(((BlancoXmlCharacters) node).getValue());
            } else if (node instanceof BlancoXmlCdata) {
                for (Object characters : ((BlancoXmlCdata) node).getChildNodes()) {
                    // Each CDATA child is cast to BlancoXmlCharacters, so a CDATA node is expected
                    // to hold character nodes only.
                    buf.append(((BlancoXmlCharacters) characters).getValue());
                }
            }
        }
        return buf.toString();
    }
}
