package http;

import java.io.IOException;

import netcalls.BannerType;

import netcore.CheckoutFragment;

/**
 * One call that can be cancelled, failed with a banner type or released.
 */
public interface Call {
    void cancel();

    void reportFailure(BannerType bannerType, IOException exception);

    void releaseConnection();

    CheckoutFragment getCheckoutFragment();
}
