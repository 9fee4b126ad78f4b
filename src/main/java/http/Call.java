package http;

import java.io.IOException;

import okhttp3.Route;
import okhttp3.internal.connection.RealCall;

/**
 * The connection that carries an exchange, as OkHttp's exchange codec sees it: it can be cancelled,
 * told of a call's failure, or kept from new exchanges; getCheckoutFragment is its route.
 */
public interface Call {
    void cancel();

    void reportFailure(RealCall bannerType, IOException exception);

    void releaseConnection();

    Route getCheckoutFragment();
}
