package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/** The error container included in the store web tab: holds the generic error view. */
public final class WebViewErrorContainerBinding implements m5.a_2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GenericErrorView errorView;

  public WebViewErrorContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.errorView = rootView.findViewById(R.id.errorView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
