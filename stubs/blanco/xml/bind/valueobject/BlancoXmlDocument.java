/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * XML 文書を表すクラス。子ノードの先頭はルート要素です。
 */
public class BlancoXmlDocument extends BlancoXmlNode {
    /**
     * 子ノードのリスト。
     */
    private List fChildNodes = new ArrayList();

    public List getChildNodes() {
        return fChildNodes;
    }
}
