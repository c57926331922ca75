package palio.application.util;

import java.util.ResourceBundle;

/** The texts of the framework, from the bundle commons.properties beside this class. */
public class CommonsLanguage {
    private static final ResourceBundle bundle = ResourceBundle.getBundle("palio/application/util/commons");

    public static String getText(final String key) {
        return bundle.getString(key);
    }
}
