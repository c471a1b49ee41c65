/*
 * Lets the user set sex and birthday in one bottom sheet built by BottomDialogWindow. newInstance
 * stores both current values as strings in the fragment arguments, and initValues later reads them
 * back into the radio group and date picker. On confirm, onClick requires a sex, maps the checked
 * button to its code and passes date and sex to the listener set through setOnDatePickedListener.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.widget.wheelpicker.contract.OnDatePickedListener;

import java.util.Calendar;

/**
 * Bottom sheet for the profile's sex and birthday. It opens on the current values and reports
 * both through OnDatePickedListener when confirmed; sex uses the profile codes 2 = male,
 * 1 = female.
 */
public class SexAndBrithdaySelectDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String KEY_SEX = "sex";
    private static final String KEY_BRITHDAY = "brithday";
    private static final int SEX_MALE = 2;
    private static final int SEX_FEMALE = 1;

    private Activity mActivity;
    private RadioGroup rgSex;
    private DatePicker dpBrithday;
    private OnDatePickedListener onDatePickedListener;

    /**
     * @param sex      current sex code as text ("2", "1", anything else for not set)
     * @param brithday current birthday in seconds since 1970 as text; empty or 0 for not set
     */
    public static SexAndBrithdaySelectDialog newInstance(String sex, String brithday) {
        Bundle args = new Bundle();
        args.putString(KEY_SEX, sex);
        args.putString(KEY_BRITHDAY, brithday);
        SexAndBrithdaySelectDialog dialog = new SexAndBrithdaySelectDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept for inflating the view in onCreateDialog, which runs after
        // onCreate.
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_sex_brithday_select, null);
        rgSex = view.findViewById(R.id.rg_sex);
        dpBrithday = view.findViewById(R.id.dp_brithday);
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_select_confirm).setOnClickListener(this);
        initValues();

        return BottomDialogWindow.create(mActivity, view);
    }

    private void initValues() {
        String sex = getArguments().getString(KEY_SEX);
        // Comparing against String.valueOf means a null or unknown code does not throw. In that
        // case no button is checked, and confirm will ask for a sex.
        if (String.valueOf(SEX_MALE).equals(sex)) {
            rgSex.check(R.id.rb_sex_male);
        } else if (String.valueOf(SEX_FEMALE).equals(sex)) {
            rgSex.check(R.id.rb_sex_female);
        }

        // Without a stored birthday the picker starts at 2000-01-01.
        Calendar calendar = Calendar.getInstance();
        long seconds = 0;
        try {
            // A null, empty or non-numeric argument makes parseLong throw NumberFormatException,
            // which is treated as not set. A negative value also falls through to the default
            // below.
            seconds = Long.parseLong(getArguments().getString(KEY_BRITHDAY));
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (seconds > 0) {
            // Converts seconds to milliseconds: 1,600,000,000 becomes 1,600,000,000,000.
            calendar.setTimeInMillis(seconds * 1000L);
        } else {
            calendar.set(2000, Calendar.JANUARY, 1);
        }
        // The picker will not offer a date later than the moment the sheet opens.
        dpBrithday.setMaxDate(System.currentTimeMillis());
        dpBrithday.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_cancel:
                dismiss();
                break;
            case R.id.tv_select_confirm:
                int checked = rgSex.getCheckedRadioButtonId();
                // With no sex checked, a toast is shown and the return keeps the sheet open.
                if (checked == -1) {
                    ToastUtils.showToastShort(R.string.dlg_sex_required);
                    return;
                }
                // Any checked id other than the male button maps to the female code 1.
                int sex = checked == R.id.rb_sex_male ? SEX_MALE : SEX_FEMALE;
                if (onDatePickedListener != null) {
                    // DatePicker months start at 0; the listener's start at 1.
                    onDatePickedListener.onDatePicked(dpBrithday.getYear(), dpBrithday.getMonth() + 1,
                            dpBrithday.getDayOfMonth(), sex);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is held only in this field. Without it, confirm still closes the sheet but
     * reports nothing.
     */
    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }
}
