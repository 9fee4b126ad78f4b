package app;

import com.app.tgtg.model.remote.order.OrderState;

public final class OrderIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String id;
    public OrderState state;
    public Object result;
    public int labelBits;
    public OrderDao owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Keeps the result, sets the top bit of labelBits and re-enters stateChangeById with null
        // arguments, false, and this.
        return CoroutineUtils.stateChangeById(null, null, null, false, this);
    }

    protected OrderIdContinuation() {
        super(null);
    }
}
