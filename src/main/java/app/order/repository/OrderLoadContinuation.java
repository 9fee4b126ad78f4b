/*
 * Continuation for OrderRepository.load that keeps the repository, two Objects, a Serializable and
 * another Object in L$0 to L$4 across suspension, with the step label and the resume value.
 */
package app.order.repository;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderLoadContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public Object L$1;
    public Serializable L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderLoadContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls load with null and this frame; the value is returned without wrapping.
        return this.this$0.load(null, this);
    }
}
