/*
 * Holds the views of an address entry form: eight AddressEditText inputs, two plain EditText
 * fields, six text views, a button, an image button and several containers, under a
 * ConstraintLayout root. The class has no lookup or inflate method; whoever constructs it must
 * supply all twenty-five views, and the constructor stores each one in a public final field.
 * getRoot returns the root for the m5.a_2 interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText;

public final class ManufactureAddressBinding implements m5.a_2 {
  /**
   * The outer ConstraintLayout that getRoot returns; getRoot never returns secondConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressEditText addressLine1Input;

  @NonNull
  public final AddressEditText addressLine2Input;

  @NonNull
  public final FrameLayout addressProgressContainer;

  @NonNull
  public final Button buildingCodeButton;

  @NonNull
  public final AddressEditText buildingInput;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final AddressEditText fourthAddressInput;

  /**
   * A plain EditText, unlike the eight AddressEditText inputs, so only standard EditText methods
   * are reachable through this field.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AddressEditText countryInput;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final AddressEditText sixthAddressInput;

  @NonNull
  public final AddressEditText seventhAddressInput;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final AddressEditText provinceInput;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final NoChangingBackgroundTextInputLayout textInputLayout;

  public ManufactureAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressEditText addressLine1Input, @NonNull AddressEditText addressLine2Input,
      @NonNull FrameLayout addressProgressContainer, @NonNull Button buildingCodeButton,
      @NonNull AddressEditText buildingInput, @NonNull TextView firstTextView,
      @NonNull AddressEditText fourthAddressInput, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText, @NonNull ImageButton imageButton,
      @NonNull AddressEditText countryInput, @NonNull LinearLayout countryLayout,
      @NonNull AddressEditText sixthAddressInput, @NonNull AddressEditText seventhAddressInput,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull AddressEditText provinceInput, @NonNull FrameLayout secondFrameLayout,
      @NonNull TextView fourthTextView, @NonNull LinearLayout secondLinearLayout,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull NoChangingBackgroundTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.addressLine1Input = addressLine1Input;
    this.addressLine2Input = addressLine2Input;
    this.addressProgressContainer = addressProgressContainer;
    this.buildingCodeButton = buildingCodeButton;
    this.buildingInput = buildingInput;
    this.firstTextView = firstTextView;
    this.fourthAddressInput = fourthAddressInput;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.imageButton = imageButton;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.sixthAddressInput = sixthAddressInput;
    this.seventhAddressInput = seventhAddressInput;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.provinceInput = provinceInput;
    this.secondFrameLayout = secondFrameLayout;
    this.fourthTextView = fourthTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
