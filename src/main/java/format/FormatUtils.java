package format;

public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Joins a message and a number, e.g. ("size should be >0, but was ", -1) gives "size should be >0, but was -1".
     */
    public static String join(String text, int value) {
        return text + value;
    }
}
