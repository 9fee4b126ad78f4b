/*
 * Continuation for OrderRepository.save that holds one Object in L$0 plus the step label and the
 * resume value.
 */
package app.order.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderSaveContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls save again with null and this frame, and returns its value unwrapped.
        return this.this$0.save(null, this);
    }
}
