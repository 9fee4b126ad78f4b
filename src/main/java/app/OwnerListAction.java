/*
 * Wraps a BriefOrderDao and a list as a one-argument function. Invoking it with a continuation
 * runs CoroutineUtils.saveAll on that dao and list.
 */
package app;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class OwnerListAction implements Function1 {

    public final BriefOrderDao dao;

    public final List items;

    public OwnerListAction(BriefOrderDao dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return CoroutineUtils.saveAll(this.dao, this.items, (Continuation) obj);
    }
}
