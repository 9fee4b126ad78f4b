/*
 * Resume state for a suspending save of a BriefOrderDao's items. On resume it stores the result,
 * sets the top bit of label and re-enters CoroutineUtils.saveAll with itself.
 */
package app;

import java.util.List;

import sn.c_2;

public final class ItemsContinuation extends c_2 {

    public BriefOrderDao dao;

    public List items;

    public Object result;

    public int label;

    protected ItemsContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.saveAll(null, null, this);
    }
}
