/*
 * Holds the suspended state of ApiClient.refreshToken: the client, a d_2, the step label and the
 * resume value. On resume it calls refreshToken again with this frame.
 */
package app.api.call;

import java.io.FileNotFoundException;

import oo.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public d_2 L$1;
    public int label;
    public Object result;
    public final ApiClient this$0;

    public TokenRefreshContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 but keeps the step bits, so label 1 reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshToken(this);
    }
}
