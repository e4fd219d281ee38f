/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind;

import blanco.xml.bind.valueobject.BlancoXmlCdata;
import blanco.xml.bind.valueobject.BlancoXmlCharacters;
import blanco.xml.bind.valueobject.BlancoXmlDocument;
import blanco.xml.bind.valueobject.BlancoXmlElement;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * BlancoXmlDocument を UTF-8 の XML ファイルへ書き出します。
 */
public class BlancoXmlMarshaller {
    /**
     * 文書をファイルへ書き出します。
     *
     * @param argDocument 書き出す文書。
     * @param argFile 出力ファイル。
     * @throws IOException 書き込みに失敗した場合。
     */
    public void marshal(final BlancoXmlDocument argDocument, final File argFile) throws IOException {
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(argFile),
            StandardCharsets.UTF_8))) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            writeNodes(writer, argDocument.getChildNodes());
            writer.write("\n");
        }
    }

    private void writeNodes(final Writer writer, final List argNodes) throws IOException {
        for (Object node : argNodes) {
            if (node instanceof BlancoXmlElement) {
                final BlancoXmlElement element = (BlancoXmlElement) node;
                writer.write("<" + element.getQName());
                for (Map.Entry<String, String> attribute : element.getAttributes().entrySet()) {
                    writer.write(" " + attribute.getKey() + "=\"" + escape(attribute.getValue()).replace("\"", "&quot;") + "\"");
                }
                writer.write(">");
                writeNodes(writer, element.getChildNodes());
                writer.write("</" + element.getQName() + ">");
            } else if (node instanceof BlancoXmlCdata) {
                // CDATA セクションの中身はエスケープしません。
                writer.write("<![CDATA[");
                for (Object characters : ((BlancoXmlCdata) node).getChildNodes()) {
                    writer.write(((BlancoXmlCharacters) characters).getValue());
                }
                writer.write("]]>");
            } else if (node instanceof BlancoXmlCharacters) {
                writer.write(escape(((BlancoXmlCharacters) node).getValue()));
            }
        }
    }

    private static String escape(final String argValue) {
        return argValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
