/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind;

import blanco.xml.bind.valueobject.BlancoXmlCdata;
import blanco.xml.bind.valueobject.BlancoXmlCharacters;
import blanco.xml.bind.valueobject.BlancoXmlDocument;
import blanco.xml.bind.valueobject.BlancoXmlElement;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * XML ファイルを読み込んで BlancoXmlDocument を作成します。
 *
 * 要素、属性 (xmlns:* を含む)、要素間の空白を含む文字データ、CDATA セクションを保持します。
 * ルート要素の外のコメントや処理命令は保持しません。
 */
public class BlancoXmlUnmarshaller {
    /**
     * ファイルを読み込みます。
     *
     * @param argFile 入力ファイル。
     * @return 読み込んだ文書。
     * @throws IOException ファイルが読めない場合。
     * @throws IllegalArgumentException XML として解析できない場合。
     */
    public BlancoXmlDocument unmarshal(final File argFile) throws IOException {
        final BlancoXmlDocument document = new BlancoXmlDocument();
        // 現在追加先となっている子ノードのリストを積みます。
        final Deque<List> stack = new ArrayDeque<>();
        stack.push(document.getChildNodes());

        final DefaultHandler2 handler = new DefaultHandler2() {
            @Override
            public void startElement(final String uri, final String localName, final String qName,
                                     final Attributes attributes) {
                final BlancoXmlElement element = new BlancoXmlElement();
                element.setQName(qName);
                for (int index = 0; index < attributes.getLength(); index++) {
                    element.getAttributes().put(attributes.getQName(index), attributes.getValue(index));
                }
                stack.peek().add(element);
                stack.push(element.getChildNodes());
            }

            @Override
            public void endElement(final String uri, final String localName, final String qName) {
                stack.pop();
            }

            @Override
            public void startCDATA() {
                final BlancoXmlCdata cdata = new BlancoXmlCdata();
                stack.peek().add(cdata);
                stack.push(cdata.getChildNodes());
            }

            @Override
            public void endCDATA() {
                stack.pop();
            }

            @Override
            public void characters(final char[] ch, final int start, final int length) {
                // パーサが分割して通知した文字データは一つのノードにまとめます。
                final List nodes = stack.peek();
                final String value = new String(ch, start, length);
                if (!nodes.isEmpty() && nodes.get(nodes.size() - 1) instanceof BlancoXmlCharacters) {
                    final BlancoXmlCharacters last = (BlancoXmlCharacters) nodes.get(nodes.size() - 1);
                    last.setValue(last.getValue() + value);
                    return;
                }
                final BlancoXmlCharacters characters = new BlancoXmlCharacters();
                characters.setValue(value);
                nodes.add(characters);
            }
        };

        try {
            final SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
            parser.parse(argFile, handler);
        } catch (ParserConfigurationException | SAXException ex) {
            throw new IllegalArgumentException(ex.getMessage());
        }
        return document;
    }
}
