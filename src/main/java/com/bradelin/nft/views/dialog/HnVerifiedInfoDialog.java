/*
 * Shows a bottom-anchored dialog fragment with take-photo and gallery options and reports the
 * user's choice to an OnImageCallBack before closing. newInstance takes no parameters, stores an
 * empty argument bundle and keeps the instance in the static sDialog. onCreate caches the
 * activity, which onCreateDialog uses to inflate dialog_verified_header, bind clicks and size the
 * window to full display width and a fixed height. Its type codes are the reverse of
 * HnOrderCommonDialog's: here take-photo is 1 and gallery is 2.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.ScreenUtils;

public class HnVerifiedInfoDialog extends AppCompatDialogFragment {

    private String TAG = "HnVerifiedInfoDialog";
    private Activity mActivity;
    private AlertDialog dialog;

    /**
     * Static, so it refers to the most recent instance across fragments until dialogDismiss finds
     * that instance and clears it.
     */
    private static HnVerifiedInfoDialog sDialog;
    private OnImageCallBack onImageCallBack;

    /**
     * 創建dialog
     */
    public static HnVerifiedInfoDialog newInstance() {
        // The new instance is kept in the static sDialog. dialogDismiss() closes the clicked
        // instance and clears sDialog if it refers to that instance.
        Bundle args = new Bundle();
        sDialog = new HnVerifiedInfoDialog();
        sDialog.setArguments(args);
        return sDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateDialog runs after this and depends on mActivity being set.
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_verified_header, null);
        // Binding goes through HnVerifiedInfoDialog_ViewBinding, which requires tv_take_photo and
        // tv_galley in the inflated layout.
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // The height here is 161 dp, smaller than the order dialog's 260 dp, and is converted to
        // pixels for the window.
        params.height = ScreenUtils.dp2px(mActivity, 161f);
        dialogWindow.setAttributes(params);
        return dialog;
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_galley})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                if (onImageCallBack != null) {
                    // Code 1 means camera here, as the interface comment states. Callers must not
                    // reuse HnOrderCommonDialog's mapping, where 1 is the gallery.
                    onImageCallBack.onVerifiedTypee(1);
                }
                dialogDismiss();
                break;
            case R.id.tv_galley:
                if (onImageCallBack != null) {
                    onImageCallBack.onVerifiedTypee(2);
                }
                dialogDismiss();
                break;
        }
    }

    /**
     * The instance is dismissed first. The static reference is cleared only if it still points
     * here, so a newer instance stays referenced.
     */
    private void dialogDismiss() {
        dismiss();
        if (sDialog == this) {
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

    public interface OnImageCallBack {

        /**
         * 點擊打開方式回調
         *
         * @param type 1：相机 2：相册
         */
        void onVerifiedTypee(int type);
    }
}
