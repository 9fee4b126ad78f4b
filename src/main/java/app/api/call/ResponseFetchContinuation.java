/*
 * Keeps the suspended state of ApiClient.fetchResponse: the client, a String, a d_2, the step
 * label and the resume value. On resume it calls fetchResponse with this frame.
 */
package app.api.call;

import java.io.IOException;

import oo.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseFetchContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public String L$1;
    public d_2 L$2;
    public int label;
    public Object result;
    public final ApiClient this$0;

    public ResponseFetchContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Turns on bit 31 and keeps the step in the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchResponse(null, this);
    }
}
