package blanco.findbugs.util;

/**
 * 定数定義クラス。
 *
 */
public class BlancoFindbugsUtilConstants {
    /**
     * プロダクト名定数。
     */
    public static final String PRODUCT_NAME = "blancoFindbugsUtil";

    /**
     * プロダクト名小文字定数。
     */
    public static final String PRODUCT_NAME_LOWER = "blancofindbugsutil";

    /**
     * バージョン定数。
     */
    public static final String VERSION = "0.0.1";

    /**
     * 出力先のサブディレクトリ名。
     */
    public static final String TARGET_SUBDIRECTORY = "/findbugsutil";
}
