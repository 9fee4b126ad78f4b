package app;

import com.app.tgtg.model.remote.order.OrderState;

public final class OrderStateContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object first;
    public OrderState state;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the result, sets the top bit of labelBits and re-enters stateChangeA with null
        // arguments, false, and this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineUtils.stateChangeA(null, null, null, false, this);
    }

    protected OrderStateContinuationA() {
        super(null);
    }
}
