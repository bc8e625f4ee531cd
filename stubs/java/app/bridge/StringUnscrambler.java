package app.bridge;

/**
 * STAND-IN for the payments SDK's hidden-string helper. The hidden texts were removed from the
 * callers and are not recovered: the call hands back the text it is given, unchanged.
 */
public final class StringUnscrambler {
    private StringUnscrambler() {
    }

    public static String decode(int code, String text) {
        return text;
    }
}
