package torn.omea.utils;

/** Stand-in for Torn's library: small helpers. */
public class JavaUtils {
    public static boolean isEmpty(final String text) {
        return text == null || text.isEmpty();
    }
}
