package app;

public final class LabelledContinuation extends sn.c_2 {
    public Object first;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelBits, then passes this back to trimCache with a null cache and
        // a limit of 0.
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineUtils.trimCache(null, 0, this);
    }

    protected LabelledContinuation() {
        super(null);
    }
}
