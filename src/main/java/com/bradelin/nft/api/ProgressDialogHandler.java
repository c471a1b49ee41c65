/*
 * Shows and dismisses a CustomProgress through SHOW_DIALOG and DISMISS_DIALOG messages, so the
 * dialog work runs on the looper of the thread that created the handler. The first show creates
 * the dialog, and later shows reuse it until a dismiss sets it back to null. When the handler is
 * cancelable, a user cancel is passed on to the ProgressDialogListener.
 */
package com.bradelin.nft.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.bradelin.nft.R;

/**
 * 功能：控制请求等待框
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_DIALOG = 1;
    public static final int DISMISS_DIALOG = 2;

    private CustomProgress mDialog;
    private boolean mCancelable;
    private ProgressDialogListener mProgressDialogListener;

    private Context mContext;

    public ProgressDialogHandler(boolean cancelable,ProgressDialogListener listener,Context context) {
        this.mCancelable = cancelable;
        mProgressDialogListener = listener;
        mContext = context;
    }

    private void initProgressDialog() {
        if (mDialog == null) {
            // CustomProgress.show may already display the dialog; the isShowing check below
            // prevents a second show.
            mDialog = CustomProgress.show(mContext, mContext.getString(R.string.cube_ptr_loading), mCancelable, null);
            mDialog.setCancelable(mCancelable);
            // The cancel callback is installed only for cancelable dialogs, because a
            // non-cancelable dialog cannot be cancelled by the user.
            if (mCancelable){
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressDialogListener.onCancelProgress();
                    }
                });
            }
        }

        try{
            if (mDialog != null && !mDialog.isShowing()&& scanForActivity(mContext)!=null && !scanForActivity(mContext).isDestroyed()) {
                mDialog.show();
            }
        }catch (Exception e){}

    }

    private void dismissProgressDialog() {
        try{
            // The field is cleared in finally even when dismissal throws, so the next SHOW_DIALOG
            // builds a fresh dialog.
            if (mContext!=null&&mDialog != null&&mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog.cancel();
            }
        }catch (Exception e){

        }finally {
            mDialog=null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }

    @SuppressLint("NewApi")
    private static Activity scanForActivity(Context context) {
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

}
