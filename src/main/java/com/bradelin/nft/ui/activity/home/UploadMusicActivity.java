/*
 * Lets the user pick one audio file and uploads it through the Alibaba Cloud VOD upload client,
 * with a share button in the title bar. chooseMusic requests storage permission and then opens the
 * media picker. onActivityResult stores the file's path and name and calls
 * newGetUploadResourseReturn, whose reply supplies the auth, address and video id before
 * uploadVideo queues the file and starts the client. The callback built in initUploadResource
 * gives the file those credentials when it starts, refreshes them when they expire and swaps the
 * pick icon on success. clearFile resets the view and every stored upload field.
 */
package com.bradelin.nft.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.GetVideoIdModel;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.HnDateUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.dialog.ShareBottomDialog;
import com.zalteren.mediapicker.data.bean.MediaInfo;
import com.zalteren.mediapicker.data.config.MediaPickerConfig;
import com.zalteren.mediapicker.data.constants.MediaPickerType;
import com.zalteren.mediapicker.feature.picker.MediaPicker;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class UploadMusicActivity extends BaseActivity {

    /**
     * Matches the permission reply to the request made in chooseMusic.
     */
    private static final int REQUEST_CODE_STORAGE = 4000;

    @BindView(R.id.iv_pick_file)
    ImageView ivPickFile;
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;


    /**
     * 上传视频ResourceReturn 返回的uploadauth
     */
    private String uploadAuth;
    /**
     * Comes from the same credentials reply as uploadAuth, and the two are handed to the file
     * together in onUploadStarted.
     */
    private String uploadAddress;
    private String vodId;
    /**
     * Set from the picked file. A non-blank vodName is also what lets onUploadTokenExpired ask for
     * fresh credentials.
     */
    private String vodName = "";
    private String vodPath = "";
    private String resourceCover = "";
    /**
     * 上传视频区域
     */
    public static String VOD_REGION = "cn-shanghai";
    /**
     * 阿里云上传视频客户端SDK
     */
    private VODUploadClient uploader;
    /**
     * 阿里云上传视频回调
     */
    private VODUploadCallback callback;
    /**
     * Created anew on each share tap, when a "url" extra is present.
     */
    ShareBottomDialog bottomDialog;
    private boolean isUploadSuccess = false;
    /**
     * Set true while onUploadTokenExpired waits for fresh credentials, so the reply resumes the
     * current upload instead of adding the file again.
     */
    private boolean isRefreshingAuth = false;
    /**
     * The file being uploaded; a credential refresh points it at the new address too.
     */
    private UploadFileInfo uploadingInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The client and its callback are created here, so they exist before any pick can start an
        // upload.
        initUploadResource();
        setShowTitleBar(false);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_music;
    }

    public void chooseMusic() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_STORAGE)
                .permission(Permission.STORAGE)
                .callback(permissionListener2)
                .start();
    }

    private PermissionListener permissionListener2 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Only the storage request from chooseMusic opens the picker; onFailed does nothing,
            // so a denied permission leaves the screen as it is.
            if (requestCode == REQUEST_CODE_STORAGE) {
                // Audio only, one file at most, and no larger than 5 * 1024 * 1024 = 5,242,880
                // bytes.
                MediaPicker.init(UploadMusicActivity.this).setMediaPickerConfig(new MediaPickerConfig.Builder()
                        .setMediaPickerType(MediaPickerType.TYPE_AUDIO)  // 设置媒体资源类型，不要选择多种类型，否则容易奔溃
                        .setLimitSize(5 * 1024 * 1024)  // 设置图片或视频最大的大小，单位：Bytes
                        .setMaxSelectMediaCount(1)  // 设置支持选择的最大媒体资源数量，为1时，表示只允许单选
                        .build())
                        .pick();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    /**
     * 挑选音频文件回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("resultCode:", "" + resultCode);
        Log.w("requestCode:", "" + requestCode);
        // Canceled or empty results are ignored. Only requestCode 1 is read, and only its first
        // picked item, if that item is audio.
        if (data == null) return;
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            ArrayList<MediaInfo> mediaInfoList = data.getParcelableArrayListExtra("EXTRA_picked_media_list");
            if (mediaInfoList != null && mediaInfoList.size() > 0) {
                if (mediaInfoList.get(0).getType().equals(MediaPickerType.TYPE_AUDIO)) {
                    vodPath = mediaInfoList.get(0).getFilePath();
                    vodName = mediaInfoList.get(0).getName();
                    String musicName = HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase() + CommonUtils.createRandom(false, 5) + vodName.substring(vodName.lastIndexOf(""), vodName.length());
                    if (StringUtils.isNotEmpty(vodName, true)) {
                        // Clearing the flag makes the coming reply start a new upload rather than
                        // resume an earlier one.
                        isRefreshingAuth = false;
                        newGetUploadResourseReturn(vodName);
                    }
                }
            }
        }
    }

    /**
     * Requests credentials for the named file. On a reply with a non-blank video id, it stores
     * auth, address and id, then starts the upload. onUploadTokenExpired calls it again, and that
     * reply resumes the current upload instead.
     */
    public void newGetUploadResourseReturn(String fileName) {
        RequestClient.getInstance().newUploadResourseReturn(fileName)
                .subscribe(new ProgressSubscriber<GetVideoIdModel>(this, false) {
                    @Override
                    public void onNext(GetVideoIdModel model) {
                        // A null reply leaves every field unchanged.
                        if (model != null) {
                        uploadAuth = model.getUploadAuth();
                        uploadAddress = model.getUploadAddress();
                        vodId = model.getVideoId();
                        // The flag is cleared before resuming, so the reply for the next pick
                        // takes the upload branch again.
                        if (isRefreshingAuth) {
                            isRefreshingAuth = false;
                            // A fresh reply names a new video, so the file takes its address too.
                            uploader.setUploadAuthAndAddress(uploadingInfo, uploadAuth, uploadAddress);
                            uploader.resumeWithAuth(uploadAuth);
                        } else if (StringUtils.isNotEmpty(vodId, true)){
                            UploadMusicActivity.this.uploadVideo();
                        }
                    }
                    }
                });
    }

    /**
     * 阿里云SDK上传视频
     */
    private void uploadVideo() {
        // onUploadStarted reads uploadAuth and uploadAddress when this file begins.
        // newGetUploadResourseReturn stores this reply's values before calling here.
        uploader.addFile(vodPath, getVodInfo());
        uploader.start();
    }

    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        // Title and description are both built from the local file path.
        vodInfo.setTitle("标题：" + vodPath);
        vodInfo.setDesc("描述：" + vodPath);
        vodInfo.setCateId(0);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("http://api.artchain.example/" + resourceCover);
        List<String> tagList = new ArrayList<>();
        tagList.add("标签");
        vodInfo.setTags(tagList);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * 上传视频到阿里云初始化
     */
    private void initUploadResource() {
        //上传客户端初始化
        uploader = new VODUploadClientImpl(getApplicationContext());
        // 设置区域为中国
        uploader.setRegion(VOD_REGION);
        //默认开启断点续传
        uploader.setRecordUploadProgressEnabled(true);

        /**
         * 上传执行的回调
         */
        callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // After a success the pick area shows the music icon, and the delete button
                // appears so the file can be cleared.
                isUploadSuccess = true;
                Glide.with(UploadMusicActivity.this).load(R.mipmap.icon_upload_music).into(ivPickFile);
                ivDeleteImg.setVisibility(View.VISIBLE);
            }

            /**
             * 当上传的视频失败时进行回调
             *
             * @param info 上传到服务器的文件信息和相关编辑信息
             * @param code 上传错误的错误码
             * @param message 上传错误的错误消息
             */
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Log.i("张三", "上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            }

            /**
             * 在凭证过期时进行回调，需要重新获取凭证
             */
            @Override
            public void onUploadTokenExpired() {
                // Fresh credentials are requested only when vodName is non-blank, and their reply
                // resumes the upload. Otherwise the resume below uses uploadAuth as it stands when
                // the 1500 ms delay ends.
                if (StringUtils.isNotEmpty(vodName, true)) {
                    isRefreshingAuth = true;
                    newGetUploadResourseReturn(vodName);
                } else {
                //延迟1.5s，等待访问凭证更新完成
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //使用更新后的凭证恢复上传
                        uploader.resumeWithAuth(uploadAuth);
                    }
                }, 1500);
                }

            }

            @Override
            public void onUploadRetry(String code, String message) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            /**
             * 当文件开始上传时回调，设置上传凭证和上传地址
             */
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Kept so a later credential refresh can point this same file at the new address.
                uploadingInfo = info;
                uploader.setUploadAuthAndAddress(info
                        , uploadAuth, uploadAddress);
            }
        };
        // Registers the callback; every upload event on this screen arrives through it.
        uploader.init(callback);
    }

    @Override
    public void getInitData() {
        // The text is emptied so that only the share icon background shows in the second subtitle
        // slot.
        setShowSubTitle2(true);
        mSubtitle2.setText("");
        mSubtitle2.setBackgroundResource(R.mipmap.icon_goods_title_share);
        mSubtitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "分享");
                // The extras are read on each tap. Without a "url" extra the tap does nothing.
                String pic = getIntent().getStringExtra("pic");
                String url = getIntent().getStringExtra("url");
                if (!StringUtils.isEmpty(url)) {
                    bottomDialog = ShareBottomDialog.newInstance(pic, url, "ARTCHAIN", "520“链”上说爱你，数字藏品全民共创，赢取10w+红包大奖！", null);
                    bottomDialog.show(getSupportFragmentManager(), "share");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // uploader is set only in initUploadResource, hence the null check. Stopping and clearing
        // here ends any running or queued upload along with the screen.
        if (uploader != null) {
            uploader.stop();
            uploader.clearFiles();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_pick_file, R.id.iv_delete_img, R.id.btn_upload_music})
    public void onViewClicked(View view) {
        // Only the pick and delete views have a case here.
        switch (view.getId()) {
            case R.id.iv_pick_file:
                chooseMusic();
                break;
            case R.id.iv_delete_img:
                clearFile();
                break;
        }
    }

    /**
     * Restores the empty pick image, hides the delete button and blanks every upload field. Once
     * vodName is blank, a later token expiry takes the delayed-resume branch instead of requesting
     * new credentials.
     */
    private void clearFile() {
        Glide.with(this).load(R.drawable.pic_upload).into(ivPickFile);
        ivDeleteImg.setVisibility(View.GONE);
        isUploadSuccess = false;
        uploadAuth = "";
        uploadAddress = "";
        vodId = "";
        vodName = "";
        vodPath = "";
        resourceCover = "";
    }
}
