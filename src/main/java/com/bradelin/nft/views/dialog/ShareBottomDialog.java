/*
 * Sends a link to WeChat as a web page, to a chat or to moments, or copies it to the clipboard.
 * Both factories go through create, which puts the link data and a social flag into the fragment
 * arguments and keeps the listener in a field. A WeChat pick checks the API, then builds and sends
 * the request on a new thread, because the thumbnail load blocks. The listener is told and the
 * sheet closes at once, without waiting for that thread.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Bottom sheet that shares a link to WeChat friends or moments, or copies it. The listener hears
 * about each of those picks (the callers count shares with it); cancel only closes the sheet.
 */
public class ShareBottomDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String KEY_PIC = "pic";
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_SOCIAL = "social";
    /** Picture value that means the app's own icon. */
    private static final String PIC_LOGO = "logo";
    /**
     * Edge in pixels of the square thumbnail, used for the Glide request, the icon fallback and
     * the JPEG.
     */
    private static final int THUMB_SIZE = 120;

    private Activity mActivity;
    private onItemClickListener mListener;

    /**
     * @param pic   thumbnail url; "logo", null or empty use the app icon
     * @param url   the shared link
     * @param title link title
     * @param desc  link description
     */
    public static ShareBottomDialog newInstance(String pic, String url, String title, String desc, onItemClickListener listener) {
        return create(pic, url, title, desc, false, listener);
    }

    /**
     * Community posts: always shared with the app icon as thumbnail.
     */
    public static ShareBottomDialog newInstanceSocial(String pic, String url, String title, String desc, onItemClickListener listener) {
        return create(pic, url, title, desc, true, listener);
    }

    private static ShareBottomDialog create(String pic, String url, String title, String desc, boolean social, onItemClickListener listener) {
        Bundle args = new Bundle();
        args.putString(KEY_PIC, pic);
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESC, desc);
        args.putBoolean(KEY_SOCIAL, social);
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.setArguments(args);
        // The listener goes into a field, not the Bundle, so only this instance carries it;
        // itemClicked checks it for null.
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_share_bottom, null);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_copy_link).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);

        return BottomDialogWindow.create(mActivity, view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                // WXSceneSession sends to a chat, and WXSceneTimeline below posts to moments; both
                // use the same request builder.
                shareToWx(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_share_moments:
                shareToWx(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_share_copy_link:
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds only the url from the arguments. Copying counts as an item pick,
                // so the listener hears of it as it does of a share.
                cm.setPrimaryClip(ClipData.newPlainText("Label", getArguments().getString(KEY_URL)));
                ToastUtils.showToastShort(R.string.dlg_share_link_copied);
                itemClicked();
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void itemClicked() {
        if (mListener != null) {
            mListener.onItemClick();
        }
        dismiss();
    }

    /**
     * Sends the link as a web page. The thumbnail is fetched off the main thread; if it cannot be
     * loaded the app icon is used.
     */
    private void shareToWx(final int scene) {
        final IWXAPI api = NftApplication.getInstance().getmWxApi();
        // With no API object or no WeChat installed, only a toast is shown; the sheet stays open
        // and the listener is not called.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.dlg_share_no_wechat);
            return;
        }
        // The arguments and the application context are read here on the main thread and captured
        // as finals. The worker thread then needs no fragment or activity state after the sheet is
        // dismissed.
        final Bundle args = getArguments();
        final Context appContext = mActivity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = args.getString(KEY_URL);
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = args.getString(KEY_TITLE);
                msg.description = args.getString(KEY_DESC);
                // Social posts pass null, so loadThumb goes straight to the app icon.
                Bitmap thumb = loadThumb(appContext, args.getBoolean(KEY_SOCIAL) ? null : args.getString(KEY_PIC));
                if (thumb != null) {
                    msg.thumbData = toJpeg(thumb);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The time suffix gives each request its own transaction string.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
            }
        }).start();
        // This runs right after start(), so the listener counts the share before the request is
        // actually sent.
        itemClicked();
    }

    private static Bitmap loadThumb(Context context, String pic) {
        if (!StringUtils.isEmpty(pic) && !PIC_LOGO.equals(pic)) {
            FutureTarget<Bitmap> target = null;
            try {
                // Requests a 120 by 120 centre-cropped bitmap. get() blocks until Glide finishes,
                // which is why this runs on the worker thread.
                target = Glide.with(context).asBitmap().load(pic).centerCrop().submit(THUMB_SIZE, THUMB_SIZE);
                Bitmap loaded = target.get();
                // A copy is returned because the finally block clears the target, which lets Glide
                // reuse the bitmap it loaded.
                return loaded.copy(Bitmap.Config.ARGB_8888, false);
            } catch (Exception e) {
                // Any load failure falls through to the app icon below.
                e.printStackTrace();
            } finally {
                if (target != null) {
                    Glide.with(context).clear(target);
                }
            }
        }
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
            // The icon is drawn stretched over a 120 by 120 canvas. If that fails too, the message
            // goes out without a thumbnail.
            Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, THUMB_SIZE, THUMB_SIZE);
            icon.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * WeChat rejects thumbnails over 32 KB; a 120 px JPEG stays well below that.
     */
    private static byte[] toJpeg(Bitmap bitmap) {
        // Scales any input to 120 by 120, then compresses it at quality 85. Bitmaps from loadThumb
        // already have that size.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    public interface onItemClickListener {
        /**
         * A share target or "copy link" was picked.
         */
        void onItemClick();
    }
}
