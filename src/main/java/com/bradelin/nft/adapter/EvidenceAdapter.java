/*
 * Binds the user's evidence (存证) list and drives each row's sell, delete and download actions plus
 * navigation to a type-specific detail screen. The review state decides which buttons and status
 * label are shown. A download goes through several steps: the server is asked for the file
 * resource, the response is posted to handler, and handler starts DownFileService. The adapter
 * registers itself as that service's listener, and its callbacks toggle isDownloading. The adapter
 * shares isDownloading, savePath and downloadType across all rows, so only one download is tracked
 * at a time.
 */
package com.bradelin.nft.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.server.DownFileService;
import com.bradelin.nft.ui.activity.mine.AudioEvidenceDetailActivity;
import com.bradelin.nft.ui.activity.mine.PictureEvidenceDetailActivity;
import com.bradelin.nft.ui.activity.mine.VideoEvidenceDetailActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.bean.EvidenceListModel;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.dialog.CommonDialogTip;

import java.io.File;

//存证
public class EvidenceAdapter extends BaseQuickAdapter<EvidenceListModel.ListBean, BaseViewHolder> implements DownFileService.IDownFile {
    /**
     * Overwritten with the file type from each successful resource response.
     */
    private int downloadType = 1; //1=图片；2=视频；3=音频
    /**
     * Only assigned in onDownFinish. goToDownload forwards whatever value it currently holds as
     * the "save_path" extra.
     */
    private String savePath;
    /**
     * Set when the service is started, cleared on error or finish. While it is set, download taps
     * only show a toast.
     */
    private boolean isDownloading = false;

