/*
 * Shows a picture file in a bottom sheet and sends it to a WeChat chat or to moments, or saves it
 * to the album. newInstance keeps only the file path in the arguments. decode re-reads that file
 * whenever a bitmap is needed: at quarter size for the preview and the share thumbnail, and at
 * full size for saving. Sharing checks the API, then builds and sends the image request on a
 * worker thread while the sheet closes straight away.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.utils.ImageSaveUtil;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Bottom sheet that shares a saved picture (the poster GoodSharePictureDialog renders) to WeChat
 * friends or moments, or saves it to the album.
 */
public class ShareNewsDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String KEY_PATH = "imagePath";
    /**
     * Width in pixels of the share thumbnail; its height follows the picture's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private Activity mActivity;

    /**
     * @param imagePath absolute path of the picture file
     */
    public static ShareNewsDialog newInstance(String imagePath) {
        Bundle args = new Bundle();
        args.putString(KEY_PATH, imagePath);
        ShareNewsDialog dialog = new ShareNewsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_share_news, null);
        ImageView ivImage = view.findViewById(R.id.iv_share_news_image);
        // A quarter-size preview, so a 1080 by 1920 file decodes to 270 by 480. If the file cannot
        // be read, the image view is left empty.
        ivImage.setImageBitmap(decode(4));
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_save).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);

        return BottomDialogWindow.create(mActivity, view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareToWx(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_share_moments:
                shareToWx(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_share_save:
                Bitmap bitmap = decode(1);
                // Saving uses the full-size decode. A null bitmap or a null result from saveAlbum
                // both count as failure, and the sheet closes either way.
                if (bitmap != null && ImageSaveUtil.saveAlbum(mActivity, bitmap, Bitmap.CompressFormat.JPEG, 100, true) != null) {
                    ToastUtils.showToastShort(R.string.dlg_share_saved);
                } else {
                    ToastUtils.showToastShort(R.string.dlg_share_save_failed);
                }
                dismiss();
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The picture is handed to WeChat by path; only the thumbnail is sent as bytes.
     */
    private void shareToWx(final int scene) {
        final IWXAPI api = NftApplication.getInstance().getmWxApi();
        // Without an API object or an installed WeChat, only a toast is shown and the sheet stays
        // open.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.dlg_share_no_wechat);
            return;
        }
        final String path = getArguments().getString(KEY_PATH);
        // Decoded on the main thread before the worker starts; the thread then only scales and
        // compresses it.
        final Bitmap preview = decode(4);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(path);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // If the file cannot be read, thumbData is left unset and the request is still
                // sent.
                if (preview != null) {
                    // The height keeps the aspect ratio: a 270 by 480 preview gives 150 * 480 /
                    // 270 = 266 px. Math.max stops a very wide picture, such as 400 by 2, from
                    // giving a zero height (150 * 2 / 400 = 0), which createScaledBitmap rejects.
                    Bitmap thumb = Bitmap.createScaledBitmap(preview, THUMB_SIZE,
                            Math.max(1, THUMB_SIZE * preview.getHeight() / preview.getWidth()), true);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
                    msg.thumbData = out.toByteArray();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
            }
        }).start();
        // The sheet closes as soon as the thread is started, and nothing is reported back to the
        // caller.
        dismiss();
    }

    /**
     * The picture file, read at 1/sampleSize of its size; null when it cannot be read.
     */
    private Bitmap decode(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 1 reads the full picture, and 4 reads a quarter of each side.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(getArguments().getString(KEY_PATH), options);
    }
}
