/*
 * Continuation for OrderRepository.list that holds the repository and a List in L$0 and L$1, plus
 * the step label and the resume value.
 */
package app.order.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderListContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public List L$1;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderListContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes list with null and this frame, and hands back whatever list returns.
        return this.this$0.list(null, this);
    }
}
