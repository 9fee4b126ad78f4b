package http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

/**
 * OkHttp's exchange codec: send writes the request's headers and writeToFile opens its body, flush
 * and finish end it; getErrorDialogHost reads the response's headers, parseSize its length,
 * getAppPrefs its body and getSeltaRiaBundle its trailers. getCall is the connection carrying it;
 * send and getErrorDialogHost may throw IOException.
 */
public interface Exchange {
    void send(Request callback) throws IOException;

    void flush();

    void finish();

    void cancel();

    Call getCall();

    Sink writeToFile(Request callback, long length);

    long parseSize(Response state);

    Headers getSeltaRiaBundle();

    Response.Builder getErrorDialogHost(boolean flag) throws IOException;

    Source getAppPrefs(Response state);
}
