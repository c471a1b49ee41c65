/*
 * Binds media items into a picker list, where each row shows a thumbnail from
 * MediaPicker.getImageEngine(), a check box and a size label. Check box clicks go to the inherited
 * handleItemChecked. Binding also adds or removes the item's info in the inherited mSelectedList
 * to match its checked flag. bytes2kb formats the size shown.
 */
package com.zalteren.mediapicker.feature.main.detail;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalteren.mediapicker.R;
import com.zalteren.mediapicker.data.bean.MediaAdapterItem;
import com.zalteren.mediapicker.feature.picker.MediaPicker;
import com.zalteren.mediapicker.ui.adapter.BaseMediaPickerAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

class MediaPickerMainAdapter extends BaseMediaPickerAdapter<MediaAdapterItem, BaseViewHolder> {

    MediaPickerMainAdapter(int layoutResId, List<MediaAdapterItem> data, BaseMediaPickerAdapter.OnItemSelectChangedListener listener) {
        super(layoutResId, data, listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MediaAdapterItem item) {
        if (helper == null || item == null) return;
        // addOnClickListener routes taps on the thumbnail to the adapter's child-click listener
        // instead of handling them here.
        helper.setChecked(R.id.cb_mp_media_item_check, item.isChecked())
                .addOnClickListener(R.id.iv_mp_media_item_show);
        AppCompatCheckBox checkBox = helper.getView(R.id.cb_mp_media_item_check);
        AppCompatImageView imageView = helper.getView(R.id.iv_mp_media_item_show);
        AppCompatTextView tvContent = helper.getView(R.id.tv_mp_media_item_content);
        helper.setOnClickListener(R.id.cb_mp_media_item_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so the anonymous listener acts on the item bound to this row at
                // this moment.
                handleItemChecked((CompoundButton) v, item);
            }
        });
        // Without info there is no file path, so no image is requested.
        if (imageView != null && item.getInfo() != null) {
            MediaPicker.getImageEngine().showImage(mContext, new File(item.getInfo().getFilePath()),
                    R.drawable.mp_media_placeholder, R.drawable.mp_media_error, imageView);
        }
        //Handle checked media info.
        if (item.isChecked()) {
            // Each bind brings mSelectedList in line with the item's checked flag.
            mSelectedList.add(item.getInfo());
        } else {
            mSelectedList.remove(item.getInfo());
        }
        // Items without info show an empty label.
        tvContent.setText(item.getInfo() != null ? bytes2kb(item.getInfo().getSize()) : "");

    }

    /**
     * 1024 cubed is 1073741824, which still fits in an int.
     */
    private static final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
    private static final int MB = 1024 * 1024;//定义MB的计算常量
    private static final int KB = 1024;//定义KB的计算常量

    /**
     * Picks the largest unit the size reaches and formats it with one decimal; for 1536 bytes,
     * 1536/GB and 1536/MB are 0 and 1536/KB is 1, so 1536/1024f = 1.5 gives "1.5KB", while sizes
     * under 1024 print as whole bytes, such as "500B".
     */
    public static String bytes2kb(long bytes) {
        // The pattern "###.0" keeps one fractional digit, so exactly 1048576 bytes gives "1.0MB".
        DecimalFormat format = new DecimalFormat("###.0");
        // Integer division of the long picks the unit before any float division happens.
        if (bytes / GB >= 1) {
            return format.format((float) bytes / GB) + "GB";
        } else if (bytes / MB >= 1) {
            return format.format((float) bytes / MB) + "MB";
        } else if (bytes / KB >= 1) {
            return format.format((float) bytes / KB) + "KB";
        } else {
            return bytes + "B";
        }
    }
}
