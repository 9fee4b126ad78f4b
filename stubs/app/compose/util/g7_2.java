// Stand-in for a minified holder of library statics (R8-merged): G0 is androidx.room.util.CursorUtil.getColumnIndexOrThrow;
// the others are Compose runtime helpers over the plain stand-ins of package o0 (state holders that keep a value).
package app.compose.util;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlow;

public final class g7_2 {
    private g7_2() {
    }

    public static int G0(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** mutableStateOf(value). */
    public static <T> o0.i1_2<T> h1(T value) {
        return new o0.o1_2<>(value);
    }

    /** mutableStateOf(value, policy): the stand-in state keeps the value; the policy is not consulted. */
    public static <T> o0.o1_2<T> g1(T value, o0.o3_2 policy) {
        return new o0.o1_2<>(value);
    }

    /** mutableIntStateOf(value). */
    public static o0.z2_2 f1(int value) {
        return new o0.z2_2(value);
    }

    /** mutableFloatStateOf(value). */
    public static o0.x2_2 e1(float value) {
        return new o0.x2_2(value);
    }

    /** StateFlow.collectAsState(): the flow's current value. */
    public static <T> o0.l3_2<T> n0(StateFlow<? extends T> flow, o0.i_2 composer) {
        return new o0.o1_2<T>(flow.getValue());
    }

    /** Flow.collectAsState(initial, context): a StateFlow's current value, else the initial value. */
    @SuppressWarnings("unchecked")
    public static <T> o0.l3_2<T> m0(Object flow, T initial, CoroutineContext context, o0.i_2 composer, int defaults) {
        return new o0.o1_2<T>(flow instanceof StateFlow ? ((StateFlow<T>) flow).getValue() : initial);
    }

    /** currentCompositeKeyHash: one composition here, so one key. */
    public static int J0(o0.i_2 composer) {
        return 0;
    }

    /** invalidApplier. */
    public static void V0() {
        throw new IllegalStateException("Invalid applier");
    }

    /** createCompositionCoroutineScope: a scope on the main thread with the given context. */
    public static CoroutineScope r0(CoroutineContext context, o0.i_2 composer) {
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()).plus(context));
    }

    /** resolveDefaults(style, direction): the style as given (its unset fields read their defaults where used). */
    public static z1.a0_2 q1(z1.a0_2 style, androidx.compose.ui.unit.LayoutDirection direction) {
        return style;
    }

    /** stringResource(id), read through the resources dimensionResource uses; empty when the id is not found. */
    public static String t1(int id, o0.i_2 composer) {
        android.content.res.Resources res = a6.f_2.resources != null ? a6.f_2.resources : android.content.res.Resources.getSystem();
        try {
            return res.getString(id);
        } catch (android.content.res.Resources.NotFoundException e) {
            return "";
        }
    }

    /** The x of a selection edge at [offset]: the primary direction's position unless the handles are crossed. */
    public static float P0(Object layoutResult, int offset, boolean isStart, boolean crossed) {
        return ((j0.d2_2.TextLayout) layoutResult).horizontalPosition(offset, isStart != crossed);
    }

    /** DisposableEffect(key, effect): the effect runs once, as the stand-in composer never leaves the composition. */
    public static void M(Object key, kotlin.jvm.functions.Function1<Object, ?> effect, o0.i_2 composer) {
        effect.invoke(new runtime.EffectScope());
    }

    /** The me page's card of the latest badge earned: its header, then the badge, which a tap hands to onClick. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void I(z0.m_2 modifier, com.app.tgtg.model.remote.badge.Badge badge, Object model,
                         kotlin.jvm.functions.Function1 onClick, o0.i_2 composer, int changed, int defaults) {
        z0.m_2 base = modifier != null ? modifier : z0.j_2.c;
        androidx.compose.material3.p5_2.INSTANCE.b(t1(com.app.tgtg.R.string.badges_mepage_card_header, composer), base,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534);
        z0.m_2 clickable = androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, () -> onClick.invoke(badge), 28);
        androidx.compose.material3.p5_2.INSTANCE.b(String.valueOf(badge.getId()), clickable,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534);
    }

    /**
     * rememberUpdatedState(value): the stand-in composer keeps nothing, so each pass holds its new value in a new state.
     */
    public static <T> o0.i1_2<T> p1(T value, o0.i_2 composer) {
        return new o0.o1_2<>(value);
    }

    /**
     * LaunchedEffect(key1, key2, block): as the one-key form below.
     */
    public static void S(Object key1, Object key2, Object block, o0.i_2 composer) {
        T(key1, (kotlin.jvm.functions.Function2) block, composer);
    }

    /**
     * LaunchedEffect(key, block): starts the suspend block once on the main thread, as the stand-in composer never
     * recomposes with another key.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void T(Object key, kotlin.jvm.functions.Function2 block, o0.i_2 composer) {
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block);
    }

    /** collectAsState(flow) on Compose's own composer (the rating questions screen). */
    public static <T> androidx.compose.runtime.State<T> n0(StateFlow<? extends T> flow, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), composer, 0, 0);
    }

    /** collectAsState(flow, initial, context) on Compose's own composer. */
    @SuppressWarnings("unchecked")
    public static <T> androidx.compose.runtime.State<T> m0(Object flow, T initial, CoroutineContext context, androidx.compose.runtime.Composer composer, int defaults) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.Flow<T>) flow, initial,
            context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), composer, 0, 0);
    }

    /** The help centre's answer page in its compiled form (app.ui.screens.ScreenContent kind 10). */
    public static void G(com.app.tgtg.activities.helpdesk.HelpCenterViewModel viewModel, o0.i_2 composer, int changed) {
        com.app.tgtg.activities.helpdesk.ui.HelpCenterScreens.answer(viewModel, composer);
    }
}
