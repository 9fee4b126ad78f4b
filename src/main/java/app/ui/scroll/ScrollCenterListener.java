/*
 * Layout listener that waits until a horizontal scroller has a measured size and then acts once.
 * It scrolls the stamp row so the given position sits near the middle, and it sizes the left and
 * right edge views from the scroller's height.
 */
package app.ui.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import app.ui.binding.LoyaltyCardBinding;

public final class ScrollCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final LoyaltyCardBinding holder;
    public final int position;

    public ScrollCenterListener(HorizontalScrollView horizontalScrollView,
                                LoyaltyCardBinding loyaltyCardBinding, int i) {
        this.view = horizontalScrollView;
        this.holder = loyaltyCardBinding;
        this.position = i;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        // Before measuring, the width or height is zero, so the listener stays registered and
        // tries again on a later layout pass.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        // Removed once the size is known, so the scroll and resize happen on only one pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View scrollView = (HorizontalScrollView) view;
        LoyaltyCardBinding seltaRiaStampItemBinding = this.holder;
        // This takes the first child's width as the width of every stamp. With width 100, position
        // 5 and a scroller 300 wide, 500 - 150 gives 350. At position 1 the value is 100 - 150 =
        // -50, which is clamped to 0.
        int width = (seltaRiaStampItemBinding.stampsBox.getChildAt(0).getWidth() * this.position) - (scrollView.getWidth() / 2);
        if (width < 0) {
            width = 0;
        }
        seltaRiaStampItemBinding.stampsBoxScrollView.scrollTo(width, 0);
        ViewGroup.LayoutParams leftParams = seltaRiaStampItemBinding.stampViewEdgeLeft.getLayoutParams();
        leftParams.height = scrollView.getHeight();
        // Each edge view is as tall as the scroller and half as wide as it is tall; a height of
        // 120 gives edges 60 wide.
        leftParams.width = scrollView.getHeight() / 2;
        seltaRiaStampItemBinding.stampViewEdgeLeft.setLayoutParams(leftParams);
        ViewGroup.LayoutParams rightParams = seltaRiaStampItemBinding.stampViewEdgeRight.getLayoutParams();
        rightParams.height = scrollView.getHeight();
        rightParams.width = scrollView.getHeight() / 2;
        seltaRiaStampItemBinding.stampViewEdgeRight.setLayoutParams(rightParams);
    }
}
