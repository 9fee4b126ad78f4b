// Stand-in for the minified kotlin.jvm.internal.Lambda (q_2): the base of the merged lambdas, keeping their arity.
package kotlin.jvm.internal;

public abstract class q_2 extends Lambda<Object> {
    protected q_2(int arity) {
        super(arity);
    }
}
