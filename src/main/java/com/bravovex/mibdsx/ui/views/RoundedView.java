/*
 * Draws a view whose corners are cut to a rounded rectangle, with a solid background that can be
 * limited to the selected state. draw renders the normal view into an offscreen bitmap, clears the
 * corners with a cached alpha mask, and then copies the result to the real canvas. onDraw supplies
 * the background fill inside that offscreen pass.
 */
package com.bravovex.mibdsx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.bravovex.miband6faceapp.R;

public class RoundedView extends View {
    public float cornerRadius;
    public int backgroundColor;
    public Paint clearPaint, bitmapPaint;
    public Bitmap maskBitmap;
    public boolean selectedOnly;


    public RoundedView(Context context, AttributeSet attr) {
        super(context, attr);
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // set values if attributes are declared
        if (attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr, R.styleable.RoundedView);
            // The fallback is 0 dp, which converts to 0 px and gives square corners. With no
            // attributes at all, the fields keep Java defaults: radius 0, color 0 and selectedOnly
            // false.
            cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedView_roundedCornerRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics));
            backgroundColor = a.getColor(R.styleable.RoundedView_roundedViewBackground, Color.BLACK);
            selectedOnly = a.getBoolean(R.styleable.RoundedView_roundedSelectedOnly, false);
            a.recycle();
        }
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Without this a plain View may skip onDraw, and the background fill would never appear.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        Log.e("canvas", cornerRadius + "");
        // The offscreen bitmap is allocated on every draw, sized to the canvas, and super.draw
        // fills it through onDraw.
        Bitmap finalBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(finalBitmap);
        super.draw(tempCanvas); // draw the view on the temp canvas
        // maskBitmap is built once for each canvas size
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth() || maskBitmap.getHeight() != canvas.getHeight()) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas maskCanvas = new Canvas(maskBitmap);
            final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(Color.WHITE);
            // The mask starts fully opaque. Then the rounded rectangle is cleared out of it,
            // leaving only the four corners opaque.
            maskCanvas.drawRect(0, 0, width, height, maskPaint);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            final RectF roundRect = new RectF(0, 0, width, height);
            maskCanvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, maskPaint);
        }

        clearPaint.setColor(Color.WHITE);
        // Drawing the mask with the CLEAR paint wipes the offscreen image where the mask is
        // opaque, that is, at the corners, before the image is copied out.
        tempCanvas.drawBitmap(maskBitmap, 0f, 0f, clearPaint);
        canvas.drawBitmap(finalBitmap, 0, 0, bitmapPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When selectedOnly is false the fill is always drawn; when it is true, the fill is drawn
        // only while isSelected() is true.
        if (!selectedOnly || isSelected()) canvas.drawColor(backgroundColor);
    }

}
