/*
 * Saved state for a suspended OrdersListCollector.onOrders call, with fields for the resumed
 * result, a step label, a List and a collector. invokeSuspend records the result and calls back
 * into onOrders with null and this continuation.
 */
package app.main;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {

    public final OrdersListCollector owner;

    public Object result;

    public int label;

    public List items;

    public OrdersListCollector target;

    public ActivityContinuation(OrdersListCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.onOrders(null, this);
    }
}
