/*
 * Applies inset changes to an activity's toolbar and content view, as a suspend lambda taking a
 * Margins value. invoke makes a fresh instance through create, which stores the Margins in insets,
 * then runs invokeSuspend, which returns Unit without suspending. The top change goes to the
 * toolbar when R.id.toolbar is found and to the content view otherwise. The bottom change always
 * goes to the content view.
 */
package app.activities.base;

import android.view.View;

import app.CoroutineUtils;

import com.app.tgtg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;

public final class ToolbarInsetsContinuation extends SuspendLambda implements Function2 {

    public ToolbarInsetsContinuation(
        BaseActivity host,
        View contentView,
        Continuation completion
    ) {
        super(2, completion);
        this.host = host;
        this.contentView = contentView;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        ToolbarInsetsContinuation obj = new ToolbarInsetsContinuation(
            this.host,
            this.contentView,
            completion
        );
        obj.insets = object;
        return obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarInsetsContinuation) create((Margins) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(object);
        Margins margins = (Margins) this.insets;
        // Looked up on every run, so the choice between toolbar and content view follows what the
        // activity holds at that moment.
        View toolbar = host.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Unlike ApplyPaddingContinuation, negative deltas are applied here too, so a
            // shrinking inset reduces padding.
            toolbar.setPadding(
                toolbar.getPaddingLeft(),
                toolbar.getPaddingTop() + margins.topDelta,
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom()
            );
        }
        View contentView = this.contentView;
        // Without a toolbar the content view takes the top inset itself.
        int topDelta = toolbar == null ? margins.topDelta : 0;
        contentView.setPadding(
            contentView.getPaddingLeft(),
            contentView.getPaddingTop() + topDelta,
            contentView.getPaddingRight(),
            contentView.getPaddingBottom() + margins.bottomDelta
        );
        return Unit.INSTANCE;
    }

    public final BaseActivity host;
    public final View contentView;
    public Object insets;
}
