/*
 * Continuation for OrderRepository.fetchResult that keeps the repository, two Objects and an
 * OrderResult in L$0 to L$3 across suspension, along with the step label and the resume value.
 */
package app.order.repository;

import com.app.tgtg.model.remote.order.OrderResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderResultContinuation extends ContinuationImpl {
    public OrderRepository L$0;
    public Object L$1;
    public Object L$2;
    public OrderResult L$3;
    public int label;
    public Object result;
    public final OrderRepository this$0;

    public OrderResultContinuation(OrderRepository orderRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = orderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls fetchResult with null and this frame; its result is returned as it is.
        return this.this$0.fetchResult(null, this);
    }
}
