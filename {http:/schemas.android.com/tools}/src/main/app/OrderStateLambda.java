package app;

import com.app.tgtg.model.remote.order.OrderState;
import kotlin.jvm.functions.Function1;

public final class OrderStateLambda implements Function1 {
    public final boolean flag;
    public final String id;
    public final OrderDao owner;
    public final OrderState state;

    public OrderStateLambda(OrderDao orderDao, String str, OrderState orderState) {
        this.owner = orderDao;
        this.id = str;
        this.state = orderState;
        // flag is always false, so every invoke calls stateChangeById for this id and state with
        // false.
        this.flag = false;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        OrderDao orderDao = this.owner;
        return CoroutineUtils.stateChangeById(orderDao, this.id, this.state, this.flag, continuation);
    }
}
