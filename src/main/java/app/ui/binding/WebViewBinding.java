/*
 * Inflates the in-app browser layout with no parent. The constructor then finds the page and the
 * loading view and binds the toolbar include through WebViewToolbarBinding, so the toolbar's own
 * views are reached through the toolbar field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

import viewbinding.BindingRoot;

/**
 * The in-app browser (layout web_view): toolbar above the page, with the loading view over the
 * page while it loads.
 */
public final class WebViewBinding implements BindingRoot {
  public final LinearLayout root;
  public final WebViewToolbarBinding toolbar;
  public final WebView webView;
  public final TGTGLoadingView progressBar;

  private WebViewBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.toolbar = WebViewToolbarBinding.bind(root.findViewById(R.id.toolbar));
    this.webView = root.findViewById(R.id.webView);
    this.progressBar = root.findViewById(R.id.progressBar);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new WebViewBinding((LinearLayout) inflater.inflate(R.layout.web_view, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
