package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.BindingRoot;

/**
 * A one-line banner of the main screen (layout main_simple_banner): the favourites-for-sale and the
 * new-items banners.
 */
public final class SimpleBannerBinding implements BindingRoot {
  public final TextView root;

  private SimpleBannerBinding(@NonNull TextView root) {
    this.root = root;
  }

  @NonNull
  public static SimpleBannerBinding bind(@NonNull View view) {
    return new SimpleBannerBinding((TextView) view);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
