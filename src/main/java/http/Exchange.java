package http;

import java.io.IOException;

import netio.AppPrefs;
import netio.RequestSink;

import netcore.ErrorDialogHost;
import netcore.ExpandCallback;
import netcore.FlashSalesBundle;
import netcore.ModelState;

/**
 * One exchange belonging to the Call from getCall; send and getErrorDialogHost may throw
 * IOException.
 */
public interface Exchange {
    void send(ExpandCallback callback) throws IOException;

    void flush();

    void finish();

    void cancel();

    Call getCall();

    RequestSink writeToFile(ExpandCallback callback, long length);

    long parseSize(ModelState state);

    FlashSalesBundle getSeltaRiaBundle();

    ErrorDialogHost getErrorDialogHost(boolean flag) throws IOException;

    AppPrefs getAppPrefs(ModelState state);
}
