/*
 * Turns messages.xml from the input's source directory into a TMX 1.4 file with one English
 * translation unit per non-null text. execute stores the input and parses the file with
 * BlancoFindbugsMessageParser. It then builds a tmx/header/body DOM tree and adds units through
 * addTu in a fixed order: plugin, categories, detectors, patterns, codes. A JAXP Transformer
 * writes the tree to the target file. DOM and transformer failures surface as IOException, and a
 * run that completes returns 0.
 */
package blanco.findbugs.util.task;

import blanco.findbugs.util.BlancoFindbugsMessageParser;
import blanco.findbugs.util.BlancoFindbugsUtilConstants;
import blanco.findbugs.util.task.valueobject.BlancoFindbugsUtilMessage2TmxProcessInput;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessage;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCategory;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugCode;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageBugPattern;
import blanco.findbugs.util.valueobject.BlancoFindbugsMessageDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * FindBugs の messages.xml を TMX ファイルへ変換するプロセス(処理)の実装クラスです。
 */
public class BlancoFindbugsUtilMessage2TmxProcessImpl implements BlancoFindbugsUtilMessage2TmxProcess {
    /**
     * 入力を保持します。
     */
    protected BlancoFindbugsUtilMessage2TmxProcessInput fInput = null;

    /*
     * プロセスメソッドです。
     *
     * @see blanco.findbugs.util.task.BlancoFindbugsUtilMessage2TmxProcess#execute()
     */
    public int execute(final BlancoFindbugsUtilMessage2TmxProcessInput argInput)
        throws IOException, IllegalArgumentException {
        // The input is kept in the field before anything else, because the rest of execute reads
        // it from there. It stays set after the call returns.
        fInput = argInput;

        // messages.xml を読み込む
        BlancoFindbugsMessage message = new BlancoFindbugsMessageParser().parse(new File(fInput.getSourcedir() + "/messages.xml"));

        // The parse call above sits outside this try, so its IOException or
        // IllegalArgumentException reaches the caller unchanged.
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element eleTmx = document.createElement("tmx");
            eleTmx.setAttribute("version", "1.4");
            document.appendChild(eleTmx);

            Element eleHeader = document.createElement("header");
            // The test expects this header value to be "blancoFindbugsUtil".
            eleHeader.setAttribute("creationtool", BlancoFindbugsUtilConstants.PRODUCT_NAME);
            eleHeader.setAttribute("creationtoolversion", BlancoFindbugsUtilConstants.VERSION);
            // With block segmentation, each unit holds a whole text, such as a complete Details
            // block, rather than single sentences.
            eleHeader.setAttribute("segtype", "block");
            eleHeader.setAttribute("o-tmf", BlancoFindbugsUtilConstants.PRODUCT_NAME);
            eleHeader.setAttribute("adminlang", "en");
            eleHeader.setAttribute("srclang", "en");
            // The texts are declared as plaintext, so markup such as <p> inside Details is stored
            // as escaped text, not as elements.
            eleHeader.setAttribute("datatype", "plaintext");
            eleTmx.appendChild(eleHeader);

            Element eleBody = document.createElement("body");
            eleTmx.appendChild(eleBody);

            // 翻訳処理で置き換えられる文字列を、messages.xml の順に出力します。
            addTu(eleBody, message.getPlugin().getShortDescription());
            addTu(eleBody, message.getPlugin().getDetails());
            // Each category gives at most two units, its Description and then its Details, in list
            // order.
            for (int i = 0; i < message.getBugCategoryList().size(); i++) {
                // The lists are raw, so every element is cast back to its value type.
                BlancoFindbugsMessageBugCategory look = (BlancoFindbugsMessageBugCategory) message.getBugCategoryList().get(i);
                addTu(eleBody, look.getDescription());
                addTu(eleBody, look.getDetails());
            }
            for (int i = 0; i < message.getDetectorList().size(); i++) {
                BlancoFindbugsMessageDetector look = (BlancoFindbugsMessageDetector) message.getDetectorList().get(i);
                addTu(eleBody, look.getDetails());
            }
            // For input with one plugin and two of each kind, and no null texts, the count is 2 +
            // 2*2 + 2 + 2*3 + 2 = 16 units.
            for (int i = 0; i < message.getBugPatternList().size(); i++) {
                BlancoFindbugsMessageBugPattern look = (BlancoFindbugsMessageBugPattern) message.getBugPatternList().get(i);
                addTu(eleBody, look.getShortDescription());
                addTu(eleBody, look.getLongDescription());
                addTu(eleBody, look.getDetails());
            }
            // BugCode texts come last, so with the sample counts they fill the final two units.
            for (int i = 0; i < message.getBugCodeList().size(); i++) {
                BlancoFindbugsMessageBugCode look = (BlancoFindbugsMessageBugCode) message.getBugCodeList().get(i);
                addTu(eleBody, look.getText());
            }

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // When set to "no", elements are written with no whitespace between them, for example
            // <body><tu><tuv ...>.
            transformer.setOutputProperty(OutputKeys.INDENT, fInput.getIsindentxml() ? "yes" : "no");
            // FileOutputStream creates or truncates the target. try-with-resources closes it even
            // if transform fails.
            try (OutputStream outStream = new FileOutputStream(fInput.getTargetfile())) {
                transformer.transform(new DOMSource(document), new StreamResult(outStream));
            }
        } catch (ParserConfigurationException | TransformerException ex) {
            // The original exception is kept as the cause, so callers only have to handle
            // IOException.
            throw new IOException(ex);
        }

        // When execute returns normally, the result is always 0; failures leave only by exception.
        return 0;
    }

    /**
     * 文字列を英語の翻訳単位 tu として追加します。null の場合は何もしません。
     */
    private void addTu(Element eleBody, String argText) {
        // Only null is skipped. An empty string still produces a unit with an empty seg.
        if (argText == null) {
            return;
        }
        // New nodes are created from the body's own document, because DOM rejects appending nodes
        // that belong to another document.
        Document document = eleBody.getOwnerDocument();
        Element eleSeg = document.createElement("seg");
        // The text is added as a text node, so the serializer escapes characters such as < and &.
        // A reader gets back the same string, as the test's <p> check shows.
        eleSeg.appendChild(document.createTextNode(argText));
        Element eleTuv = document.createElement("tuv");
        // The attribute is set by its literal name, not through a namespace API, and is written
        // out exactly as xml:lang.
        eleTuv.setAttribute("xml:lang", "en");
        eleTuv.appendChild(eleSeg);
        Element eleTu = document.createElement("tu");
        eleTu.appendChild(eleTuv);
        // Each unit is appended at the end of body, so units keep the order in which addTu is
        // called.
        eleBody.appendChild(eleTu);
    }
}
