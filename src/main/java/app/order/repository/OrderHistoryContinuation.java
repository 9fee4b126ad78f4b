/*
 * Continuation for OrderRepository.history that keeps a List in L$0 across suspension, along with
 * the step label and the resume value.
 */
package app.order.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderHistoryContinuation extends ContinuationImpl {
    public List L$0;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderHistoryContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls history again with null and this frame, and returns its result unwrapped.
        return this.this$0.history(null, this);
    }
}
