/*
 * Holds the server message screen's views: a WebView above an OK button, both found once by ID
 * under the root when the private constructor runs. inflate is the only way to build one, and it
 * inflates the layout without a parent; getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

import viewbinding.BindingRoot;

/**
 * The server message screen (layout server_message_view): the message page above the OK button.
 */
public final class ServerMessageViewBinding implements BindingRoot {
  public final LinearLayout root;
  public final WebView webView;
  public final Button okBtn;

  private ServerMessageViewBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.webView = root.findViewById(R.id.webView);
    this.okBtn = root.findViewById(R.id.okBtn);
  }

  @NonNull
  public static ServerMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return new ServerMessageViewBinding(
        (LinearLayout) inflater.inflate(R.layout.server_message_view, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