    public EvidenceAdapter() {
        super(R.layout.item_copyright);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvidenceListModel.ListBean bean) {
        RoundCornerImageview ivArtPic = helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext()).asBitmap().load(bean.getThumbnail()).into(ivArtPic);
        helper.setText(R.id.tv_art_name, bean.getTitle());
        helper.setText(R.id.tv_art_info, bean.getDescription());
        TextView verifyState = helper.getView(R.id.tv_verify_state);
        Button sell = helper.getView(R.id.btn_sell);
        Button download = helper.getView(R.id.btn_download);
        Button delete = helper.getView(R.id.btn_delete);
        //文件类型
        ImageView fileTyeb = helper.getView(R.id.iv_file_type);
        setTypeImg(bean.getFileType(), fileTyeb);
        // State 2 (approved) shows the download and sell buttons and hides the label. States 1 (in
        // review) and 3 (failed) hide download and sell and show the delete button and a coloured
        // label. Other states change nothing.
        switch (bean.getState()) {
            case 2://已通过
                download.setVisibility(View.VISIBLE);
                sell.setVisibility(View.VISIBLE);
                verifyState.setVisibility(View.GONE);
                break;
            case 1://审核中
                download.setVisibility(View.GONE);
                sell.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                verifyState.setVisibility(View.VISIBLE);
                verifyState.setTextColor(Color.parseColor("#EEa951"));
                verifyState.setText("审核中");
                break;
            case 3://失败
                download.setVisibility(View.GONE);
                sell.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                verifyState.setVisibility(View.VISIBLE);
                verifyState.setTextColor(Color.parseColor("#f02d3c"));
                verifyState.setText("存证失败");
                break;
        }
        sell.setOnClickListener(v -> {
            //执行售卖--->填写一次完整的信息
            mContext.startActivity(new Intent(mContext, CreateNftsActivity.class)
                    .putExtra("nft_id", String.valueOf(bean.getiD())).putExtra(CreateNftsActivity.RELEASE_TYPE, 3));
        });
        //删除
        delete.setOnClickListener(v -> {
            String s = mContext.getString(R.string.delete_order_tip2);
            // The dialog calls back with 1 when the user confirms, and only then is the delete
            // request sent.
            new CommonDialogTip(((BaseActivity) mContext), s, result -> {
                if (1 == result) {
                    delete(helper, bean.getiD());
                }
            }).show();
        });
        //下载
        download.setOnClickListener(v -> {
            if (isDownloading) {
                ToastUtils.showCenterToast("文件下载中...");
                return;
            }
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The permission request is asynchronous. The resource fetch below runs straight away
            // whether or not the permission has been granted yet.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, perms, 1);
            }
            newGetFileResource(bean.getiD());
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File types 1, 4 and 5 share the picture detail screen, 2 opens video and 3 opens
                // audio. Any other type makes the tap do nothing.
                if (bean.getFileType() == 1 || bean.getFileType() == 4 || bean.getFileType() == 5) {
                    mContext.startActivity(new Intent(mContext, PictureEvidenceDetailActivity.class)
                            .putExtra("nft_id", String.valueOf(bean.getiD())).putExtra("state", bean.getState()));
                } else if (bean.getFileType() == 2) {
                    mContext.startActivity(new Intent(mContext, VideoEvidenceDetailActivity.class)
                            .putExtra("nft_id", String.valueOf(bean.getiD())).putExtra("state", bean.getState()));
                } else if (bean.getFileType() == 3) {
                    mContext.startActivity(new Intent(mContext, AudioEvidenceDetailActivity.class)
                            .putExtra("nft_id", String.valueOf(bean.getiD())).putExtra("state", bean.getState()));
                }
            }
        });
    }

    /**
     * Types 1 and 5 share the picture icon. A type outside 1–5 keeps the icon the recycled view
     * last showed.
     */
    private void setTypeImg(int fileType, ImageView img) {
        switch (fileType) {
            case 2:
                img.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                img.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            case 4:
                img.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
            case 5:
            case 1:
                img.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
        }
    }

    //删除
    final void delete(BaseViewHolder helper, String nft_id) {
        // The response body is not inspected. Any onNext counts as a successful delete.
        RequestClient.getInstance().deleteEvi(nft_id).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseResponseModel) {
                // The row is looked up by id when the response arrives, so rows removed earlier are
                // already accounted for.
                int position = -1;
                for (int i = 0; i < getData().size(); i++) {
                    if (nft_id.equals(getData().get(i).getiD())) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    // remove updates the backing list and notifies the RecyclerView of the removed
                    // position.
                    remove(position);
                }
            }
        });
    }

    public void newGetFileResource(String nft_id) {
        RequestClient.getInstance().newGetFileResource(nft_id).subscribe(new ProgressSubscriber<GetFileBean>(mContext, false) {
            @Override
            public void onNext(GetFileBean getFileBean) {
                // The download stops silently when the response or its URL is missing.
                if (getFileBean == null || !StringUtils.isNotEmpty(getFileBean.getURL(), true)) {
                    return;
                }
                getFileBean.setURL(getFileBean.getURL().replace("\\u0026", "&"));
                Message msg = new Message();
                msg.obj = getFileBean.getURL();
                // The file type arrives as a string. Integer.valueOf throws NumberFormatException
                // if it is not numeric, and the value travels to the handler as msg.what.
                msg.what = Integer.valueOf(getFileBean.getFileType());
                Bundle bundle = new Bundle();
                bundle.putString("fileSuffix", getFileBean.getFileExt());
                msg.setData(bundle);
                handler.sendMessage(msg);
                downloadType = Integer.valueOf(getFileBean.getFileType());
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so
     * handleMessage runs there after onNext posts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String fileSuffix = msg.getData().getString("fileSuffix");
            // The file name is the current timestamp string with the server's file extension
            // appended directly, with no separator added.
            String name = TimeUtils.getTimeStamp() + fileSuffix;
            String url = (String) msg.obj;
            // The ext extra is always "JPG". The category is the numeric file type as text, so
            // what 2 becomes "2".
            goToDownload(name, url, "JPG", String.valueOf(msg.what));
        }
    };

    /**
     * The busy flag and progress dialog are set after startService. The listener is registered
     * through DownFileService's static setter so the service's callbacks reach this adapter.
     */
    private void goToDownload(String name, String url, String ext, String category) {
        Intent intent = new Intent(mContext, DownFileService.class);
        intent.putExtra("file_url", url);
        intent.putExtra("save_path", savePath);
        intent.putExtra("name", name);
        intent.putExtra("ext", ext);
        intent.putExtra("category", category);
        mContext.startService(intent);
        isDownloading = true;
        CustomProgress.show(mContext, "下载中", false, null);
        DownFileService.setDownFileListener(this);
    }

    private void sendSuccess() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private void sendFailed() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onDownErrors() {
        // Clearing the flag lets the next download tap start a new request.
        isDownloading = false;
    }

    @Override
    public void onDownloading(int progress) {
        isDownloading = true;
    }

    @Override
    public void onDownFinish(String path) {
        isDownloading = false;
        // The save directory is external storage's download folder when FileUtils reports an SD
        // card. Otherwise it is DCIM/Camera on devices whose brand is "Xiaomi", or DCIM on other
        // devices.
        if (FileUtils.isHasSdcard()) {
            savePath = Environment.getExternalStorageDirectory() + "/download/";
        } else {
            if (Build.BRAND.equals("Xiaomi")) {
                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                Log.v("qwe", "002");
                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
        }
        ToastUtils.showToastLong("已下载至:" + savePath);

        // The path reported by the service is resolved inside savePath. Only an existing file is
        // sent to the media scanner, so it shows up in gallery apps.
        File file = new File(savePath, path);
        if (file.exists()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            mContext.sendBroadcast(mediaScanIntent);
        }

    }
}
