// Stand-in for com.haibin.calendarview.CalendarView (CalendarView 3.x): a month grid drawn in
// code; tap selects a day, scrollToPre/Next/Current/Calendar move between months.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one month, weeks starting on Sunday. Selecting a day (tap or scroll) fires
 * OnCalendarSelectListener.onCalendarSelect; moving to a month of another year fires
 * OnYearChangeListener.onYearChange. Like the library, a month change selects today when the new
 * month is the current one and the 1st otherwise. Dates outside 1971..2055 are refused with
 * onCalendarOutOfRange.
 */
public class CalendarView extends View {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private int shownYear;
    private int shownMonth;
    private int selectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // attrs is only passed to View, so colors, text size, week start and the year range stay
        // fixed in code. The library reads these from the XML attributes.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectPaint.setColor(0xFFD4AF37);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selectedDay = getCurDay();
        setClickable(true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Today's day of month. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToCalendar(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12
                || day < 1 || day > daysIn(year, month)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(make(year, month, day));
            }
            return;
        }
        show(year, month, day, false);
    }

    public void scrollToCurrent() {
        show(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        if (year >= MIN_YEAR) {
            show(year, month, dayAfterMonthChange(year, month), false);
        }
    }

    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        if (year <= MAX_YEAR) {
            show(year, month, dayAfterMonthChange(year, month), false);
        }
    }

    private int dayAfterMonthChange(int year, int month) {
        return year == getCurYear() && month == getCurMonth() ? getCurDay() : 1;
    }

    private void show(int year, int month, int day, boolean isClick) {
        boolean yearChanged = year != shownYear;
        boolean rowsChanged = rows(year, month) != rows(shownYear, shownMonth);
        shownYear = year;
        shownMonth = month;
        selectedDay = day;
        if (rowsChanged) {
            requestLayout();
        }
        invalidate();
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(make(year, month, day), isClick);
        }
    }

    private static Calendar make(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the 1st of the month. */
    private static int firstColumn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private static int rows(int year, int month) {
        return (firstColumn(year, month) + daysIn(year, month) + 6) / 7;
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (rowHeight() * (rows(shownYear, shownMonth) + 1));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float rowH = rowHeight();
        float baseline = (rowH - textPaint.ascent() - textPaint.descent()) / 2;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, baseline, textPaint);
        }
        int first = firstColumn(shownYear, shownMonth);
        int days = daysIn(shownYear, shownMonth);
        boolean thisMonth = shownYear == getCurYear() && shownMonth == getCurMonth();
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float top = rowH * (cell / 7 + 1);
            if (d == selectedDay) {
                canvas.drawCircle(cx, top + rowH / 2, Math.min(cellW, rowH) * 0.4f, selectPaint);
                textPaint.setColor(Color.WHITE);
            } else if (thisMonth && d == getCurDay()) {
                textPaint.setColor(0xFFD4AF37);
            } else {
                textPaint.setColor(0xFFE6E6EA);
            }
            canvas.drawText(String.valueOf(d), cx, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Only a tap on a day cell selects something. The library's month pager also changes month
        // on a horizontal swipe, which does nothing here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight()) - 1;
            int day = row * 7 + col - firstColumn(shownYear, shownMonth) + 1;
            if (row >= 0 && col >= 0 && col < 7 && day >= 1 && day <= daysIn(shownYear, shownMonth)) {
                show(shownYear, shownMonth, day, true);
            }
        }
        return true;
    }
}
