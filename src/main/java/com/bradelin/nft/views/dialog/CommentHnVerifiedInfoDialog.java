/*
 * Bottom-anchored comment entry dialog fragment. onCreateDialog inflates the layout, binds
 * et_comment and the send button through ButterKnife, and sizes the window to the full display
 * width and 161 dp high. It then focuses the field and raises the soft keyboard after a short
 * delay. Tapping send hands the trimmed text to the registered OnImageCallBack and closes whatever
 * instance the static sDialog holds. Both newInstance and onCreate assign that reference, so
 * dialogDismiss acts on the most recently created instance. On dismissal the keyboard is toggled
 * only when DigitalToolsUtils.keyBoardHideState is true.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.DigitalToolsUtils;
import com.bradelin.nft.utils.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CommentHnVerifiedInfoDialog extends AppCompatDialogFragment {
    /**
     * Shared by all instances. dialogDismiss clears it, so a second call does nothing.
     */
    private static CommentHnVerifiedInfoDialog sDialog;
    @BindView(R.id.et_comment)
    EditText et_comment;

    private Activity mActivity;
    private AlertDialog dialog;

    private OnImageCallBack onImageCallBack;

    public static CommentHnVerifiedInfoDialog newInstance() {
        Bundle args = new Bundle();
        sDialog = new CommentHnVerifiedInfoDialog();
        sDialog.setArguments(args);
        return sDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateDialog, which runs after onCreate and needs the Activity to inflate the
        // layout and measure the display.
        mActivity = getActivity();
        sDialog = this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_input_chance_details_comment, null);
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        params.height = ScreenUtils.dp2px(mActivity, 161);
        window.setAttributes(params);

        // newInstance puts nothing into the arguments Bundle, so the hint is non-null only if a
        // caller adds the commentInputDialogHit key before showing the fragment.
        et_comment.setHint(getArguments().getString("commentInputDialogHit"));
        showSoftInputFromWindow(et_comment);

        return dialog;
    }


    /**
     * 点击键盘弹出
     *
     * @param editText
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request is deferred 300 ms on a Timer thread, after focus has been
        // requested. The timer cancels itself after its single run, which ends its thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //显示界面输入信息
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                //关键点是这个：点击方法后弹出输入法
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                timer.cancel();
            }
        }, 300);
    }


    @OnClick({R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Because the text is trimmed, input of only spaces reaches the callback as an
                // empty string. Dismissal happens whether or not a callback is registered.
                if (onImageCallBack != null) {
                    onImageCallBack.onVerifiedTypee(et_comment.getText().toString().trim());
                }
                dialogDismiss();
                break;
        }
    }

    public void dialogDismiss(){
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void setOnImageCallBack(OnImageCallBack onImageCallBack) {
        this.onImageCallBack = onImageCallBack;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // When the shared flag is set, toggleSoftInput flips the keyboard's current visibility as
        // the dialog closes.
        if (DigitalToolsUtils.keyBoardHideState) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

    }

    public interface OnImageCallBack {
        void onVerifiedTypee(String msg);

    }


}
