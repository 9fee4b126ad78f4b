/*
 * Continuation for OrderRepository.count that holds only the step label and the resume value.
 * invokeSuspend calls count again and returns its value unwrapped.
 */
package app.order.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderCountContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderCountContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the step, so label 2 turns into -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.count(this);
    }
}
