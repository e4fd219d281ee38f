/*
 * Looks up the "BlancoFindbugsUtilMessage" resource bundle once, in the constructor, optionally
 * for a given locale and class loader, and hands the result out through a getter.
 */
package blanco.findbugs.util.message;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * メッセージ文字列を ResourceBundle 経由で取得するための
 * クラス。
 * 
 */
class BlancoFindbugsUtilMessageResourceBundle {
    private ResourceBundle fResourceBundle;

    /**
     * If no bundle of that base name is found, the MissingResourceException is swallowed and
     * fResourceBundle stays null. The other two constructors behave the same way.
     */
    public BlancoFindbugsUtilMessageResourceBundle() {
        try {
            this.fResourceBundle = ResourceBundle
                    .getBundle("BlancoFindbugsUtilMessage");
        } catch (MissingResourceException ex) {
        }
    }

    public BlancoFindbugsUtilMessageResourceBundle(final Locale locale) {
        try {
            this.fResourceBundle = ResourceBundle
                    .getBundle("BlancoFindbugsUtilMessage", locale);
        } catch (MissingResourceException ex) {
        }
    }

    public BlancoFindbugsUtilMessageResourceBundle(final Locale locale,
                                                   final ClassLoader loader) {
        try {
            this.fResourceBundle = ResourceBundle.getBundle(
                    "BlancoFindbugsUtilMessage", locale, loader);
        } catch (MissingResourceException ex) {
        }
    }

    /**
     * Returns null when construction found no bundle, so callers must check before using the
     * result.
     */
    public ResourceBundle getResourceBundle() {
        return this.fResourceBundle;
    }
}
