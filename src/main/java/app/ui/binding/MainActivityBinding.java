package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import viewbinding.BindingRoot;

/**
 * The main screen (layout main_activity): the content with its banners (mainView) above the bottom
 * navigation. The banner views of mainView are repeated here for the callers that reach them from
 * the activity's binding; navView is the bottom navigation under the name the favourites tab uses.
 */
public final class MainActivityBinding implements BindingRoot {
  public final CoordinatorLayout root;
  public final CoordinatorLayout coordinatorLayout;
  public final MainViewBinding mainView;
  public final BottomNavigationView bottomNavigation;
  public final BottomNavigationView navView;
  public final AlertBanner alertBanner;
  public final LinearLayout banner;
  public final FrameLayout fragmentContainer;
  public final View partialTransparentOverlay;
  public final TextView statusBanner;

  private MainActivityBinding(@NonNull CoordinatorLayout root) {
    this.root = root;
    this.coordinatorLayout = root;
    this.mainView = MainViewBinding.bind(root.findViewById(R.id.mainContent));
    this.bottomNavigation = root.findViewById(R.id.bottomNavigation);
    this.navView = this.bottomNavigation;
    this.alertBanner = mainView.alertBanner;
    this.banner = mainView.banner;
    this.fragmentContainer = mainView.fragmentContainer;
    this.partialTransparentOverlay = mainView.partialTransparentOverlay;
    this.statusBanner = mainView.statusBanner;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return new MainActivityBinding(
        (CoordinatorLayout) inflater.inflate(R.layout.main_activity, null, false));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }
}
