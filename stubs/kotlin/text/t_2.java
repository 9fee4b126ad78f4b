// kotlin.text (StringsKt) under its minified name, for app/actions: l = repeat (the string [text] [count] times);
// for the voucher form's watcher: j = isBlank (empty or only whitespace).
package kotlin.text;

public final class t_2 {
    private t_2() {
    }

    public static boolean j(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String l(int count, String text) {
        return text.repeat(count);
    }
}
