/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind;

import blanco.xml.bind.valueobject.BlancoXmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * BlancoXmlElement を扱うユーティリティ。
 */
public class BlancoXmlBindingUtil {
    /**
     * 指定したローカル名を持つ最初の子要素を取得します。
     *
     * @return 子要素。見つからなければ null。
     */
    public static BlancoXmlElement getElement(final BlancoXmlElement argElement, final String argLocalName) {
        final List elements = getElementsByTagName(argElement, argLocalName);
        return elements.isEmpty() ? null : (BlancoXmlElement) elements.get(0);
    }

    /**
     * 指定したローカル名を持つ子要素のリストを取得します。
     */
    public static List getElementsByTagName(final BlancoXmlElement argElement, final String argLocalName) {
        final List result = new ArrayList();
        for (Object node : argElement.getChildNodes()) {
            if (node instanceof BlancoXmlElement
                && argLocalName.equals(((BlancoXmlElement) node).getLocalName())) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * 属性の値を取得します。
     *
     * @return 属性の値。属性がなければ null。
     */
    public static String getAttribute(final BlancoXmlElement argElement, final String argName) {
        return argElement.getAttributes().get(argName);
    }
}
