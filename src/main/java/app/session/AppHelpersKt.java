package app.session;

public final class AppHelpersKt {

    private AppHelpersKt() {
    }

    /**
     * Appends the number and then the closing char, and returns the whole text.
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Starts a builder with prefix, the number, then suffix; the caller appends the rest.
     */
    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
