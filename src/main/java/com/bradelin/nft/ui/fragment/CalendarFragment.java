/*
 * Shows a bottom dialog where the user picks a start date and then an end date on a CalendarView,
 * checks that the two fall within six calendar months of each other, and passes both to the
 * hosting PointDetailActivity. onActivityCreated opens the calendar six months back. Each
 * selection through onCalendarSelect overwrites currentYear, currentMonth and currentDay, and
 * while step is 1 it also sets yearPre and monthPre. The confirm button has two stages told apart
 * by its label: the first saves the start and jumps to today, and the second validates, saves the
 * end and dismisses. The host must be a BaseActivity when the dialog is created and a
 * PointDetailActivity when the range is confirmed.
 */
package com.bradelin.nft.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.sign.PointDetailActivity;
import com.bradelin.nft.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarFragment extends DialogFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * 181 days in milliseconds, 181 × 24 × 60 × 60 × 1000 = 15,638,400,000; the 181L literal makes
     * the whole product long, since this value does not fit in an int.
     */
    private static final long HALF_YEAR = 181L * 24 * 60 * 60 * 1000;
    private BaseActivity mActivity;
    private View view;
    /**
     * Year, month (1 to 12) and day of the latest selected date; they feed the header, the
     * formatted times and the range check.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    ImageView ivLeft;
    ImageView ivRight;
    /**
     * 1 while the start date is being chosen and 2 after the first confirm; only in step 1 do
     * selections update yearPre and monthPre.
     */
    private int step = 1;
    //start time
    private String startTime;
    //end time
    private String endTime;

    /**
     * Display forms of the start and end dates, e.g. year Y, month 3, day 7 becomes "Y年3月7日"; the
     * two are joined with a hyphen for setRangeTime.
     */
    private String startStr;
    private String endStr;
    /**
     * Year and month of the last selection made in step 1, which is the fixed start of the range
     * check; both stay 0 until such a selection arrives.
     */
    private int monthPre;
    private int yearPre;


    /**
     * Creates the dialog with an empty argument bundle; no arguments are read back.
     */
    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // The style has to be set here, before the dialog is built, for the no-title bottom style
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // Throws ClassCastException if the host is not a BaseActivity; mActivity is the context
        // used for inflation.
        mActivity = (BaseActivity) getActivity();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // Inflated without a parent; the dialog window's size and position are set later in
        // onStart.
        view = View.inflate(mActivity, R.layout.dialog_calendar, null);
        mCalendarView = view.findViewById(R.id.calendarView);
        // The two arrows have no @BindView fields, so they are looked up by hand; their clicks
        // still arrive through the @OnClick binding.
        ivLeft = view.findViewById(R.id.iv_change_left);
        ivRight = view.findViewById(R.id.iv_change_right);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // Binding reassigns mCalendarView to the same view found above, so the listeners set just
        // before stay attached.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat month = new SimpleDateFormat("MM", Locale.getDefault());
        SimpleDateFormat day = new SimpleDateFormat("dd", Locale.getDefault());
        // Starts six months back. Calendar.add rolls the year when needed, so a current month of 3
        // gives month 9 of the previous year.
        Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(java.util.Calendar.MONTH, -6);
        Date time1 = calendar.getTime();
        // The "yyyy", "MM" and "dd" formats turn the date into plain numbers, giving a month from
        // 1 to 12.
        currentYear = Integer.parseInt(year.format(time1));
        currentMonth = Integer.parseInt(month.format(time1));
        currentDay = Integer.parseInt(day.format(time1));
        tvCurrentMonth.setText(currentYear + "年" + currentMonth + "月");
        mCalendarView.scrollToCalendar(currentYear, currentMonth,currentDay);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists: it stretches the window to full width, wraps its height and
        // pins it to the bottom of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    /**
     * Builds a library Calendar for one day that carries a scheme colour and text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    @OnClick({R.id.iv_change_left, R.id.iv_change_right, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_change_left:
                // Scrolling back has no limit here.
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_change_right:
                // Scrolling forward stops when the calendar's getCurYear and getCurMonth equal the
                // selected year and month.
                if (mCalendarView.getCurYear() == currentYear && currentMonth == mCalendarView.getCurMonth())
                    return;
                mCalendarView.scrollToNext();
                break;
            case R.id.btn_confirm:
                // The label tells the two stages apart: "下一步" means the start date is being
                // confirmed, and any other label means the end date.
                if (btnConfirm.getText().toString().contains("下一步")) {
                    step = 2;
                    startTime = getChooseTime();
                    // The start values are read before the fields are overwritten below, so the
                    // order of these lines matters.
                    startStr = String.format("%d年%d月%d日",currentYear,currentMonth,currentDay);
                    mCalendarView.scrollToCurrent();
                    btnConfirm.setText("确认");
                    tvTimeType.setText("请选择结束时间");
                    // After scrollToCurrent the fields hold the calendar's current day, so
                    // confirming again without a new selection uses that day as the end.
                    currentYear= mCalendarView.getCurYear();
                    currentMonth=mCalendarView.getCurMonth();
                    currentDay=mCalendarView.getCurDay();
                } else {
                    // Only years and months are compared, not days. In the same year the range is
                    // accepted when the month gap is 0 to 6: start month 3 with end month 9
                    // passes, end month 10 shows the toast, and an end month before the start also
                    // fails. Across years it is accepted only when the end is one year later and
                    // the start month exceeds the end month by more than 5: start 8 with end 2
                    // passes (8 − 2 = 6), while start 8 with end 3 fails.
                    if (currentYear == yearPre) {
                        if (!(currentMonth - monthPre >= 0 && currentMonth - monthPre < 7)) {
                            if (currentYear-yearPre==1&&monthPre-currentMonth>5){
                            }else {
                                ToastUtils.showToastShort("最多只能选择6个月的筛选范围哦");
                                return;
                            }
                        }
                    } else {
                        if (currentYear-yearPre==1&&monthPre-currentMonth>5){
                        }else {
                            ToastUtils.showToastShort("最多只能选择6个月的筛选范围哦");
                            return;
                        }
                    }
                    // Built as "yyyy-MM-dd" from the current fields; both times go to the host
                    // before the dialog closes.
                    endTime = getChooseTime();
                    endStr = String.format("%d年%d月%d日",currentYear,currentMonth,currentDay);
                    ((PointDetailActivity) getActivity()).setDate(startTime, endTime);
                    ((PointDetailActivity) getActivity()).setRangeTime(startStr + "-" + endStr);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Zero-pads month and day to two digits, e.g. year Y, month 3, day 7 gives "Y-03-07"; the year
     * is written unchanged.
     */
    private String getChooseTime() {
        String monthStr = currentMonth < 10 ? "0" + currentMonth : "" + currentMonth;
        String dayStr = currentDay < 10 ? "0" + currentDay : "" + currentDay;
        return String.format("%d-%s-%s", currentYear, monthStr, dayStr);
    }


    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Every selection updates the header and the current fields, but only step 1 moves the
        // range start, so later picks change only the end.
        tvCurrentMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        currentYear=calendar.getYear();
        currentMonth=calendar.getMonth();
        currentDay=calendar.getDay();
        if (step == 1) {
            monthPre = calendar.getMonth();
            yearPre = calendar.getYear();
        }
    }

    @Override
    public void onYearChange(int year) {
    }
}
