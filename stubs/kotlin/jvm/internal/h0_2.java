// Stand-in for the minified kotlin.jvm.internal.Ref.ObjectRef (h0_2): b is the element it holds.
package kotlin.jvm.internal;

public final class h0_2 {
    public Object b;
}
