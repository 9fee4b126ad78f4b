// Stand-in for kotlin.jvm.internal.p_2, an R8-merged class of static helpers: u(context, resId) is
// ContextCompat.getDrawable; a(...) is a bottom sheet's host, drawn by sheetstate.SheetHost; b(...) is Compose
// animation's AnimatedContent over a transition, drawn through the stand-in composer; j(...) is foundation's ScrollableState;
// h(...) is foundation's LazyLayoutPinnableItem.
package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class p_2 {
    private p_2() {}

    public static Drawable u(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * AnimatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content): each state on
     * screen, the current one and the target while it differs, shows its content through the animated content's
     * child lambda (app.animation2.ComposeContentLambda kind 0).
     */
    public static void b(core.Transition transition, z0.m_2 modifier,
                         kotlin.jvm.functions.Function1<Object, Object> transitionSpec, z0.c_2 contentAlignment,
                         kotlin.jvm.functions.Function1<Object, Object> contentKey,
                         kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> content,
                         o0.i_2 composer, int changed, int defaults) {
        app.animation2.AnimatedContentScope scope = new app.animation2.AnimatedContentScope(transition);
        snapshots.StateList visible = new snapshots.StateList(new androidx.compose.runtime.snapshots.SnapshotStateList<>());
        visible.add(transition.getCurrentState());
        if (!java.util.Objects.equals(transition.getTargetState(), transition.getCurrentState())) {
            visible.add(transition.getTargetState());
        }
        for (Object state : new java.util.ArrayList<>(visible)) {
            new app.animation2.ComposeContentLambda(transition, state, changed, transitionSpec, scope, visible, content)
                    .renderContent(composer, changed);
        }
    }

    /** A sheet of [config] with [title] around [content] (a ColumnScope composable lambda). */
    public static void a(Object config, Object onDismiss, Object shape, Object colors, String title, Object header, Object content,
                         androidx.compose.runtime.Composer composer, int changed, int defaults) {
        sheetstate.SheetHost.show((sheetstate.SheetConfig) config, title, content, composer);
    }

    /**
     * LazyLayoutPinnableItem(key, index, pinnedItemList, content): the item's content, drawn on the composer. The
     * stand-in composer provides no composition locals, so the item's pinnable holder is not handed to it.
     */
    @SuppressWarnings("unchecked")
    public static void h(Object key, int index, app.ui.lazy.PinnedItemList pinnedItemList, Object content,
                         o0.i_2 composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
    }

    /** LazyLayoutPinnableItem on the served composer: the item's content, a compiled composable lambda, drawn on it. */
    @SuppressWarnings("unchecked")
    public static void h(Object key, int index, app.ui.lazy.PinnedItemList pinnedItemList, Object content,
                         androidx.compose.runtime.Composer composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
    }

    /** Foundation's ScrollableState(consumeScrollDelta): the scroll logic of app/ui3/ListScrollState. */
    @SuppressWarnings("unchecked")
    public static scrolling.ScrollLogic j(kotlin.jvm.functions.Function1 consumeScrollDelta) {
        return new scrolling.ScrollLogic(consumeScrollDelta);
    }
}
