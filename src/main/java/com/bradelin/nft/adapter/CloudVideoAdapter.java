/*
 * Lists cloud video files with their name, date, size and a pick icon, in one of two modes set at
 * construction. Upload mode keeps one choice in choosenBean, matched to rows by name. The other
 * mode stores a pick flag on each bean and allows several files. Tapping a row opens the video
 * player with the file path and request code 101. Tapping the icon toggles the pick in place. The
 * host reads the result with getUploadItem in upload mode, or with getPickedItem otherwise.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.cloud.CloudVideoActivity;
import com.bradelin.nft.ui.bean.CloudFileListModel;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CloudVideoAdapter extends BaseQuickAdapter<CloudFileListModel.FileListBean, BaseViewHolder> {
    private boolean isUpload;
    /**
     * The one upload pick, or null when none is chosen. Because rows are compared by name, two
     * files with equal names both show as picked.
     */
    private CloudFileListModel.FileListBean choosenBean;
    
    public CloudVideoAdapter(boolean isUpload) {
        super(R.layout.item_cloud_video);
        this.isUpload = isUpload;
    }
    
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CloudFileListModel.FileListBean fileListBean) {
        ImageView icon = baseViewHolder.getView(R.id.iv_cloud_video_pick);
        // Computed from the data on every bind, so a recycled row drops the pick icon of its
        // previous item.
        boolean picked = isUpload ? choosenBean != null && choosenBean.getName().equals(fileListBean.getName()) : fileListBean.isPick();
        Glide.with(mContext).load(picked ? R.mipmap.icon_cloud_pick : R.mipmap.protocol_unselect).into(icon);
        baseViewHolder.setText(R.id.tv_video_name, fileListBean.getName());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // lastModified is treated as seconds. Multiplying by 1000L gives milliseconds in long
        // math: for example, 60 becomes 60000. It is then formatted as year-month-day in the
        // device locale.
        baseViewHolder.setText(R.id.tv_video_time, simpleDateFormat.format(new Date(fileListBean.getLastModified() * 1000L)));
        baseViewHolder.setText(R.id.tv_video_size, FileUtils.getNetFileSizeDescription(fileListBean.getSize()));
        // The host must be a BaseActivity for this cast to succeed. It receives the player's
        // result with request code 101.
        baseViewHolder.itemView.setOnClickListener(v -> ((BaseActivity)mContext).startActivityForResult(new Intent(mContext, CloudVideoActivity.class).putExtra("playUrl", fileListBean.getPath()), 101));
        // A separate listener on the icon consumes its taps, so picking does not start playback.
        icon.setOnClickListener(v -> {
            if (isUpload) {
                pickUploadFile(fileListBean, icon);
            } else {
                pickDeleteFile(fileListBean, icon);
            }
        });
    }
    
    /**
     * Walks all loaded beans and returns the paths of those flagged as picked. With no picks, the
     * list is empty.
     */
    public List<String> getPickedItem() {
        List<String> picked = new ArrayList<>();
        for (CloudFileListModel.FileListBean fileListBean : getData()) {
            if (fileListBean.isPick()) {
                picked.add(fileListBean.getPath());
            }
        }
        return picked;
    }
    
    public CloudFileListModel.FileListBean getUploadItem() {
        return choosenBean;
    }
    
    /**
     * If no file is chosen, this one is selected. If this file has the chosen file's name, the
     * choice is cleared. Any other file leaves the choice unchanged and shows a toast saying only
     * a single file can be chosen. Only the tapped icon is redrawn.
     */
    private void pickUploadFile(CloudFileListModel.FileListBean fileListBean, ImageView icon) {
        if (choosenBean == null) {
            choosenBean = fileListBean;
            Glide.with(mContext).load(R.mipmap.icon_cloud_pick).into(icon);
        } else {
            if (choosenBean.getName().equals(fileListBean.getName())) {
                choosenBean = null;
                Glide.with(mContext).load(R.mipmap.protocol_unselect).into(icon);
            } else {
                ToastUtils.showToastShort("只能选择单个文件");
            }
        }
    }
    
    /**
     * Flips the bean's own flag and updates just this icon. The new state persists across binds
     * because convert reads the flag.
     */
    private void pickDeleteFile(CloudFileListModel.FileListBean fileListBean, ImageView icon) {
        if (fileListBean.isPick()) {
            fileListBean.setPick(false);
            Glide.with(mContext).load(R.mipmap.protocol_unselect).into(icon);
        } else {
            fileListBean.setPick(true);
            Glide.with(mContext).load(R.mipmap.icon_cloud_pick).into(icon);
        }
    }
}
