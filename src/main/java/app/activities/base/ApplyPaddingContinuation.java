/*
 * Applies growing window insets as extra padding, as a two-argument suspend lambda that takes a
 * Margins value. It adds a positive topDelta to the top padding of each view in topViews and a
 * positive bottomDelta to the bottom padding of each view in bottomViews. invoke builds a fresh
 * instance through create, which stores the Margins in insetsValue, then runs invokeSuspend at
 * once; that body never suspends and returns Unit. Padding is read and rewritten on every run, so
 * successive deltas add up.
 */
package app.activities.base;

import android.view.View;

import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;

public final class ApplyPaddingContinuation extends SuspendLambda implements Function2 {

    public ApplyPaddingContinuation(
        View[] topViews,
        View[] bottomViews,
        Continuation completion
    ) {
        // Arity 2 matches the Function2 shape: a Margins value plus the completion.
        super(2, completion);
        this.topViews = topViews;
        this.bottomViews = bottomViews;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        ApplyPaddingContinuation obj = new ApplyPaddingContinuation(
            this.topViews,
            this.bottomViews,
            completion
        );
        obj.insetsValue = object;
        return obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPaddingContinuation) create((Margins) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(object);
        // Cast back from the untyped field that create filled, so only a Margins value works here.
        Margins insets = (Margins) this.insetsValue;

        // Only growing insets are added to the existing padding.
        if (insets.topDelta > 0) {
            View[] views = this.topViews;
            int delta = insets.topDelta;
            for (View view : views) {
                // Example: a topDelta of 24 on a view with top padding 8 gives 32, while left,
                // right and bottom stay as read.
                view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + delta,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
                );
            }
        }

        if (insets.bottomDelta > 0) {
            View[] views = this.bottomViews;
            int delta = insets.bottomDelta;
            for (View view : views) {
                view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    view.getPaddingBottom() + delta
                );
            }
        }

        return Unit.INSTANCE;
    }

    public final View[] topViews;
    public final View[] bottomViews;
    public Object insetsValue;
}
