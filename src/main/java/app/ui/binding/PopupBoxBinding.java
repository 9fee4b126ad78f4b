package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

import viewbinding.BindingRoot;

/**
 * The popup box drawn above the main screen's banner (layout main_popup_box): a triangle pointing
 * at the banner and a closable box with a title, two texts and icons.
 */
public final class PopupBoxBinding implements BindingRoot {
  public final ConstraintLayout root;
  public final ImageView arrowIcon;
  public final ImageView closeButton;
  public final ConstraintLayout container;
  public final View extraView;
  public final FrameLayout footer;
  public final ImageView ivTopIcon;
  public final ImageView ivTriangle;
  public final ImageView leftIcon;
  public final ConstraintLayout popupLayout;
  public final ImageView rightIcon;
  public final ScrollView scrollView;
  public final TextView secondaryText;
  public final TextView title;
  public final TextView tvTopText;

  /**
   * The same ScrollView as scrollView, under the name the voucher popup uses.
   */
  public final ScrollView svPopupBox;

  /** Shown over the text while the popup's content loads. */
  public final View placeholder;

  /** The popup's picture, hidden unless the popup brings one. */
  public final ImageView image;

  /** A cover over the whole box, hidden once the popup is shown. */
  public final View overlay;

  /** The confirm button of popups that take input (its editor's done action clicks it). */
  public final View positiveButton;

  /** Text blocks of the loyalty card info dialog (loyalty_card_info_dialog). */
  public final TextView tvSegment1;
  public final TextView tvSegment3;
  public final TextView tvSegment4;

  /** The loyalty card info dialog's close button. */
  public final ImageView ivClose;

  private PopupBoxBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.arrowIcon = root.findViewById(R.id.arrowIcon);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.container = root.findViewById(R.id.container);
    this.extraView = root.findViewById(R.id.extraView);
    this.footer = root.findViewById(R.id.footer);
    this.ivTopIcon = root.findViewById(R.id.ivTopIcon);
    this.ivTriangle = root.findViewById(R.id.ivTriangle);
    this.leftIcon = root.findViewById(R.id.leftIcon);
    this.popupLayout = root.findViewById(R.id.popupLayout);
    this.rightIcon = root.findViewById(R.id.rightIcon);
    this.scrollView = root.findViewById(R.id.scrollView);
    this.secondaryText = root.findViewById(R.id.secondaryText);
    this.title = root.findViewById(R.id.title);
    this.tvTopText = root.findViewById(R.id.tvTopText);
    this.svPopupBox = this.scrollView;
    this.placeholder = root.findViewById(R.id.placeholder);
    this.image = root.findViewById(R.id.image);
    this.overlay = root.findViewById(R.id.overlay);
    this.positiveButton = root.findViewById(R.id.positiveButton);
    this.tvSegment1 = root.findViewById(R.id.tvSegment1);
    this.tvSegment3 = root.findViewById(R.id.tvSegment3);
    this.tvSegment4 = root.findViewById(R.id.tvSegment4);
    this.ivClose = root.findViewById(R.id.ivClose);
  }

  @NonNull
  public static PopupBoxBinding bind(@NonNull View view) {
    return new PopupBoxBinding((ConstraintLayout) view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
