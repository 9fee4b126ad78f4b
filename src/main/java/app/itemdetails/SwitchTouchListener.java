/*
 * One touch listener class whose behaviour is set by the ignore value given at construction;
 * onTouch branches on it for every event.
 */
package app.itemdetails;

import android.view.MotionEvent;
import android.view.View;

import com.braze.ui.BrazeFeedFragment;

import app.nps.NpsRatingViewHolder;

import sdkinternal.CancelableDialog;

public final class SwitchTouchListener implements View.OnTouchListener {
    public final int ignore;

    public SwitchTouchListener(int ignore) {
        this.ignore = ignore;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (ignore) {
            // 0 consumes every touch; 1 stops the parent from intercepting the gesture but leaves
            // the event unconsumed; 2 returns whatever BrazeFeedFragment.q returns.
            case 0:
                return true;
            case 1: {
                int mode = NpsRatingViewHolder.DEFAULT_RATING;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            case 2: {
                return BrazeFeedFragment.q(view, event);
            }
            // Any other value moves focus to the touched view if it lacks it and leaves the event
            // unconsumed.
            default: {
                int state = CancelableDialog.DEFAULT_STATE;
                if (!view.hasFocus()) {
                    view.requestFocus();
                }

                return false;
            }
        }
    }
}
