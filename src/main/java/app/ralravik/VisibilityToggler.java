/*
 * Suspending block that keeps a boolean visibility state in line with a fraction. When the
 * fraction is not exactly 1 it forces the state to false. When the state really changes it starts
 * a RotateArrowAnimation in the given scope. create copies all four values, and invoke builds the
 * copy and runs it at once.
 */
package app.ralravik;

import app.CoroutineUtils;

import ho.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.i1_2;

import pm.e_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import sn.i_2;

import w.d_2;

public final class VisibilityToggler extends i_2 implements Function2 {

    public final float fraction;
    public final i1_2 visibleState;
    public final c0_2 scope;
    public final d_2 animation;

    public VisibilityToggler(float f, i1_2 state, c0_2 coroutineScope,
                             d_2 animationRunner, Continuation continuation) {
        super(2, continuation);
        this.fraction = f;
        this.visibleState = state;
        this.scope = coroutineScope;
        this.animation = animationRunner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityToggler(this.fraction, this.visibleState, this.scope, this.animation, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityToggler) create((c0_2) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.R(obj);
        // At exactly 1.0 the target equals the current value, so nothing changes. Any other
        // fraction gives false: 0.5 with a visible state hides it, while 0.5 with a hidden state
        // leaves it alone.
        boolean z =
                this.fraction == 1.0f ? ((Boolean) this.visibleState.getValue()).booleanValue() : false;
        i1_2 state = this.visibleState;
        // The animation starts only on a real flip, so repeated runs with the same input start
        // none.
        if (z != ((Boolean) state.getValue()).booleanValue()) {
            state.setValue(z);
            // The state is set first, so the animation sees the new value when it starts.
            e_2.M(this.scope, null, null,
                    new RotateArrowAnimation(this.animation, state, null), 3);
        }
        return Unit.INSTANCE;
    }
}
