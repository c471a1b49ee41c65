/*
 * Shows a bottom-anchored dialog fragment with a take-photo row and a gallery row, highlighting
 * the row chosen by stateType. newInstance stores stateType in the arguments and the new instance
 * in the static sDialog. onCreate captures the host activity. onCreateDialog then uses it to
 * inflate the layout, bind clicks via ButterKnife, size the window and colour the rows. A click
 * reports a code to the registered OnImageCallBack and then dismisses, so setOnImageCallBack must
 * be called before the user taps. Without a callback a tap only closes the dialog.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.ScreenUtils;

public class HnOrderCommonDialog extends AppCompatDialogFragment {

    private String TAG = "HnVerifiedInfoDialog";
    private Activity mActivity;
    private AlertDialog dialog;

    /**
     * Holds the instance most recently built by newInstance. Because it is static, it outlives any
     * one fragment until dialogDismiss clears it.
     */
    private static HnOrderCommonDialog sDialog;
    /**
     * May stay null, and both click branches check for null before calling it.
     */
    private OnImageCallBack onImageCallBack;

    /**
     * 創建dialog
     */
    public static HnOrderCommonDialog newInstance(int stateType) {
        // The new instance is kept in the static sDialog, which dialogDismiss() clears when it
        // dismisses that same instance.
        Bundle args = new Bundle();
        // The key must match the one read in onCreateDialog. The dialog only distinguishes 2 from
        // everything else.
        args.putInt("stateType", stateType);
        sDialog = new HnOrderCommonDialog();
        sDialog.setArguments(args);
        return sDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreateDialog runs after onCreate and needs the activity for
        // inflation, the Dialog constructor and the display width.
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_ordercommon_header, null);
        // Creates HnOrderCommonDialog_ViewBinding, so the inflated layout must contain
        // layout_take_photo and layout_galley or binding fails.
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // Together with the full display width and fixed height below, this makes the dialog a
        // full-width sheet at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // The height is given in dp and converted to pixels, so the sheet keeps the same physical
        // size across screen densities.
        params.height = ScreenUtils.dp2px(mActivity, 260f);
        dialogWindow.setAttributes(params);

        // Defaults to 0 when the argument is absent, and 0 falls into the else branch just like 1.
        int stateType = getArguments().getInt("stateType", 0);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        ImageView imgTakePhoto = view.findViewById(R.id.img_take_photo);
        TextView tvGalley = view.findViewById(R.id.tv_galley);
        ImageView imgGalley = view.findViewById(R.id.img_galley);

        // With 2 the take-photo row gets the visible indicator and accent text colour, and the
        // gallery row is muted. INVISIBLE rather than GONE keeps both icons' space, so the rows do
        // not shift.
        if (stateType == 2) {
            imgTakePhoto.setVisibility(View.VISIBLE);
            tvTakePhoto.setTextColor(Color.parseColor("#ffd7b78e"));
            imgGalley.setVisibility(View.INVISIBLE);
            tvGalley.setTextColor(Color.parseColor("#ffffff"));
        } else {
            imgTakePhoto.setVisibility(View.INVISIBLE);
            tvTakePhoto.setTextColor(Color.parseColor("#ffffff"));
            imgGalley.setVisibility(View.VISIBLE);
            tvGalley.setTextColor(Color.parseColor("#ffd7b78e"));
        }

        return dialog;
    }

    @OnClick({R.id.layout_take_photo, R.id.layout_galley})
    public void onClick(View v) {
        // Only the two bound row IDs reach here. A click on any other ID would match no case and
        // leave the dialog open.
        switch (v.getId()) {
            case R.id.layout_take_photo:
                if (onImageCallBack != null) {
                    // The take-photo row reports 2 and the gallery row reports 1, matching the
                    // stateType value that highlights each row.
                    onImageCallBack.onVerifiedTypee(2);
                }
                dialogDismiss();
                break;
            case R.id.layout_galley:
                if (onImageCallBack != null) {
                    onImageCallBack.onVerifiedTypee(1);
                }
                dialogDismiss();
                break;
        }
    }

    /**
     * The static reference is cleared only when it still points at this instance, so a newer
     * dialog created by a later newInstance call keeps its reference.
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
         * @param type 1：相册 2：拍照
         */
        void onVerifiedTypee(int type);
    }
}
