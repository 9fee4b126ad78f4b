/*
 * Continuation for OrderRepository.refund that keeps an Object and a String in L$0 and L$1, plus
 * the step label and the resume value.
 */
package app.order.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderRefundContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderRefundContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls refund again with null and this frame, returning its value unwrapped.
        return this.this$0.refund(null, this);
    }
}
