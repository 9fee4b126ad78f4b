/*
 * Writes one received string into the checkout view's title text. IntervalCountdownCoroutine hands
 * an instance to CoroutineLaunchers.startCountdown as its text callback.
 */
package app.checkout.ui;

import app.ui.binding.CheckoutBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetTitleCoroutine extends sn.i_2 implements Function2 {
    public final CheckoutBinding view;

    public SetTitleCoroutine(CheckoutBinding view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    public Object text;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetTitleCoroutine coroutine = new SetTitleCoroutine(this.view, continuation);
        coroutine.text = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to String, so a non-String argument throws ClassCastException; a fresh
        // instance bound to the same view stores it in text before invokeSuspend runs.
        return ((SetTitleCoroutine) create((String) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        String text = (String) this.text;
        this.view.titleText.setText(text);
        return Unit.INSTANCE;
    }
}
