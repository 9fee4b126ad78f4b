// Stand-in for the minified kotlin.jvm.internal.Ref.FloatRef (e0_2): b is the float it holds.
package kotlin.jvm.internal;

public final class e0_2 {
    public float b;
}
