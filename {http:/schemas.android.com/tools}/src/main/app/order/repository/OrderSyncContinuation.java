package app.order.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved repository and step for sync between suspensions.
 */
public final class OrderSyncContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderSyncContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(this);
    }
}
