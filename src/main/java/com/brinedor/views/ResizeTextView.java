package com.brinedor.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text below fontSize until the text fits its width. While resizable
 * is set it resizes on every text and size change; otherwise only when resize() is called.
 */
public class ResizeTextView extends TextView {
    public boolean resizable = true;
    public float fontSize;

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontSize = getTextSize();
    }

    public void setFontSizeFromResources(int dimenId) {
        setFontSize(getResources().getDimension(dimenId));
    }

    public void setFontSize(float size) {
        fontSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (resizable) resize();
    }

    public void resize() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return;
        Paint paint = new Paint(getPaint());
        float size = fontSize;
        paint.setTextSize(size);
        String text = getText().toString();
        while (size > 1 && paint.measureText(text) > width) {
            size--;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (resizable) resize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizable) resize();
    }
}
