/*
 * A ViewPager that ignores all touch input, so pages change only when code selects them. A
 * replacement scroller makes every page change animate over 350 ms.
 */
package com.bravovex.mibdsx.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field mScroller;
            // Swaps the pager's field named "mScroller" for FixedDurationScroller by reflection. If the
            // lookup or the set fails, the exception is printed and default scrolling stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            mScroller.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both touch methods return false, so the pager neither steals nor handles swipes, and touches
     * reach the child views instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Passes its own fixed 350 ms instead of whatever duration the pager asks for, for example
     * after a setCurrentItem call.
     */
    public class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int x, int y, int dx, int dy, int duration) {
            super.startScroll(x, y, dx, dy, 350);
        }
    }
}
