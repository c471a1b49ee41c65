// Stand-in for the local wheel-picker module's ScrollPickerView: a RecyclerView that shows
// visibleItemNumber rows of a ScrollPickerAdapter, snaps rows to the selection band between two
// divider lines and reports the selected row.
package library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import library.adapter.ScrollPickerAdapter;

public class ScrollPickerView extends RecyclerView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedPosition = NO_POSITION;

    public ScrollPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private ScrollPickerAdapter<?> picker() {
        Adapter<?> a = getAdapter();
        return a instanceof ScrollPickerAdapter ? (ScrollPickerAdapter<?>) a : null;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        selectedPosition = NO_POSITION;
        super.setAdapter(adapter);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        ScrollPickerAdapter<?> p = picker();
        if (p != null) {
            setMeasuredDimension(getMeasuredWidth(), p.getItemHeight() * p.getVisibleItemNumber()
                    + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateSelection();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateSelection();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || picker() == null || getChildCount() == 0) return;
        // Align rows to the grid: scroll the first visible row fully in or fully out.
        View first = getChildAt(0);
        int top = first.getTop() - getPaddingTop();
        int dy = -top > first.getHeight() / 2 ? first.getBottom() - getPaddingTop() : top;
        if (dy != 0) smoothScrollBy(0, dy);
    }

    /** Styles rows and reports the row whose centre lies in the selection band when it changes. */
    private void updateSelection() {
        ScrollPickerAdapter<?> p = picker();
        if (p == null) return;
        int bandTop = getPaddingTop() + p.getSelectedItemOffset() * p.getItemHeight();
        int bandBottom = bandTop + p.getItemHeight();
        View selected = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int centre = (child.getTop() + child.getBottom()) / 2;
            boolean inBand = centre >= bandTop && centre < bandBottom;
            p.updateView(child, inBand);
            if (inBand) selected = child;
        }
        if (selected != null) {
            int position = getChildAdapterPosition(selected);
            if (position != NO_POSITION && position != selectedPosition) {
                selectedPosition = position;
                p.notifySelected(selected);
            }
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas c) {
        super.dispatchDraw(c);
        ScrollPickerAdapter<?> p = picker();
        if (p == null) return;
        linePaint.setColor(p.getLineColor());
        float top = getPaddingTop() + p.getSelectedItemOffset() * p.getItemHeight();
        float bottom = top + p.getItemHeight();
        c.drawLine(0, top, getWidth(), top, linePaint);
        c.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
