package app.bridge;

/**
 * STAND-IN for the payments SDK's hidden-string helper. The hidden texts were removed from the
 * callers and are not recovered: every call hands back the text it is given, unchanged. The key
 * and seed are a small non-zero number, so the callers' own arithmetic on them runs.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(int code, String text) {
        return text;
    }

    public static String decode(String text, int code) {
        return text;
    }

    public static String b(int code, String text) {
        return text;
    }

    public static int a() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    public static int key() {
        return 1;
    }
}
