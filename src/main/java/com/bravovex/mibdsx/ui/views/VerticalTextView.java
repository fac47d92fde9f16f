/*
 * Shows a TextView's text turned a quarter turn counterclockwise. The text is painted with a
 * horizontal two-color gradient when the view is selected or when useGradient is set. onMeasure
 * must run before onDraw, because it caches the paint, text bounds and gradient that onDraw uses.
 */
package com.bravovex.mibdsx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bravovex.miband6faceapp.R;

public class VerticalTextView extends TextView {
    public TextPaint textPaint;
    public int defaultTextColor;
    public Rect textBounds = new Rect();
    public LinearGradient gradient;
    public boolean useGradient = false;

    public VerticalTextView(Context context, AttributeSet attr) {
        super(context, attr);
        defaultTextColor = getCurrentTextColor();
        if (attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr, R.styleable.VerticalTextView);
            useGradient = a.getBoolean(R.styleable.VerticalTextView_useGradient, false);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The paint is the view's own and keeps its shader between draws, so the plain case clears
        // the shader and restores the color read in the constructor.
        if (!isSelected() && !useGradient) {
            textPaint.setShader(null);
            textPaint.setColor(defaultTextColor);
        } else {
            textPaint.setShader(gradient);
        }

        // The rotation pivots on the right end of the text's width. The baseline offset of height
        // minus width then brings the rotated text into the measured area.
        canvas.rotate(-90, textBounds.width(), 0);
        canvas.drawText(getText().toString() + " ", 0, -textBounds.width() + textBounds.height(), textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        textPaint = getPaint();
        // A backtick is measured after the text, hence length + 1, so the bounds cover one extra
        // glyph.
        textPaint.getTextBounds(getText().toString() + "`", 0, getText().length() + 1, textBounds);
        // height and width are flipped for rotated text
        int height = (int) (textBounds.height() + textPaint.descent());
        int width = textBounds.width();
        setMeasuredDimension(height, width);
        // The gradient spans the unrotated text width from x 0 and clamps beyond it. It is rebuilt
        // on each measure, so it follows text changes.
        gradient = new LinearGradient(0, 0, textBounds.width(), 0, Color.parseColor("#E9657E"), Color.parseColor("#9042FB"), Shader.TileMode.CLAMP);
    }

}
