package app.bridge;

/**
 * STAND-IN for the payments SDK's hidden-string helper. The hidden texts were removed from the
 * callers and are not recovered: the call hands back the text it is given, unchanged.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String text, int code) {
        return text;
    }
}
