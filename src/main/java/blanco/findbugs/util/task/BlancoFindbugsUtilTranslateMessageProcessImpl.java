/*
 * Fills an output messages file with Japanese text, using messages.xml as the template. execute
 * parses messages.xml and messages_ja.xml into message objects, then loads messages.xml again as
 * an editable XML tree. It then runs one pass per section: Plugin, BugCategory, Detector,
 * BugPattern and BugCode. Each pass indexes the Japanese entries by their key, walks the matching
 * elements of the tree, and overwrites their text through setElementText or the CDATA-keeping
 * setElementTextWithCdata. Elements with no Japanese counterpart keep their messages.xml text, so
 * the written file follows the structure and order of messages.xml.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.BlancoFindbugsMessageParser;
import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilTranslateMessageProcessInput;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessage;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCategory;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCode;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugPattern;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageDetector;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessagePlugin;
import blanco.xml.bind.BlancoXmlBindingUtil;
import blanco.xml.bind.BlancoXmlMarshaller;
import blanco.xml.bind.BlancoXmlUnmarshaller;
import blanco.xml.bind.valueobject.BlancoXmlCdata;
import blanco.xml.bind.valueobject.BlancoXmlCharacters;
import blanco.xml.bind.valueobject.BlancoXmlDocument;
import blanco.xml.bind.valueobject.BlancoXmlElement;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * messages*. xml ファイルに対して、messages.xmlの内容で未翻訳であるものを補完するプロセス(処理)の実装クラスです。
 */
public class BlancoFindbugsUtilTranslateMessageProcessImpl implements BlancoFindbugsUtilTranslateMessageProcess {
    /**
     * 入力を保持します。
     */
    protected BlancoFindbugsUtilTranslateMessageProcessInput fInput = null;

    /**
     * XML tree loaded from messages.xml in execute; the section passes edit it in place and it is
     * then written to the target file, so it carries the output between those steps.
     */
    protected BlancoXmlDocument fDocument = null;

    /*
     * プロセスメソッドです。
     *
     * @see blanco.findbugs.util.task.BlancoFindbugsUtilTranslateMessageProcess#execute()
     */
    public int execute(
        final BlancoFindbugsUtilTranslateMessageProcessInput argInput
    ) throws IOException, IllegalArgumentException {
        fInput = argInput;

        // messages.xml を読み込む
        File fileEn = new File(fInput.getSourcedir() + "/messages.xml");
        // Both files are read from the same sourcedir; the parsed Japanese message object is what
        // supplies the replacement text, looked up per section by key.
        BlancoFindbugsMessage messageEn = new BlancoFindbugsMessageParser().parse(fileEn);

        // 日本語のmessanges_ja.xmlを読み込む。
        File fileJa = new File(fInput.getSourcedir() + "/messages_ja.xml");
        BlancoFindbugsMessage messageJa = new BlancoFindbugsMessageParser().parse(fileJa);

        // 日本語xmlを変更していく。
        fDocument = new BlancoXmlUnmarshaller().unmarshal(fileEn);

        // The first child node of the document is taken as the root element; only a
        // MessageCollection root is accepted, and anything else stops the run before any file is
        // written.
        BlancoXmlElement eleRoot = (BlancoXmlElement)fDocument.getChildNodes().get(0);
        if (!"MessageCollection".equals(eleRoot.getLocalName())) {
            throw new IllegalArgumentException("不正な messages.xmlが与えられました。(" + eleRoot.getLocalName() + ")");
        }

        // The passes run in turn on the same tree, each rewriting only elements found under its
        // own tag name.
        processPlugin(eleRoot, messageEn, messageJa);
        processBugCategory(eleRoot, messageEn, messageJa);
        processDetector(eleRoot, messageEn, messageJa);
        processBugPattern(eleRoot, messageEn, messageJa);
        processBugCode(eleRoot, messageEn, messageJa);

        // The edited tree is written to targetfile; messages_ja.xml itself is only read, never
        // modified.
        new BlancoXmlMarshaller().marshal(fDocument, new File(fInput.getTargetfile()));

        return 0;
    }

