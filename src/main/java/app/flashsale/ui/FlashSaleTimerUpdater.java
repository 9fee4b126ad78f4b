/*
 * A two-argument suspend lambda that takes a time string and shows it in the binding's
 * septenaryView, inserted into the flash_sales_time_left_to_collect string resource. create makes
 * a fresh instance that shares the same binding and stores the argument in value. invoke calls
 * create and then runs the body at once. The body never suspends and always returns Unit.
 */
package app.flashsale.ui;

import android.content.Context;
import android.widget.TextView;

import app.CoroutineUtils;
import app.ui.binding.ScreenBinding;

import com.app.tgtg.R;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

public final class FlashSaleTimerUpdater extends SuspendLambda implements Function2 {
    public Object value;
    public final ScreenBinding binding;

    public FlashSaleTimerUpdater(ScreenBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlashSaleTimerUpdater updater = new FlashSaleTimerUpdater(this.binding, continuation);
        // The argument is kept in a field so invokeSuspend can read it; each call gets its own
        // instance, so one call's string is never seen by another.
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The argument is cast to String here, so any other type fails with ClassCastException
        // before the view is touched.
        return ((FlashSaleTimerUpdater) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(result);

        String value = (String) this.value;
        ScreenBinding binding = this.binding;
        TextView septenaryView = (TextView) binding.septenaryView;
        Context context = binding.getRootLayout().getContext();
        // The time string fills the resource text's format argument, resolved through the root
        // layout's context.
        septenaryView.setText(context.getString(R.string.flash_sales_time_left_to_collect, value));

        return Unit.INSTANCE;
    }
}
