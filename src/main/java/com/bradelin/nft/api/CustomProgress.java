/*
 * Builds and shows a centred, lightly dimmed loading dialog with an optional message. The newest
 * dialog is kept in a static field so that dissmis can close it without a reference. show replaces
 * that field on every call without dismissing the dialog it held.
 */
package com.bradelin.nft.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.nft.R;

public class CustomProgress extends Dialog {

    /**
     * Keeps the last dialog, and through it its Context, reachable until dissmis clears it.
     */
    private static CustomProgress dialog;

    public CustomProgress(Context context){
        super(context);
    }

    public CustomProgress(Context context,int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView = (ImageView)findViewById(R.id.spinnerImageView);
    }

    /**
     * Needs setContentView to have placed the message view first; a null or empty message leaves
     * the current text and visibility as they are.
     */
    public void setMessage(CharSequence message){
        if(message != null && message.length() > 0){
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    public static CustomProgress show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        dialog = null;
        dialog = new CustomProgress(context, R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_custom);
        // GONE removes the empty message view from the layout, so no space is reserved for it.
        if (message == null || message.length() == 0){
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        }else{
            TextView txt = (TextView)dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Darkens the screen behind the dialog by 20 percent.
        lp.dimAmount=0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        try{
            // The dialog is shown only when the context unwraps to an Activity that is not
            // destroyed; otherwise it is built and returned but never shown. Exceptions from show
            // are swallowed.
            if (dialog != null && scanForActivity(context)!=null && !scanForActivity(context).isDestroyed()){
                dialog.show();
            }
        }catch (Exception e){}
        return dialog;
    }

    public static void dissmis(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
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
