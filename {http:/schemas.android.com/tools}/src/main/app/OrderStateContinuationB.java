package app;

import com.app.tgtg.model.remote.order.OrderState;

public final class OrderStateContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object first;
    public OrderState state;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Keeps the result, sets the top bit of labelBits and re-enters stateChangeB with null
        // arguments, false, and this continuation.
        return CoroutineUtils.stateChangeB(null, null, null, false, this);
    }

    protected OrderStateContinuationB() {
        super(null);
    }
}
