/*
 * Declares typed references to the views of a scrolling content screen on top of the i_2 base
 * class. These include header and hero areas, logo and badge images, several rows, action and
 * navigation buttons, a loading view and a nested HeaderBinding2. The class is abstract. Its
 * constructor forwards the root and binding component to i_2 and stores each argument in the
 * matching field. getItemViewScrollViewMnu returns scrollView under another name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.i_2;

import com.app.tgtg.customview.TGTGLoadingView;

public abstract class ContentScreenBinding extends i_2 {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout badgeRow;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TGTGLoadingView loadingView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike the other fields, this holds a HeaderBinding2 object rather than a View, so its views
   * are reached through that binding.
   */
  @NonNull
  public final HeaderBinding2 contentBinding;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final LinearLayout tagsRow;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * Parameters come in a different order from the field declarations, and many share a type: seven
   * are LinearLayout and three are ImageView. A swapped pair still compiles but wires the wrong
   * views.
   */
  public ContentScreenBinding(Object _bindingComponent, View _root,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bottomBar, @NonNull ImageView heroImage, @NonNull Button actionButton,
      @NonNull ImageView logoImage, @NonNull LinearLayout priceRow,
      @NonNull LinearLayout detailsRow, @NonNull TextView titleText, @NonNull LinearLayout tagsRow,
      @NonNull ImageButton backButton, @NonNull LinearLayout footerRow,
      @NonNull ImageButton closeButton, @NonNull TextView subtitleText,
      @NonNull NestedScrollView scrollView, @NonNull TGTGLoadingView loadingView,
      @NonNull HeaderBinding2 contentBinding, @NonNull MotionLayout motionLayout,
      @NonNull TextView emptyText, @NonNull LinearLayout badgeRow,
      @NonNull ImageView badgeImage) {
    // Fields are assigned only after super returns, so every field here is still null while the
    // i_2 constructor runs.
    super(0, _root, _bindingComponent);
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.bottomBar = bottomBar;
    this.heroImage = heroImage;
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.priceRow = priceRow;
    this.detailsRow = detailsRow;
    this.titleText = titleText;
    this.tagsRow = tagsRow;
    this.backButton = backButton;
    this.footerRow = footerRow;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.loadingView = loadingView;
    this.contentBinding = contentBinding;
    this.motionLayout = motionLayout;
    this.emptyText = emptyText;
    this.badgeRow = badgeRow;
    this.badgeImage = badgeImage;
  }

  /** The screen's scroll view, under the name the layout listeners use. */
  @NonNull
  public NestedScrollView getItemViewScrollViewMnu() {
    return scrollView;
  }

  public static final int DEFAULT_VALUE = 0;
}
