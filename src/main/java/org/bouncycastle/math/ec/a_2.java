package org.bouncycastle.math.ec;

import androidx.activity.ComponentActivity;

import activity.ContextAvailableListener;

/**
 * A merged static helper of the app (the package name is the minifier's): the activities' bases
 * register their injection through I.
 */
public final class a_2 {
    private a_2() {
    }

    /** Injects the activity once its context is available; kind is the listener's id. */
    public static void I(ComponentActivity activity, int kind) {
        activity.addOnContextAvailableListener(new ContextAvailableListener(activity, kind));
    }

    /** remember { MutableInteractionSource() }: a new source stored as the remembered value. */
    public static androidx.compose.foundation.interaction.MutableInteractionSource s(o0.x_2 composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source =
                androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.m0(source);
        return source;
    }

    /** layout(width, height) { place }: a measure result that runs the placement lambda when placed. */
    public static r1.l0_2 p(r1.n0_2 scope, final int width, final int height, final kotlin.jvm.functions.Function1<Object, ?> place) {
        return new r1.l0_2() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void placeChildren() {
                place.invoke(scope);
            }
        };
    }

    /** Stores the composite key hash and applies it to the node through the setter. */
    @SuppressWarnings("unchecked")
    public static void D(int hash, o0.x_2 composer, int sameHash, Object setter) {
        composer.m0(hash);
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) setter).invoke(null, sameHash);
    }

    /** Sets the measure policy and the composition locals on the current node. */
    public static void F(o0.x_2 composer, String name, o0.i_2 target, Object policy, Object policySetter, o0.i_2 target2,
                         Object locals, Object localsSetter) {
        xf.a_2.u0(target, policy, policySetter);
        xf.a_2.u0(target2, locals, localsSetter);
    }

    /** Materializes the node's modifier and opens the content group [key]. */
    @SuppressWarnings("unchecked")
    public static void G(o0.x_2 composer, String name, o0.i_2 target, Object content, o0.i_2 target2, int changed, int key) {
        ((kotlin.jvm.functions.Function3<Object, Object, Object, ?>) content).invoke(new o0.q2_2(target), target2, changed);
        composer.b0(key);
    }

    /** Closes a layout node: the content group, the node, the reusable group and the replaceable group. */
    public static void H(o0.x_2 composer, boolean a, boolean b, boolean c, boolean d) {
        composer.u(a);
        composer.u(b);
        composer.u(c);
        composer.u(d);
    }

    /** The same three steps on a Compose composer: the key hash remembered and set on the node. */
    @SuppressWarnings("unchecked")
    public static void D(int hash, androidx.compose.runtime.Composer composer, int sameHash, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(sameHash, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) setter);
    }

    /** Sets the measure policy and the composition locals on the current node of a Compose composer. */
    @SuppressWarnings("unchecked")
    public static void F(androidx.compose.runtime.Composer composer, String name, androidx.compose.runtime.Composer target, Object policy,
                         Object policySetter, androidx.compose.runtime.Composer target2, Object locals, Object localsSetter) {
        nodeupdates.NodeUpdates.applyUpdate(target, policy, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) policySetter);
        nodeupdates.NodeUpdates.applyUpdate(target2, locals, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) localsSetter);
    }

    /** Closes a layout node on a Compose composer: each true ends the node, each false a replaceable group. */
    public static void H(androidx.compose.runtime.Composer composer, boolean a, boolean b, boolean c, boolean d) {
        for (boolean node : new boolean[] {a, b, c, d}) {
            if (node) composer.endNode(); else composer.endReplaceableGroup();
        }
    }

    /**
     * MeasurePolicy's default intrinsics: the policy measures the children within constraints bounded by [size] on
     * the other axis (unbounded on the asked one), and the asked side of the result is the answer. j = min intrinsic
     * height, m = min intrinsic width, g = max intrinsic width, d = max intrinsic height.
     */
    public static int j(layout.MeasurePolicy policy, node.NodeCoordinator scope, java.util.List<?> measurables, int size) {
        return policy.measure(scope, measurables, l2.a_2.of(0, size, 0, Integer.MAX_VALUE)).getHeight();
    }

    public static int m(layout.MeasurePolicy policy, node.NodeCoordinator scope, java.util.List<?> measurables, int size) {
        return policy.measure(scope, measurables, l2.a_2.of(0, Integer.MAX_VALUE, 0, size)).getWidth();
    }

    public static int g(layout.MeasurePolicy policy, node.NodeCoordinator scope, java.util.List<?> measurables, int size) {
        return policy.measure(scope, measurables, l2.a_2.of(0, Integer.MAX_VALUE, 0, size)).getWidth();
    }

    public static int d(layout.MeasurePolicy policy, node.NodeCoordinator scope, java.util.List<?> measurables, int size) {
        return policy.measure(scope, measurables, l2.a_2.of(0, size, 0, Integer.MAX_VALUE)).getHeight();
    }
}
