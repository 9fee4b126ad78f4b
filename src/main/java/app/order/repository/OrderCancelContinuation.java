/*
 * Continuation for OrderRepository.cancel that stores only the step label and the resume value,
 * and calls cancel again with itself on resume.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderCancelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderCancelContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.this$0.cancel(this);
        // COROUTINE_SUSPENDED passes through unwrapped so the caller suspends too; any finished
        // value is wrapped in a new Result.
        return cancel == CoroutineSingletons.COROUTINE_SUSPENDED ? cancel : new Result<>(cancel);
    }
}
