/*
 * Keeps the suspended state of ApiClient.fetchConfig: the client, a String, a d_2, the step label
 * and the resume value. On resume it calls fetchConfig again with this frame.
 */
package app.api.call;

import oo.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public String L$1;
    public d_2 L$2;
    public int label;
    public Object result;
    public final ApiClient this$0;

    public ConfigFetchContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and leaves the step bits alone, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(null, this);
    }
}
