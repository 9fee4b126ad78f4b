/*
 * Runs as a coroutine body in a given scope, working out how long remains until the item's pickup
 * interval ends. It then starts a countdown in that scope and hands it a SetTitleCoroutine that
 * writes strings into the checkout title. create copies the item and view into a fresh instance
 * and stores the scope. invoke does the same and runs invokeSuspend at once, which finishes
 * without suspending.
 */
package app.checkout.ui;

import com.app.tgtg.model.remote.item.response.BasicItem;

import app.coroutines.CoroutineLaunchers;
import app.ui.binding.CheckoutBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ui2.PickupIntervalFormatter;
import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntervalCountdownCoroutine extends sn.i_2 implements Function2 {
    public final CheckoutBinding view;
    public final BasicItem item;

    public IntervalCountdownCoroutine(BasicItem item, CheckoutBinding view, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.view = view;
    }

    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        IntervalCountdownCoroutine coroutine = new IntervalCountdownCoroutine(this.item, this.view, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((IntervalCountdownCoroutine) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // getPickupInterval() is dereferenced without a check, so the item must have a pickup
        // interval; only its end string may be null, and then no countdown starts.
        String intervalEnd = this.item.getPickupInterval().getIntervalEnd();
        Long intervalEndMillis;

        if (intervalEnd != null) {

             long parsedEnd = PickupIntervalFormatter.INSTANCE.parseDateMillis(intervalEnd);
             intervalEndMillis = parsedEnd;
        } else {
            intervalEndMillis = null;
        }
        long now = System.currentTimeMillis();
        Number remaining;

        if (intervalEndMillis != null) {
            long endMillis = intervalEndMillis.longValue();
            // Example: an end of 1,000,120,000 ms and now 1,000,000,000 ms give 120,000 ms, two
            // minutes; an end already past gives a negative value, passed on unchanged.
            remaining = endMillis - now;
        } else {
            remaining = null;
        }

        if (remaining != null) {
            long remainingMillis = remaining.longValue();
            SetTitleCoroutine setTitle = new SetTitleCoroutine(this.view, null);
            CoroutineLaunchers.startCountdown(scope, remainingMillis, null, setTitle, 6);
        }

        return Unit.INSTANCE;
    }
}
