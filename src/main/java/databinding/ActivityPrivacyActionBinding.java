/*
 * Holds the privacy action screen's views, each found once by ID under the inflated root, so
 * callers read fields instead of searching the view tree. inflate is the only way to build one: it
 * inflates the layout with no parent and passes the root to the private constructor, which fills
 * every field, and getRoot returns that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

import viewbinding.BindingRoot;

/**
 * The privacy action screen (layout activity_privacy_action): toolbar, what the action does and
 * the button that starts it.
 */
public final class ActivityPrivacyActionBinding implements BindingRoot {
  public final LinearLayout rootLayout;
  public final ImageButton backButton;
  public final TextView toolbarTitle;
  public final TextView tvDescription;
  public final Button btnAction;

  /**
   * Private, so every instance comes from inflate and its root is the activity_privacy_action
   * layout's LinearLayout.
   */
  private ActivityPrivacyActionBinding(@NonNull LinearLayout root) {
    this.rootLayout = root;
    this.backButton = root.findViewById(R.id.backButton);
    this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
    this.tvDescription = root.findViewById(R.id.tvDescription);
    this.btnAction = root.findViewById(R.id.btnAction);
  }

  @NonNull
  public static ActivityPrivacyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityPrivacyActionBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_privacy_action, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