    /**
     * Copies the Japanese plugin short description as plain text and its details into the existing
     * CDATA section; unlike the other passes there is no key lookup and no skip.
     */
    private void processPlugin(BlancoXmlElement eleRoot, BlancoFindbugsMessage messageEn, BlancoFindbugsMessage messageJa) {
        // pluginを処理する。
        BlancoFindbugsMessagePlugin localizedValue = messageJa.getPlugin();
        BlancoXmlElement eleBase = BlancoXmlBindingUtil.getElement(eleRoot, "Plugin");
        BlancoXmlElement eleShortDescription = BlancoXmlBindingUtil.getElement(eleBase, "ShortDescription");
        setElementText(eleShortDescription, localizedValue.getShortDescription());
        BlancoXmlElement eleDetails = BlancoXmlBindingUtil.getElement(eleBase, "Details");
        setElementTextWithCdata(eleDetails, localizedValue.getDetails());
    }

    private void processBugCategory(BlancoXmlElement eleRoot, BlancoFindbugsMessage messageEn, BlancoFindbugsMessage messageJa) {
        // bug Categoryを処理する。
        Map<String, BlancoFindbugsMessageBugCategory> map = new HashMap<>();
        // Indexes the Japanese categories by category name; if two entries share a name, the later
        // one replaces the earlier one in the map.
        for (int i = 0; i < messageJa.getBugCategoryList().size(); i++) {
            BlancoFindbugsMessageBugCategory look = (BlancoFindbugsMessageBugCategory) messageJa.getBugCategoryList().get(i);
            map.put(look.getCategory(), look);
        }
        List baseList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "BugCategory");
        for (int i = 0; i < baseList.size(); i++) {
            BlancoXmlElement eleBase = (BlancoXmlElement) baseList.get(i);
            // Matches on the element's category attribute, e.g. category="X" picks the Japanese
            // entry whose category is "X".
            BlancoFindbugsMessageBugCategory localizedValue = map.get(BlancoXmlBindingUtil.getAttribute(eleBase, "category"));
            // No Japanese entry for this key, so the element keeps its messages.xml text.
            if (localizedValue == null) {
                continue;
            }
            BlancoXmlElement eleDescription = BlancoXmlBindingUtil.getElement(eleBase, "Description");
            setElementText(eleDescription, localizedValue.getDescription());
            BlancoXmlElement eleDetails = BlancoXmlBindingUtil.getElement(eleBase, "Details");
            // Details is replaced here as plain text, which discards all of its previous children,
            // including any CDATA section.
            setElementText(eleDetails, localizedValue.getDetails());

        }
    }

    private void processDetector(BlancoXmlElement eleRoot, BlancoFindbugsMessage messageEn, BlancoFindbugsMessage messageJa) {
        // detectorを処理する。
        Map<String, BlancoFindbugsMessageDetector> map = new HashMap<>();
        for (int i = 0; i < messageJa.getDetectorList().size(); i++) {
            BlancoFindbugsMessageDetector look = (BlancoFindbugsMessageDetector) messageJa.getDetectorList().get(i);
            map.put(look.getClassId(), look);
        }
        List baseList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "Detector");
        for (int i = 0; i < baseList.size(); i++) {
            BlancoXmlElement eleBase = (BlancoXmlElement) baseList.get(i);
            // Detectors are matched by the class attribute against the Japanese entry's class id,
            // and only Details is replaced.
            BlancoFindbugsMessageDetector localizedValue = map.get(BlancoXmlBindingUtil.getAttribute(eleBase, "class"));
            if (localizedValue == null) {
                continue;
            }
            BlancoXmlElement eleDetails = BlancoXmlBindingUtil.getElement(eleBase, "Details");
            setElementTextWithCdata(eleDetails, localizedValue.getDetails());
        }
    }

    private void processBugPattern(BlancoXmlElement eleRoot, BlancoFindbugsMessage messageEn, BlancoFindbugsMessage messageJa) {
        // bugPatternを処理する。
        Map<String, BlancoFindbugsMessageBugPattern> map = new HashMap<>();
        for (int i = 0; i < messageJa.getBugPatternList().size(); i++) {
            BlancoFindbugsMessageBugPattern look = (BlancoFindbugsMessageBugPattern) messageJa.getBugPatternList().get(i);
            map.put(look.getType(), look);
        }
        List baseList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "BugPattern");
        for (int i = 0; i < baseList.size(); i++) {
            BlancoXmlElement eleBase = (BlancoXmlElement) baseList.get(i);
            // Bug patterns are matched by the type attribute; both descriptions become plain text
            // while Details keeps its CDATA wrapper.
            BlancoFindbugsMessageBugPattern localizedValue = map.get(BlancoXmlBindingUtil.getAttribute(eleBase, "type"));
            if (localizedValue == null) {
                continue;
            }
            BlancoXmlElement eleShortDescription = BlancoXmlBindingUtil.getElement(eleBase, "ShortDescription");
            setElementText(eleShortDescription, localizedValue.getShortDescription());
            BlancoXmlElement eleLongDescription = BlancoXmlBindingUtil.getElement(eleBase, "LongDescription");
            setElementText(eleLongDescription, localizedValue.getLongDescription());
            BlancoXmlElement eleDetails = BlancoXmlBindingUtil.getElement(eleBase, "Details");
            setElementTextWithCdata(eleDetails, localizedValue.getDetails());
        }
    }

    private void processBugCode(BlancoXmlElement eleRoot, BlancoFindbugsMessage messageEn, BlancoFindbugsMessage messageJa) {
        // bugCodeを処理する。
        Map<String, BlancoFindbugsMessageBugCode> map = new HashMap<>();
        for (int i = 0; i < messageJa.getBugCodeList().size(); i++) {
            BlancoFindbugsMessageBugCode look = (BlancoFindbugsMessageBugCode) messageJa.getBugCodeList().get(i);
            map.put(look.getAbbrev(), look);
        }
        List baseList = BlancoXmlBindingUtil.getElementsByTagName(eleRoot, "BugCode");
        for (int i = 0; i < baseList.size(); i++) {
            BlancoXmlElement eleBase = (BlancoXmlElement) baseList.get(i);
            BlancoFindbugsMessageBugCode localizedValue = map.get(BlancoXmlBindingUtil.getAttribute(eleBase, "abbrev"));
            if (localizedValue == null) {
                continue;
            }
            // A BugCode element holds its text directly, so the element's own children are
            // replaced rather than those of a sub-element.
            setElementText(eleBase, localizedValue.getText());
        }
    }

    /**
     * Replaces every child of the element with a single character node holding argText, so earlier
     * text, CDATA or nested elements are dropped.
     */
    private void setElementText(BlancoXmlElement eleTarget, String argText) {
        eleTarget.getChildNodes().clear();
        BlancoXmlCharacters characters = new BlancoXmlCharacters();
        eleTarget.getChildNodes().add(characters);
        characters.setValue(argText);
    }

    /**
     * Writes argText into the first CDATA child of the element, replacing that section's contents
     * and leaving other children in place; if there is no CDATA child, nothing changes and the
     * messages.xml text remains.
     */
    private void setElementTextWithCdata(BlancoXmlElement eleTarget, String argText) {
        for (int index = 0; index < eleTarget.getChildNodes().size(); index++) {
            if (!(eleTarget.getChildNodes().get(index) instanceof BlancoXmlCdata)) {
                continue;
            }
            BlancoXmlCdata cdata = (BlancoXmlCdata) eleTarget.getChildNodes().get(index);
            cdata.getChildNodes().clear();
            BlancoXmlCharacters characters = new BlancoXmlCharacters();
            cdata.getChildNodes().add(characters);
            characters.setValue(argText);
            // Stops after the first CDATA section, so any later CDATA children keep their old
            // content.
            break;
        }
    }

}
