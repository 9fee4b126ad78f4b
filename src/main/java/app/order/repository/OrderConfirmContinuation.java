/*
 * Continuation for OrderRepository.confirm that keeps the repository and a String in L$0 and L$1.
 * On resume it calls confirm with two nulls, false and itself.
 */
package app.order.repository;

import mn.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderConfirmContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public String L$1;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderConfirmContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object confirm = this.this$0.confirm(null, null, false, this);
        // The suspend marker is returned as it is so that suspension propagates; a completed value
        // is wrapped in a new Result first.
        return confirm == CoroutineSingletons.COROUTINE_SUSPENDED ? confirm : new Result<>(confirm);
    }
}
