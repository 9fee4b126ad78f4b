/*
 * Continuation for OrderRepository.payment that stores the repository and a String in L$0 and L$1.
 * On resume it calls payment with null and itself.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderPaymentContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public String L$1;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderPaymentContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object payment = this.this$0.payment(null, this);
        // When payment returns COROUTINE_SUSPENDED, the marker goes back unchanged so the caller
        // suspends; otherwise the value is wrapped in a new Result.
        return payment == CoroutineSingletons.COROUTINE_SUSPENDED ? payment : new Result<>(payment);
    }
}
