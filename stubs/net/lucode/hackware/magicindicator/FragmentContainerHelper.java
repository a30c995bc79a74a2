// Stand-in for MagicIndicator's FragmentContainerHelper: moves an indicator to a selected page with an animation of
// its own (for pages switched without ViewPagerHelper).
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

public class FragmentContainerHelper {
    private final MagicIndicator indicator;
    private Interpolator interpolator;
    private int duration = 150;
    private float position;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The library's helper returns at once when given the index it last selected, and has an
     * overload that moves without animating; this one animates on every call.
     */
    public void handlePageSelected(final int selectedIndex) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        indicator.onPageSelected(selectedIndex);
        animator = ValueAnimator.ofFloat(position, selectedIndex);
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (Float) a.getAnimatedValue();
                int page = (int) Math.floor(position);
                indicator.onPageScrolled(page, position - page, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                position = selectedIndex;
                indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }
}
