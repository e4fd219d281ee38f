/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind.valueobject;

/**
 * XML の文字データを表すクラス。
 */
public class BlancoXmlCharacters extends BlancoXmlNode {
    /**
     * 文字列。
     */
    private String fValue;

    public void setValue(final String argValue) {
        fValue = argValue;
    }

    public String getValue() {
        return fValue;
    }
}
