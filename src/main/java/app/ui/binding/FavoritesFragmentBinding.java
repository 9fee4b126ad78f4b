/*
 * Builds the favourites tab binding either by inflating favorites_fragment or by binding an
 * existing root. It checks six required children in a fixed order and nests a separate empty-state
 * binding. The root ConstraintLayout is stored twice, as rootView and favoritesContainer. Any
 * missing child ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView;
import com.app.tgtg.customview.GenericErrorView;

/**
 * Binding for the favourites tab: title, referral card, the pull-to-refresh list, the error view
 * and the empty state shown when nothing is saved.
 */
public final class FavoritesFragmentBinding implements m5.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView; the system bar inset is applied to it as top padding. */
  @NonNull
  public final ConstraintLayout favoritesContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserReferralCardView cvUserReferral;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView favoritesRv;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final FavoritesEmptyStateBinding emptyState;

  public FavoritesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout favoritesContainer, @NonNull TextView tvTitle,
      @NonNull UserReferralCardView cvUserReferral, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView favoritesRv, @NonNull GenericErrorView errorView,
      @NonNull FavoritesEmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.favoritesContainer = favoritesContainer;
    this.tvTitle = tvTitle;
    this.cvUserReferral = cvUserReferral;
    this.swipeRefresh = swipeRefresh;
    this.favoritesRv = favoritesRv;
    this.errorView = errorView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. When attachToParent is true the root is added with
    // addView, and in both cases it then goes through bind.
    View root = inflater.inflate(R.layout.favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Fails with NullPointerException naming the first required child that is missing. */
  @NonNull
  public static FavoritesFragmentBinding bind(@NonNull View rootView) {
    // Children are checked in order: title, referral card, swipe refresh, list, error view, empty
    // state. id follows the lookup, so after a failure at the list it holds R.id.favoritesRv and
    // the later views are never looked up.
    int id = R.id.tvTitle;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle != null) {
      id = R.id.cvUserReferral;
      UserReferralCardView cvUserReferral = rootView.findViewById(id);
      if (cvUserReferral != null) {
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh != null) {
          id = R.id.favoritesRv;
          RecyclerView favoritesRv = rootView.findViewById(id);
          if (favoritesRv != null) {
            id = R.id.errorView;
            GenericErrorView errorView = rootView.findViewById(id);
            if (errorView != null) {
              id = R.id.emptyState;
              View emptyState = rootView.findViewById(id);
              if (emptyState != null) {
                // The same root fills both rootView and favoritesContainer. The empty-state view
                // is bound in turn, which can throw for its own missing children.
                ConstraintLayout container = (ConstraintLayout) rootView;
                return new FavoritesFragmentBinding(container, container, tvTitle,
                    cvUserReferral, swipeRefresh, favoritesRv, errorView,
                    FavoritesEmptyStateBinding.bind(emptyState));
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; the message names the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
