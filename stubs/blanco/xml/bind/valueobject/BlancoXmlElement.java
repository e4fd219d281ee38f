/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind.valueobject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * XML の要素を表すクラス。
 */
public class BlancoXmlElement extends BlancoXmlNode {
    /**
     * 接頭辞を含む要素名。
     */
    private String fQName;

    /**
     * 属性。キーは接頭辞を含む属性名で、文書中の順序を保ちます。
     */
    private Map<String, String> fAttributes = new LinkedHashMap<>();

    /**
     * 子ノードのリスト。
     */
    private List fChildNodes = new ArrayList();

    public void setQName(final String argQName) {
        fQName = argQName;
    }

    public String getQName() {
        return fQName;
    }

    /**
     * 接頭辞を除いた要素名を取得します。
     */
    public String getLocalName() {
        return fQName.substring(fQName.indexOf(':') + 1);
    }

    public Map<String, String> getAttributes() {
        return fAttributes;
    }

    public List getChildNodes() {
        return fChildNodes;
    }
}
