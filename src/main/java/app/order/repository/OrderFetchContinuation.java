/*
 * Continuation for OrderRepository.fetch that keeps the repository in L$0 and tracks the step
 * label and the resume value. On resume it calls fetch with two nulls and itself.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderFetchContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderFetchContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetch = this.this$0.fetch(null, null, this);
        // The suspend marker passes through as it is, and a completed value is wrapped in a new
        // Result before it is returned.
        return fetch == CoroutineSingletons.COROUTINE_SUSPENDED ? fetch : new Result<>(fetch);
    }
}
