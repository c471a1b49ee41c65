// Stand-in for the media-picker module's BaseMediaPickerAdapter: a BRVAH adapter that keeps the
// list of checked MediaInfo and reports check changes to a listener.
package com.zalteren.mediapicker.ui.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalteren.mediapicker.data.bean.MediaAdapterItem;
import com.zalteren.mediapicker.data.bean.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaPickerAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface OnItemSelectChangedListener {
        void onItemSelectChanged(List<MediaInfo> selectedList);
    }

    protected List<MediaInfo> mSelectedList = new ArrayList<>();
    private final OnItemSelectChangedListener mListener;

    public BaseMediaPickerAdapter(int layoutResId, List<T> data, OnItemSelectChangedListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    /** Records the new checked state of the item shown by the button and tells the listener. */
    protected void handleItemChecked(CompoundButton button, MediaAdapterItem item) {
        if (button == null || item == null) return;
        boolean checked = button.isChecked();
        item.setChecked(checked);
        MediaInfo info = item.getInfo();
        if (checked) {
            if (info != null && !mSelectedList.contains(info)) mSelectedList.add(info);
        } else {
            mSelectedList.remove(info);
        }
        if (mListener != null) mListener.onItemSelectChanged(mSelectedList);
    }
}
