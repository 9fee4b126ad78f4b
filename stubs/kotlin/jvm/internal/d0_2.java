// Stand-in for the minified kotlin.jvm.internal.Ref.BooleanRef (d0_2): b is the boolean it holds.
package kotlin.jvm.internal;

public final class d0_2 {
    public boolean b;
}
