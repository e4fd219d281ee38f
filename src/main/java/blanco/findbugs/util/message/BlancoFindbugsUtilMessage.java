package blanco.findbugs.util.message;

/**
 * メッセージ文字列出力クラス。
 *
 */
public class BlancoFindbugsUtilMessage {
    /**
     * ResourceBundle インスタンス。
     */
    protected final BlancoFindbugsUtilMessageResourceBundle fBundle = new BlancoFindbugsUtilMessageResourceBundle();
}
