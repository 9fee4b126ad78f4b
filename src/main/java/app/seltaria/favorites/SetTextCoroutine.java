/*
 * Coroutine body that puts a string into the collectTimer view of a card binding. create makes a
 * fresh instance that holds the incoming value as text, and invoke runs it at once.
 */
package app.seltaria.favorites;

import app.CoroutineUtils;

import app.ui.binding.CardItemBinding;

import kotlin.coroutines.Continuation;

import sn.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetTextCoroutine extends SuspendLambda implements Function2 {
    public Object text;
    public final CardItemBinding binding;

    public SetTextCoroutine(CardItemBinding cardItemBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = cardItemBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetTextCoroutine coroutine = new SetTextCoroutine(this.binding, continuation);
        coroutine.text = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value must be a String or null. Anything else throws ClassCastException before a
        // coroutine is created.
        return ((SetTextCoroutine)this.create(((String)obj), ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        String text = (String)this.text;
        // Runs without suspending, so the text is set during the invoke call itself. A null text
        // is passed to setText unchanged.
        this.binding.collectTimer.setText(text);
        return Unit.INSTANCE;
    }
}
