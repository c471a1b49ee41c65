/*
 * Lists cloud audio files and lets the user pick them in one of two modes fixed at construction.
 * In upload mode, at most one file is held in choosenBean and matched to rows by name. In the
 * other mode, each bean carries its own pick flag, so any number can be chosen. Tapping a row
 * opens the player screen with request code 101. Tapping the check icon toggles the pick in place
 * by reloading the icon image. The host reads the choice through getUploadItem or getPickedItem,
 * depending on the mode.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.cloud.CloudAudioActivity;
import com.bradelin.nft.ui.bean.CloudFileListModel;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CloudAudioAdapter extends BaseQuickAdapter<CloudFileListModel.FileListBean, BaseViewHolder> {
    private boolean isUpload;
    /**
     * The single upload pick; null means nothing is chosen. Rows match it by name, so files
     * sharing a name show as picked together.
     */
    private CloudFileListModel.FileListBean choosenBean;

    public CloudAudioAdapter(boolean isUpload) {
        super(R.layout.item_cloud_audio);
        this.isUpload = isUpload;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CloudFileListModel.FileListBean fileListBean) {
        ImageView icon = baseViewHolder.getView(R.id.iv_cloud_audio_pick);
        // The pick state is recomputed from the data on every bind. A recycled row therefore never
        // keeps the icon of its previous item.
        boolean picked = isUpload ? (choosenBean != null && choosenBean.getName().equals(fileListBean.getName())) : fileListBean.isPick();
        Glide.with(mContext).load(picked ? R.mipmap.icon_cloud_pick : R.mipmap.protocol_unselect).into(icon);
        baseViewHolder.setText(R.id.tv_audio_name, fileListBean.getName());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // lastModified is read as seconds and scaled to milliseconds using long math. It is then
        // shown as year-month-day in the device locale.
        baseViewHolder.setText(R.id.tv_audio_time, simpleDateFormat.format(new Date(fileListBean.getLastModified() * 1000L)));
        baseViewHolder.setText(R.id.tv_audio_size, FileUtils.getNetFileSizeDescription(fileListBean.getSize()));
        // The cast requires the adapter to be shown inside a BaseActivity. That activity receives
        // the result with request code 101.
        baseViewHolder.itemView.setOnClickListener(v -> ((BaseActivity)mContext).startActivityForResult(new Intent(mContext, CloudAudioActivity.class).putExtra("playUrl", fileListBean.getPath()), 101));
        // The icon has its own listener, so a tap on it toggles the pick and does not open the
        // player through the row listener.
        icon.setOnClickListener(v -> {
            if (isUpload) {
                pickUploadFile(fileListBean, icon);
            } else {
                pickDeleteFile(fileListBean, icon);
            }
        });
    }

    /**
     * Returns the paths of beans whose pick flag is set, or an empty list if none are set. Only
     * the delete-mode toggle changes that flag.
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
     * There are three cases. If nothing is chosen, this file becomes the choice. If the chosen
     * file has the same name, the choice is cleared. Otherwise the choice stays as it is, and a
     * toast says only a single file may be chosen. Only the tapped icon is redrawn.
     */
    private void pickUploadFile(CloudFileListModel.FileListBean fileListBean, ImageView icon) {
        if (choosenBean == null) {
            choosenBean = fileListBean;
            Glide.with(mContext).load(R.mipmap.icon_cloud_pick).into(icon);
        } else if (choosenBean.getName().equals(fileListBean.getName())) {
            choosenBean = null;
            Glide.with(mContext).load(R.mipmap.protocol_unselect).into(icon);
        } else {
            ToastUtils.showToastShort("只能选择单个文件");
        }
    }

    /**
     * Flips the bean's own flag and redraws only this icon. The flag survives rebinding because
     * convert reads it back.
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
