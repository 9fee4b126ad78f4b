/*
 * Carries the state of JalriLinFragment.resolveStartLocation across suspension: two fragment slots
 * plus the label and the resume value. On resume it calls that static method with the owning
 * fragment and this frame.
 */
package app.browse.map;

import jalrilin.JalriLinFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemTypeContinuation extends ContinuationImpl {
    public JalriLinFragment L$0;
    public JalriLinFragment L$1;
    public int label;
    public Object result;
    public final JalriLinFragment this$0;

    public ItemTypeContinuation(JalriLinFragment jalriLinFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = jalriLinFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 marks the call as a resumption, and the low bits still hold the step number.
        this.label |= Integer.MIN_VALUE;
        return JalriLinFragment.resolveStartLocation(this.this$0, this);
    }
}
