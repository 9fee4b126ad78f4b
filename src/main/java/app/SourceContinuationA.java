/*
 * A continuation for x3.t_2.c. On resumption it stores the result, sets the sign bit of labelBits
 * and calls c(null, this) on the same source again.
 */
package app;

public final class SourceContinuationA extends sn.c_2 {
    public final x3.t_2 source;
    public Object result;
    public int labelBits;

    public SourceContinuationA(x3.t_2 source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.source.c(null, this);
    }
}
