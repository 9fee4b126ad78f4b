/*
 * Binds the favourites empty state by checking its two required children by id and failing at once
 * when one is missing. The root itself must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** Binding for the favourites empty state: a heart animation and a button to the map tab. */
public final class FavoritesEmptyStateBinding implements m5.a_2 {
  @NonNull
  public final LinearLayout emptyFavoriteContent;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button gotoDiscoverBtn;

  public FavoritesEmptyStateBinding(@NonNull LinearLayout emptyFavoriteContent,
      @NonNull LottieAnimationView animationView, @NonNull Button gotoDiscoverBtn) {
    this.emptyFavoriteContent = emptyFavoriteContent;
    this.animationView = animationView;
    this.gotoDiscoverBtn = gotoDiscoverBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return emptyFavoriteContent;
  }

  @NonNull
  public static FavoritesEmptyStateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that it still holds the missing id when a lookup
    // fails. For example, if the animation is found but the button is not, id ends as
    // R.id.gotoDiscoverBtn.
    int id = R.id.animationView;
    LottieAnimationView animationView = rootView.findViewById(id);
    if (animationView != null) {
      id = R.id.gotoDiscoverBtn;
      Button gotoDiscoverBtn = rootView.findViewById(id);
      if (gotoDiscoverBtn != null) {
        return new FavoritesEmptyStateBinding((LinearLayout) rootView, animationView,
            gotoDiscoverBtn);
      }
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
