/*
 * Invitation page that shows a QR code for an invite URL on top of a background image taken from
 * server config. From this page the user can copy the URL, save the composed page to the album, or
 * share it as an image to a WeChat chat or the timeline. The URL comes from the inviteUrl extra in
 * onCreateNew or onNewIntent, and initPageLayout then starts the background download. getInitData
 * creates the WeChat API object and draws the QR code. shareLive uses the api field, which only
 * getInitData assigns. Each share or save click takes a fresh snapshot of rlInviteBg into mBitmap.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.ImageSaveUtil;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yzq.testzxing.zxing.encode.CodeCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class InviteActivity extends BaseActivity {
    @BindView(R.id.iv_invite_bg)
    ImageView ivInviteBg;
    @BindView(R.id.iv_invite_code)
    ImageView ivInviteCode;
    @BindView(R.id.rl_invite_bg)
    RelativeLayout rlInviteBg;
    /**
     * This is the target of the QR code and of the copy action. When the extra is missing it is
     * null and no QR code is drawn.
     */
    private String inviteUrl;
    /**
     * Only getInitData assigns this field, and shareLive reads it.
     */
    private IWXAPI api;
    /**
     * Holds the latest snapshot of rlInviteBg, replaced on every share or save click.
     */
    private Bitmap mBitmap;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        inviteUrl = getIntent().getStringExtra("inviteUrl");
        initPageLayout();
    }

    /**
     * Replaces inviteUrl, reloads the background and redraws the QR code through getInitData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        inviteUrl = intent.getStringExtra("inviteUrl");
        initPageLayout();
        getInitData();
    }

    /**
     * 初始化布局样式
     */
    private void initPageLayout() {
        // The layout has its own iv_back button, so the base title bar is hidden; ImmersionBar is
        // set for light status bar icons.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // The background URL comes from the config key invite_background_image. The fetch is
        // asynchronous, so the QR code can appear before the background does.
        GetConfigValue("invite_background_image");
    }

    @Override
    public void getInitData() {
        String appid = "YOUR_WECHAT_APP_ID";
        // Each call creates and registers a new IWXAPI that replaces any earlier one, so
        // onNewIntent also registers again.
        api = WXAPIFactory.createWXAPI(this, appid, true);
        api.registerApp(appid);
        if (!StringUtils.isEmpty(inviteUrl)) {
            Bitmap qrcode = null;
            // A QR creation exception is logged and then handled like a null result, which shows a
            // toast.
            try {
                qrcode = CodeCreator.createQRCode(inviteUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (qrcode != null) {
                ivInviteCode.setImageBitmap(qrcode);
            } else {
                ToastUtils.showCenterToast("4555");
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite;
    }


    @OnClick({R.id.iv_back, R.id.tv_invite_history, R.id.tv_invite_wx, R.id.tv_invite_circle, R.id.tv_invite_save, R.id.tv_invite_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_history:
                JugeAndOpenActivity(InviteHistoryActivityNews.class);
                break;
            case R.id.tv_invite_copy:
                copyContentToClipboard(inviteUrl, this);
                ToastUtils.showToastShort("已复制到剪切板");
                break;
            case R.id.tv_invite_wx:
                // Share and save run only when CommonUtils.isUsableClick returns true; back,
                // history and copy are not gated by it.
                if (CommonUtils.isUsableClick()) {
                    // The snapshot is taken at click time, so it contains whichever background and
                    // QR code are showing at that moment.
                    mBitmap = CommonUtils.view2Bitmap(rlInviteBg);
                    shareLive("wechat", mBitmap);
                }
                break;
            case R.id.tv_invite_circle:
                if (CommonUtils.isUsableClick()) {
                    mBitmap = CommonUtils.view2Bitmap(rlInviteBg);
                    shareLive("circle", mBitmap);
                }
                break;
            case R.id.tv_invite_save:
                if (CommonUtils.isUsableClick()) {
                    mBitmap = CommonUtils.view2Bitmap(rlInviteBg);
                    String imgname = TimeUtils.getNowTime()
                            .trim()
                            .replace(":", "")
                            .replace("-", "")
                            .replace(" ", "");
                    // The snapshot is saved as a JPEG at quality 100.
                    ImageSaveUtil.saveAlbum(this, mBitmap, Bitmap.CompressFormat.JPEG, 100, true);
                    ToastUtils.showToastShort("已保存至相册");
                }
                break;
        }
    }

    /**
     * Checks on the calling thread that WeChat is installed, then builds and sends the request on
     * a new thread so that compressing the image stays off the UI thread. A str_type of "circle"
     * targets the timeline, and any other value, including "wechat", targets a chat session.
     */
    private void shareLive(String str_type, Bitmap bmp) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // The thumbnail is scaled to exactly 150 by 150 pixels, so a snapshot that is not
                // square gets stretched.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                // Because needRecycle is true, bmpToByteArray recycles the thumbnail after
                // encoding it.
                msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                if (StringUtils.equals("circle", str_type)) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                req.message = msg;
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality value is ignored.
     * When needRecycle is true the source bitmap is recycled after encoding, so the caller must
     * not use it again. Closing a ByteArrayOutputStream has no effect, and the catch block is
     * there only because close declares an exception.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // Builds the type followed by the current time in milliseconds, for example "img" plus
        // that number, so repeated shares get distinct transaction ids. A null type gives just the
        // number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void copyContentToClipboard(String content, Context context) {
        // The text is stored as a plain-text clip with the label "Label", which replaces the
        // current primary clip.
        ClipboardManager ClipMen = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        ClipMen.setPrimaryClip(mClipData);
    }

    /**
     * 获取字段值
     */
    private void GetConfigValue(String keyName) {
        RequestClient.getInstance().GetConfigValue(keyName)
                .subscribe(new ProgressSubscriber<ValueModel>(this, false) {
                    @Override
                    public void onNext(ValueModel model) {
                        // The config value is used as an image URL. Glide downloads it to a cache
                        // file tied to the application context rather than this activity, and the
                        // file's URI is then set on ivInviteBg.
                        Glide.with(NftApplication.getContext())
                                .load(model.getValue())
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        Uri uri = Uri.fromFile(resource);
                                        ivInviteBg.setImageURI(uri);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
