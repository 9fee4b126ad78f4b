// Stand-in for the minified kotlin.jvm.internal.FunctionReferenceImpl (t_2): a reference to a named function.
package kotlin.jvm.internal;

public class t_2 {
    public final Class<?> receiver;
    public final String name;
    public final String signature;
    public final int arity;

    public t_2(Class<?> receiver, String name, String signature, int arity) {
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
        this.arity = arity;
    }
}
