/*
 * Holds the suspended state of OrderRepository.batch: a boolean, the repository, two lists and an
 * iterator, plus the step label and the resume value.
 */
package app.order.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderBatchContinuation extends ContinuationImpl {
    public boolean Z$0;
    public OrderRepository L$0;
    public List L$1;
    public List L$2;
    public Iterator L$3;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderBatchContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls batch again with false as the flag and this frame as the continuation; the
        // repository's return value passes straight back.
        return this.this$0.batch(false, this);
    }
}
