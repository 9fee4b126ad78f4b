package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

/**
 * Holds nine icons, four rows, eight labels, a title and a container. Each field is final and set
 * once by the constructor.
 */
public abstract class ProfileHeaderBinding extends i_2 {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label7;

  /**
   * Arguments run icon1 to icon6, then headerTitle, row1, row2, container, icon7, icon8, row3,
   * icon9, row4, and finally label1 to label8. Adjacent icons and labels share a type, so a
   * swapped pair compiles and binds the wrong view.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull TextView headerTitle, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull ConstraintLayout container, @NonNull ImageView icon7, @NonNull ImageView icon8,
      @NonNull LinearLayout row3, @NonNull ImageView icon9, @NonNull LinearLayout row4,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8) {
    super(0, _root, _bindingComponent);
    this.container = container;
    this.headerTitle = headerTitle;
    this.icon6 = icon6;
    this.icon3 = icon3;
    this.icon2 = icon2;
    this.icon5 = icon5;
    this.icon4 = icon4;
    this.icon1 = icon1;
    this.icon9 = icon9;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.row1 = row1;
    this.row2 = row2;
    this.row4 = row4;
    this.row3 = row3;
    this.label2 = label2;
    this.label1 = label1;
    this.label4 = label4;
    this.label3 = label3;
    this.label6 = label6;
    this.label5 = label5;
    this.label8 = label8;
    this.label7 = label7;
  }
}
