/*
 * Draws a run of text with a vertical colour gradient from startColor at the top of the glyphs to
 * endColor at the bottom. getSize reports the plain text width and copies the paint's font metrics
 * so the line height does not change. draw then puts a LinearGradient shader on the paint and
 * draws the text at the baseline.
 */
package com.bradelin.nft.views;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 渐变文字
 */

public class LinearGradientFontSpan extends ReplacementSpan {

    private int mSize;

    /**
     * 开始颜色
     */
    private int startColor;
    /**
     * 结束颜色
     */
    private int endColor;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width comes from measureText over start to end. fm may be null when the layout only
        // needs the width, so the metrics are copied only when it is given.
        mSize = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        return mSize;
    }

    /**
     * The gradient runs from y + ascent to y + descent, and both x values are 0, so the colour
     * changes only vertically. For example, with baseline y = 100, ascent -28 and descent 7, it
     * goes from 72 to 107.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
// 根据上面测量字体大小的方法，计算出字的大小，这里的 paint.ascent() 表示从字体最高处到基线的距离，paint.descent() 表示从基线到字体最底部的距离
        paint.setShader(new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(), startColor, endColor, Shader.TileMode.REPEAT));
        // Draws at the given x and baseline y with the shaded paint, so the glyphs take the
        // gradient colours.
        canvas.drawText(text, start, end, x, y, paint);
    }

}
