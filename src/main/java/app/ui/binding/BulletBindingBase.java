package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.tgtg.R;

/**
 * Base of the bullet point binding: the bullet, its body text and the bound title text shown in
 * textView.
 */
public abstract class BulletBindingBase extends androidx.databinding.i_2 {

    public final RelativeLayout rootLayout;

    public final TextView tvBody;

    public final TextView textView;

    /** The bound text; set through setTitle. */
    public String text;

    public BulletBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout,
            TextView tvBody, TextView textView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.tvBody = tvBody;
        this.textView = textView;
    }

    /** Binds the title text: textView shows it and is hidden while it is null. */
    public void setTitle(String title) {
        this.text = title;
        R0();
    }

    public String getTitle() {
        return text;
    }

    @NonNull
    public static BulletBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bullet_body, parent, attachToParent);
    }
}
