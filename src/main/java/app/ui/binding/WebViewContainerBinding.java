package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

/**
 * Data binding of the store web tab (layout webview_container_template): the page, the loading
 * view over it and the included error container.
 */
public final class WebViewContainerBinding extends androidx.databinding.i_2 {

  @NonNull
  public final WebView webView;

  @NonNull
  public final TGTGLoadingView loadingView;

  @NonNull
  public final WebViewErrorContainerBinding errorContainer;

  public WebViewContainerBinding(@NonNull View root) {
    super(0, root, null);
    this.webView = root.findViewById(R.id.webView);
    this.loadingView = root.findViewById(R.id.loadingView);
    this.errorContainer = new WebViewErrorContainerBinding((FrameLayout) root.findViewById(R.id.errorContainer));
  }
}
