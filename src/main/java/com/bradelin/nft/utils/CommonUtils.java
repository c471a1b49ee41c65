/*
 * Static helpers shared by the app's screens: reading the app's version from the package manager,
 * generating random codes, launching activities, showing or hiding the soft keyboard, checking
 * device traits, rendering a view to a bitmap, debouncing clicks, building loading dialogs and
 * styling spans inside a TextView. The methods do not call each other, and most need a live
 * Context or Activity from the caller. isUsableClick keeps the last accepted click time in a
 * static field shared by every caller in the process.
 */
package com.bradelin.nft.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseApplication;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;
import com.bradelin.nft.widget.HnLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * Minimum gap in milliseconds between two clicks that isUsableClick accepts.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Epoch milliseconds of the last accepted click; starting at 0 makes the first call pass.
     */
    private static long lastClickTime = 0L;
    private static final SimpleDateFormat FORMAT_Y_M_D = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 取得版本号
     */
    public static int getVersionCode(Context mContext) {
        // Falls back to 1 when the package manager cannot find this app's own package.
        int versionCode = 1;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionNameNotV(Context mContext) {
        // Returns the raw versionName, or "1.0.0" if the lookup fails; getVersionName below does
        // the same with a "V" prefix.
        String versionName = "1.0.0";
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getVersionName(Context mContext) {
        String versionName = "V1.0.0";
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            versionName = "V" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getPackageName() {
        return BaseApplication.getContext().getPackageName();
    }

    public static String createRandom(boolean isPureDigit, int length) {
        String baseChars = "";
        if (isPureDigit) {
            baseChars = "1234567890";
        } else {
            // The letter set leaves out 'l' and 'o', so it holds 34 characters in all.
            baseChars = "1234567890abcdefghijkmnpqrstuvwxyz";
        }

        boolean regen = true;
        String mResult = "";
        // Each pass builds a fresh string and counts its digits, and passes repeat until one has
        // at least two digits, so length must be 2 or more for the loop to end; with isPureDigit a
        // single pass always suffices.
        while (regen) {
            mResult = "";
            int baseCharsLenth = baseChars.length();
            int mRandomNumberCount = 0;

            int num = 0;
            for (int i = 0; i < length; i++) {
                // Picks an index in 0..baseCharsLenth-1, since Math.random() is always below 1.0.
                num = (int) Math.floor(Math.random() * baseCharsLenth);
                char ch = baseChars.charAt(num);
                if (('0' <= ch) && (ch <= '9')) {
                    mRandomNumberCount++;
                }
                mResult += baseChars.charAt(num);
            }

            if (mRandomNumberCount >= 2) {
                regen = false;
            }
        }
        return mResult;
    }

    /**
     * 获取Android ID
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueid(Context context) {
        // Reads the device's ANDROID_ID from secure settings and returns it unchanged.
        String uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return uniqueId;
    }

    public static void openActivity(Class<?> pClass, Bundle mBundle, Context mContext) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, pClass);
        if (mBundle != null) {
            mIntent.putExtras(mBundle);
        }
        // NEW_TASK lets a non-Activity context such as the application start the screen; CLEAR_TOP
        // reuses an existing instance of the target in its task and finishes the activities above
        // it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mIntent);
    }

    public static void hideSoftKeyboard(Context mContext, EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard for the window holding mEditText, so the EditText must be
        // attached and have a window token.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // After the explicit show request, toggleSoftInput is also called with the same
        // forced-show flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 判断虚拟软键盘是否显示
     */
    public static boolean isSoftInputShow(Activity mActivity) {
        // Counts as shown when the window has a decor view, the input method manager is active and
        // some view holds focus; it reads these focus conditions rather than measuring the
        // keyboard itself.
        return mActivity.getWindow().peekDecorView() != null && ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() && mActivity.getWindow().getCurrentFocus() != null;
    }

    /**
     * 隐藏软键盘的第二种方式
     *
     * @param activity Activity
     */
    public static void hintKbTwo(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when nothing is focused or the focused view has no window token, since
        // hideSoftInputFromWindow needs one; HIDE_NOT_ALWAYS does not hide a keyboard that was
        // forced open with SHOW_FORCED.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans the installed packages for an exact package-name match and returns at the first
        // hit; a null list counts as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPad(Context context) {
        // Masks out the size bucket from screenLayout: large and xlarge screens count as a pad,
        // small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * View转换成Bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // The bitmap takes the view's current size, so the view must already be laid out; a width
        // or height of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints the background first, or opaque white when there is none, so transparent parts of
        // the view are not transparent in the bitmap.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 防止多次点击
     */
    public static boolean isUsableClick() {
        long clickTime = System.currentTimeMillis();
        // Example: accepted at t, a click at t+300 returns false and leaves lastClickTime at t,
        // and a click at t+550 returns true because the gap is measured from the last accepted
        // click.
        if ((clickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = clickTime;
            return true;
        }
        return false;
    }

    public static HnLoadingDialog progressLoading(Context mContext, String strMessage, DialogInterface.OnCancelListener onCancelListener) {
        // Builds the dialog without showing it; the caller shows and dismisses it.
        HnLoadingDialog mDialog = new HnLoadingDialog(mContext, R.style.loading);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View root = inflater.inflate(R.layout.dialog_loading_pb, null);
        TextView tvLoadingMsg = (TextView) root.findViewById(R.id.tv_load_msg);
        // A null or empty message keeps the text the layout already provides.
        if (!TextUtils.isEmpty(strMessage)) {
            tvLoadingMsg.setText(strMessage);
        }
        mDialog.addContentView(root, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The message is stored as the dialog's tag as well as shown.
        mDialog.setTag(strMessage);
        mDialog.setCancelable(true);
        // The back key cancels and fires onCancelListener, while taps outside are ignored.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(onCancelListener);
        return mDialog;
    }

    public static HnLoadingDialog drawableLoading(Context mContext, String strMessage, DialogInterface.OnCancelListener onCancelListener) {
        HnLoadingDialog mDialog = new HnLoadingDialog(mContext, R.style.loading);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View root = inflater.inflate(R.layout.dialog_loading, null);
        ImageView ivLoading = root.findViewById(R.id.loadingImageView);
        // The ImageView's background in dialog_loading must be an AnimationDrawable or the cast
        // throws; the animation starts before the dialog is shown.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
        mDialog.addContentView(root, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Unlike progressLoading, the message is not displayed here and is only stored as the tag.
        mDialog.setTag(strMessage);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(onCancelListener);
        return mDialog;
    }

    public static void setContentColor(final TextView mTextView, final Context mContext) {
        final String result = mTextView.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(result);
        // The clickable range starts at the first '《' and always spans 16 characters; with no '《'
        // idx is -1, and with fewer than 16 characters from it, setSpan throws
        // IndexOutOfBoundsException.
        int idx = result.indexOf("《");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the detail screen with extra type "4"; without FLAG_ACTIVITY_NEW_TASK this
                // needs an Activity context.
                mContext.startActivity(new Intent(mContext, HsLagelDetailActivity.class).putExtra("type", "4"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // After the superclass applies link styling, the color is forced to a fixed grey
                // and the underline removed.
                ds.setColor(Color.parseColor("#808081"));
                ds.setUnderlineText(false);
            }
        }, idx, idx + 16, 0);
        //使TextView的onTouch事件失效，从而clickSpan的Onclick事件发生
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The styled copy replaces the view's current text.
        mTextView.setText(style, TextView.BufferType.SPANNABLE);
    }

    public static void setContentColor(TextView textView, Context context,
                                       final int startPosition, final int length,
                                       String strColor) {
        String result = textView.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(result);
        // The span only recolors its range; onClick does nothing, though LinkMovementMethod still
        // makes the range respond to touches.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // strColor must be a format Color.parseColor accepts, such as "#RRGGBB"; an
                // unparseable value throws IllegalArgumentException when the text is drawn.
                ds.setColor(Color.parseColor(strColor));
                ds.setUnderlineText(false);
            }
        };

        // Covers characters startPosition to startPosition+length-1, and that range must lie
        // inside the text or setSpan throws IndexOutOfBoundsException.
        style.setSpan(clickableSpan, startPosition, startPosition + length, 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(style, TextView.BufferType.SPANNABLE);
    }
}
