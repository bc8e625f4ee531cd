package app.bridge;

/**
 * STAND-IN for the payments SDK's hidden-string helper. The hidden texts were removed from the
 * callers and are not recovered: every call hands back the text it is given, unchanged. The seed
 * is a small non-zero number, so the callers' own arithmetic on it runs.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text, int code) {
        return text;
    }

    public static String decode(int code, String text) {
        return text;
    }

    public static String b(String text, int code) {
        return text;
    }

    public static String decrypt(String text, int code) {
        return text;
    }

    public static int a() {
        return 1;
    }

    public static int seed() {
        return 1;
    }
}
