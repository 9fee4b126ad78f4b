/*
 * Continuation for OrderRepository.detail that holds an Object and a String in L$0 and L$1 plus
 * the step label and the resume value. On resume it calls detail with null and itself.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderDetailContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderDetailContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object detail = this.this$0.detail(null, this);
        // COROUTINE_SUSPENDED is returned unwrapped so the caller suspends; any other result is
        // placed in a new Result.
        return detail == CoroutineSingletons.COROUTINE_SUSPENDED ? detail : new Result<>(detail);
    }
}
