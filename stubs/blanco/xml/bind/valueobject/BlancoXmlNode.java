/*
 * blanco.xml.bind パッケージの代替実装 (stand-in) です。本物のパッケージは入手できないため、
 * このプロジェクトの呼び出し元が使う範囲だけを JDK の SAX パーサと単純な書き出しで実装しています。
 */
package blanco.xml.bind.valueobject;

/**
 * XML のノードの共通基底クラス。子ノードのリストはこのクラスのインスタンスを保持します。
 */
public abstract class BlancoXmlNode {
}
