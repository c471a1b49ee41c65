package com.bradelin.nft.utils;

import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Shows long text in a TextView either collapsed, cut short to a few lines and ended with a
 * suffix such as "...全文", or expanded to the whole text. The number of collapsed lines is the
 * TextView's maxLines when the layout sets one, otherwise 3. Text that fits in those lines is
 * shown whole, without the suffix.
 */
public class TextViewSuffixWrapper {

    private static final int DEFAULT_LINES = 3;

    private final TextView textView;
    private final int targetLineCount;
    private CharSequence mainContent = "";
    private CharSequence suffix = "";
    private int suffixColorStart = -1;
    private int suffixColorEnd = -1;
    private int suffixColorRes;
    private View.OnClickListener suffixClickListener;
    private boolean collapsed;

    public TextViewSuffixWrapper(TextView textView) {
        this.textView = textView;
        int maxLines = textView.getMaxLines();
        targetLineCount = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_LINES;
    }

    public void setMainContent(CharSequence content) {
        mainContent = content == null ? "" : content;
    }

    public void setSuffix(CharSequence suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    /**
     * Colours the characters start (inclusive) to end (exclusive) of the suffix with the colour
     * resource colorRes and makes them clickable with listener (may be null): for "...全文",
     * 3 to 5 is "全文".
     */
    public void suffixColor(int start, int end, int colorRes, View.OnClickListener listener) {
        suffixColorStart = start;
        suffixColorEnd = end;
        suffixColorRes = colorRes;
        suffixClickListener = listener;
    }

    /**
     * Shows the collapsed form. The cut needs the view's width, so before layout it is done once
     * the view has been measured.
     */
    public void collapse(final boolean animate) {
        collapsed = true;
        if (textView.getWidth() == 0) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (collapsed) {
                        showCollapsed(animate);
                    }
                }
            });
            return;
        }
        showCollapsed(animate);
    }

    private void expand(boolean animate) {
        collapsed = false;
        beginTransition(animate);
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(mainContent);
    }

    /**
     * Switches between the collapsed and the expanded form, animated.
     */
    public void toggle() {
        if (collapsed) {
            expand(true);
        } else {
            collapse(true);
        }
    }

    private void showCollapsed(boolean animate) {
        beginTransition(animate);
        textView.setMaxLines(targetLineCount);
        int width = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (width <= 0 || makeLayout(mainContent, width).getLineCount() <= targetLineCount) {
            textView.setText(mainContent);
            return;
        }
        CharSequence styledSuffix = buildSuffix();
        // The longest start of the text that still fits in the target lines with the suffix after it.
        int low = 0;
        int high = mainContent.length();
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (makeLayout(join(mid, styledSuffix), width).getLineCount() <= targetLineCount) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        textView.setText(join(low, styledSuffix));
        if (suffixClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private CharSequence join(int contentLength, CharSequence styledSuffix) {
        return new SpannableStringBuilder(mainContent, 0, contentLength).append(styledSuffix);
    }

    private CharSequence buildSuffix() {
        SpannableString text = new SpannableString(suffix);
        int start = Math.max(0, suffixColorStart);
        int end = Math.min(suffix.length(), suffixColorEnd);
        if (suffixColorStart < 0 || start >= end) {
            return text;
        }
        final int color = ContextCompat.getColor(textView.getContext(), suffixColorRes);
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffixClickListener != null) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    suffixClickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private StaticLayout makeLayout(CharSequence text, int width) {
        TextPaint paint = textView.getPaint();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                    .setIncludePad(textView.getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
    }

    private void beginTransition(boolean animate) {
        if (animate && textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
    }
}
