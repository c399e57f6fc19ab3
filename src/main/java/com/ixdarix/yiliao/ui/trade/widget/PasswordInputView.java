/*
 * A digits-only EditText capped at six characters that paints six boxed cells with one dot per
 * typed digit. onDraw never calls super, so the characters themselves are never painted.
 */
package com.ixdarix.yiliao.ui.trade.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 六位数字密码输入框：仍是 EditText（getText / addTextChangedListener 照常用），
 * 但画成六个方格，每输入一位在对应格子里画一个黑点。
 */
public class PasswordInputView extends EditText {
    public static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The filter keeps length() in onDraw at six or fewer, so the dots stay inside the six
        // cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // With no cursor, no long-press menu and a transparent background, only the boxes and dots
        // drawn below show.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        float density = context.getResources().getDisplayMetrics().density;
        setMinHeight((int) (44 * density));
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is one dp, because density converts dp to pixels.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border is inset by half the stroke so it lies fully inside the view. For example,
        // with density 2 and width 600: half is 1, cell is (600-2)/6 ≈ 99.7, and dot i is centred
        // at 1+(i+0.5)*99.7.
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / LENGTH;
        float height = getHeight() - 2 * half;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(half + i * cell, half, half + i * cell, half + height, borderPaint);
        }
        // Continuing that example, a height of 88 gives an inner height of 86 and a radius of
        // min(99.7, 86)/8 = 10.75.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(half + (i + 0.5f) * cell, getHeight() / 2f, radius, dotPaint);
        }
    }
}
