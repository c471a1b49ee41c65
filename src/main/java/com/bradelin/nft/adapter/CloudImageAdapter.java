/*
 * Shows cloud images as thumbnails, each with a pick icon, in one of two modes fixed at
 * construction. Upload mode allows a single choice, kept in choosenBean and compared by name. The
 * other mode lets each bean keep its own pick flag. Tapping a row opens the full image viewer with
 * request code 101. Tapping the icon toggles the pick in place. The host then calls getUploadItem
 * or getPickedItem to read the selection.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.cloud.CloudImageActivity;
import com.bradelin.nft.ui.bean.CloudFileListModel;
import com.bradelin.nft.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudImageAdapter extends BaseQuickAdapter<CloudFileListModel.FileListBean, BaseViewHolder> {
    private boolean isUpload;
    /**
     * Null when no upload pick exists. A name match, not object identity, decides which rows show
     * as picked.
     */
    private CloudFileListModel.FileListBean choosenBean;

    public CloudImageAdapter(boolean isUpload) {
        super(R.layout.item_cloud_image);
        this.isUpload = isUpload;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CloudFileListModel.FileListBean fileListBean) {
        ImageView image = baseViewHolder.getView(R.id.iv_cloud_pic);
        // The grid loads the thumbnail URL. The full path is used only when the viewer is opened.
        Glide.with(mContext)
                .load(fileListBean.getThumbnailURL())
                .into(image);
        ImageView icon = baseViewHolder.getView(R.id.iv_cloud_pic_pick);
        // Derived from the data on each bind, so recycled rows show the icon that belongs to their
        // current item.
        boolean picked = isUpload ? choosenBean != null && choosenBean.getName().equals(fileListBean.getName()) : fileListBean.isPick();
        Glide.with(mContext).load(picked ? R.mipmap.icon_cloud_pick : R.mipmap.protocol_unselect).into(icon);
        // The viewer gets a one-element array holding this file's path and page index 0, so it
        // opens on this image only. The upload flag is passed along too. The cast to BaseActivity
        // requires such a host, and the result returns with code 101.
        baseViewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, CloudImageActivity.class);
            intent.putExtra("images", new String[]{fileListBean.getPath()});
            intent.putExtra("isUpload", isUpload);
            intent.putExtra("page", 0);
            ((BaseActivity) mContext).startActivityForResult(intent, 101);
        });
        // The icon's own listener takes its taps, so picking does not also open the viewer.
        icon.setOnClickListener(v -> {
            if (isUpload) {
                pickUploadFile(fileListBean, icon);
            } else {
                pickDeleteFile(fileListBean, icon);
            }
        });
    }

    /**
     * Returns the paths of beans with the pick flag set, or an empty list. Only the multi-pick
     * toggle below sets that flag.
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
     * With nothing chosen, this file becomes the choice. Tapping the chosen file again, matched by
     * name, clears it. Tapping any other file keeps the current choice and shows a toast saying
     * only one file may be chosen.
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
     * Toggles the flag on the bean itself, so later binds and getPickedItem see the same state.
     * Only this icon is redrawn.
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
