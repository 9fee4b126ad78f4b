/*
 * Holds the delivered-products tab's views, built from a root either by inflating the layout or by
 * binding an existing view. inflate always inflates detached and adds the root to the parent only
 * on request. bind looks up six children and throws if any is absent. The results list is stored
 * twice, so resultsList and recyclerView name one RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * Binding for the delivered-products tab (layout fragment_promotion): the header box, the
 * pull-to-refresh results list, the first-load spinner and the error view.
 */
public final class PromotionFragmentBinding implements m5.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /** The header box; the status bar inset is applied to it as top padding. */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView resultsList;

  /** The same view as resultsList. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final GenericErrorView errorView;

  private PromotionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topView,
      @NonNull TextView headerText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView resultsList, @NonNull ProgressBar loadingView,
      @NonNull GenericErrorView errorView) {
    this.rootView = rootView;
    this.topView = topView;
    this.headerText = headerText;
    this.swipeRefresh = swipeRefresh;
    this.resultsList = resultsList;
    this.recyclerView = resultsList;
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind casts to
    // ConstraintLayout. A given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionFragmentBinding bind(@NonNull View rootView) {
    LinearLayout topView = rootView.findViewById(R.id.topView);
    TextView headerText = rootView.findViewById(R.id.headerText);
    SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    RecyclerView resultsList = rootView.findViewById(R.id.resultsList);
    ProgressBar loadingView = rootView.findViewById(R.id.loadingView);
    GenericErrorView errorView = rootView.findViewById(R.id.errorView);
    // All six lookups must succeed. This check runs before the root is cast, so a missing child
    // throws NullPointerException naming the layout.
    if (topView == null || headerText == null || swipeRefresh == null || resultsList == null
        || loadingView == null || errorView == null) {
      throw new NullPointerException("Missing required view in fragment_promotion");
    }
    // The root is cast to ConstraintLayout here; a root of another type throws ClassCastException.
    return new PromotionFragmentBinding((ConstraintLayout) rootView, topView, headerText,
        swipeRefresh, resultsList, loadingView, errorView);
  }
}
