/*
 * Checks three custom views by drawing them with native graphics. RoundedView is drawn into small
 * bitmaps to see where it paints. VerticalTextView is measured, and its height must come from the
 * text width. NonSwipeableViewPager must refuse touches and give its scroller a fixed duration.
 * The attribute sets are built in code, so the views read their custom attributes without
 * inflating a layout.
 */
package com.bravovex.mibdsx.ui.views;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.bravovex.miband6faceapp.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Draws the view into a 40 by 40 bitmap and returns two pixels: the corner at (0, 0) and the
     * centre at (20, 20). With a 10 px corner radius the corner lies outside the rounded shape, so
     * it stays transparent (0).
     */
    private static int[] pixels(RoundedView view) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new int[] {b.getPixel(0, 0), b.getPixel(20, 20)};
    }

    @Test
    public void roundedViewCutsCornersAndFillsOnlyWhenSelectedIfAsked() {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundedCornerRadius, "10px").addAttribute(R.attr.roundedViewBackground, "#ff0000");
        // By default the view fills its rounded shape: the corner is clear and the centre is red.
        assertArrayEquals(new int[] {0, Color.RED}, pixels(new RoundedView(app, attrs.build())));
        // The same builder gains the selected-only flag, so this view keeps the radius and colour
        // but paints nothing until it is selected.
        RoundedView selectedOnly = new RoundedView(app, attrs.addAttribute(R.attr.roundedSelectedOnly, "true").build());
        assertArrayEquals(new int[] {0, 0}, pixels(selectedOnly));
        selectedOnly.setSelected(true);
        assertArrayEquals(new int[] {0, Color.RED}, pixels(selectedOnly));
    }

    @Test
    public void verticalTextSwapsItsSizeAndReadsUseGradient() {
        VerticalTextView v = new VerticalTextView(app, Robolectric.buildAttributeSet().addAttribute(R.attr.useGradient, "true").build());
        assertTrue(v.useGradient);
        v.setText("Watch faces");
        v.measure(0, 0);
        // Measured height equals the text's bounds width, so for a long single line the view is
        // taller than it is wide.
        assertEquals(v.textBounds.width(), v.getMeasuredHeight());
        assertTrue(v.getMeasuredHeight() > v.getMeasuredWidth());
        int plain = v.getMeasuredHeight();
        // A spannable with the same characters measures to the same height as the plain string.
        v.setText(new SpannableString("Watch faces"));
        v.measure(0, 0);
        assertEquals(plain, v.getMeasuredHeight());
        // Drawing with the gradient on is only checked to complete without throwing.
        v.draw(new Canvas(Bitmap.createBitmap(50, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void pagerIgnoresTouchesAndScrollsForAFixedTime() throws Exception {
        NonSwipeableViewPager pager = new NonSwipeableViewPager(app, null);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // Neither the intercept nor the touch handler consumes a down event, so swipes never move
        // the pager.
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
        // ViewPager's scroller is a private field, so it is read by reflection. Asking it for 5000
        // ms still gives a duration of 350 ms.
        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(pager);
        scroller.startScroll(0, 0, 100, 0, 5000);
        assertEquals(350, scroller.getDuration());
    }
}
