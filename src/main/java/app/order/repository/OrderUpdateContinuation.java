/*
 * Continuation for OrderRepository.update that keeps three Objects in L$0 to L$2 across
 * suspension, with the step label and the resume value.
 */
package app.order.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderUpdateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderUpdateContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls update again with this frame, returning its value unwrapped.
        return this.this$0.update(this);
    }
}
