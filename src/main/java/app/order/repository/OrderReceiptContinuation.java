/*
 * Continuation for OrderRepository.receipt that holds the repository and a String in L$0 and L$1.
 * On resume it calls receipt with two nulls and itself.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderReceiptContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public String L$1;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderReceiptContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object receipt = this.this$0.receipt(null, null, this);
        // The suspend marker is passed up unchanged, and any completed receipt value is wrapped in
        // a new Result.
        return receipt == CoroutineSingletons.COROUTINE_SUSPENDED ? receipt : new Result<>(receipt);
    }
}
