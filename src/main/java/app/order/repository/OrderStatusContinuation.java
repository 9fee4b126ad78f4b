/*
 * Continuation for OrderRepository.status that holds only the step label and the resume value, and
 * calls status with null and itself on resume.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderStatusContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object status = this.this$0.status(null, this);
        // COROUTINE_SUSPENDED goes back unwrapped so the caller also suspends; a finished status
        // is wrapped in a new Result.
        return status == CoroutineSingletons.COROUTINE_SUSPENDED ? status : new Result<>(status);
    }
}
