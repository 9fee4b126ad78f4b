// kotlin.text (StringsKt) under its minified name, for app/actions: l = repeat (the string [text] [count] times).
package kotlin.text;

public final class t_2 {
    private t_2() {
    }

    public static String l(int count, String text) {
        return text.repeat(count);
    }
}
