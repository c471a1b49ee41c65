/*
 * Backs a grid of upload thumbnails with a list of entities in which a trailing placeholder, whose
 * url is "add", stands for the add button. The add and set methods keep that placeholder at the
 * end while the list holds fewer than maxImgNum entries, while addVideo replaces everything with
 * one entry and no placeholder. getView draws the placeholder as a plus icon and real entries
 * through Glide, and wires each close button to removeAt and then the OnBtnClickListener. DragGrid
 * calls exchange when a drag animation ends, and getRealData filters the placeholder out for
 * callers that want only the chosen media.
 */
package com.bradelin.nft.widget.draggrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.UpLoadImageEventEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 拖拽页面适配器
 */
public class DragAdapter extends BaseAdapter {
    /**
     * Live list shared with callers through getChannelList; every add, remove and exchange mutates
     * it in place, and the constructor seeds it with the placeholder.
     */
    public List<UpLoadImageEventEntity> channelList = new ArrayList<>();
    private static final String TAG = "DragAdapter";
    private boolean isItemShow = false;
    private Context context;
    private int holdPosition;
    /**
     * Set by exchange and never cleared here, so once any reorder happens isListChanged() keeps
     * returning true.
     */
    private boolean isChanged = false;
    /**
     * Overwritten by every getView call, so these view fields refer only to the item built most
     * recently.
     */
    private EaseImageView ivImg;
    private ImageView ivPlayFlag;
    private ImageView ivClose;
    private String tag;
    private boolean isListChanged = false;
    boolean isVisible = true;
    /**
     * Limit below which a placeholder is appended. With 9: after the 8th image the size is 8,
     * which is below 9, so a placeholder follows; after the 9th the size is 9 and no placeholder
     * is added.
     */
    private int maxImgNum = 9;

    private OnBtnClickListener onBtnClickListener;

    public DragAdapter(Context context) {
        this.context = context;
        // A fresh adapter therefore shows a single add cell.
        channelList.add(new UpLoadImageEventEntity("add"));
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public UpLoadImageEventEntity getItem(int position) {
        // Returns null for an empty list; otherwise the index is passed to the list unchecked.
        if (channelList != null && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    /**
     * 获取数据的ID
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UpLoadImageEventEntity channel = getItem(position);
        //自定义视图
        View viewItem = LayoutInflater.from(context).inflate(R.layout.adapter_drag, parent, false);
        ivImg = viewItem.findViewById(R.id.iv_img);
        ivPlayFlag = viewItem.findViewById(R.id.iv_play_flag);
        ivClose = viewItem.findViewById(R.id.iv_close);

        if (channel.isVideo()) {
            ivPlayFlag.setVisibility(View.VISIBLE);
        } else {
            ivPlayFlag.setVisibility(View.GONE);
        }
        //“添加”项显示加号，不显示删除按钮
        if (!TextUtils.isEmpty(channel.getUrl()) && "add".equals(channel.getUrl())) {
            ivClose.setVisibility(View.GONE);
            ivImg.setImageResource(R.drawable.icon_public_dync_add);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            if (channel.isVideo()) {
                // Video entries are loaded with both the memory and disk caches skipped.
                Glide.with(context).load(channel.getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivImg);
            } else {
                Glide.with(context).load(channel.getUrl()).into(ivImg);
            }
        }
        // The listener captures this bind's position and entity; removeAt runs first, so onDelete
        // sees the list already shortened but still receives the removed entity.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAt(position);
                if (onBtnClickListener != null) {
                    onBtnClickListener.onDelete(position, channel);
                }
            }
        });

        return viewItem;
    }

    /**
     * Appends a placeholder before removing when the last entry is real. With 9 images and no
     * placeholder, removeAt(2) first grows the list to 10 and then removes index 2, leaving 8
     * images plus the add cell.
     */
    public void removeAt(int index) {
        //移除数据
        // 先判断是否全部移除
        if (channelList != null && channelList.size() > 0) {
            if (!"add".equals(channelList.get(channelList.size() - 1).getUrl())) {//最后一个不是“添加”按钮时，添加一个
                channelList.add(new UpLoadImageEventEntity("add"));
            }
        }
        channelList.remove(index);
        notifyDataSetChanged();
    }


    /**
     * 获取视频的一帧画面
     *
     * @param videoUrl
     * @return
     */

    public Bitmap getVideoThumb(String videoUrl) {
        // The retriever is released in finally even when setDataSource throws; a failure while
        // releasing is only logged, so it does not replace the result or the original exception.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoUrl);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                Log.w(TAG, "release retriever failed", e);
            }
        }
    }


    /**
     * 交换拖动项的位置
     *
     * @param dragPosition
     * @param dropPosition
     */
    public void exchange(int dragPosition, int dropPosition) {
        // Inserts first and removes second, so the removal index depends on direction. In
        // [A,B,C,D,E] moving 1 to 3 adds B at 4 and removes index 1, giving [A,C,D,B,E]; moving 3
        // to 1 adds D at 1 and removes index 4, giving [A,D,B,C,E].
        holdPosition = dropPosition;
        UpLoadImageEventEntity dragchannel = getItem(dragPosition);
        Log.d(TAG, "startPosition=" + dragPosition + ";endPosition=" + dropPosition);
        if (dragPosition < dropPosition) {
            channelList.add(dropPosition + 1, dragchannel);
            channelList.remove(dragPosition);
        } else {
            channelList.add(dropPosition, dragchannel);
            channelList.remove(dragPosition + 1);
        }
        isChanged = true;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 获取频道列表
     *
     * @return
     */
    public List<UpLoadImageEventEntity> getChannelList() {
        // Returns the live list, placeholder included.
        return channelList;
    }

    /**
     * 获取真实的列表数据-
     */
    public List<UpLoadImageEventEntity> getRealData() {
        // Builds a new list on each call and skips both empty urls and the placeholder.
        List<UpLoadImageEventEntity> dataList = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            UpLoadImageEventEntity eventEntity = channelList.get(i);
            if (!TextUtils.isEmpty(eventEntity.getUrl()) && !"add".equals(eventEntity.getUrl())) {
                dataList.add(eventEntity);
            }
        }
        return dataList;
    }

    /**
     * 获取真实的列表数据-的size
     */
    public int getRealSize() {
        return getRealData().size();
    }

    public boolean isRealEmpty() {
        // Unlike getRealData, this treats entries with an empty url as content; only a null list,
        // an empty list or a lone placeholder counts as empty.
        return channelList == null || channelList.isEmpty() || (channelList.size() == 1 && "add".equals(channelList.get(0).getUrl()));
    }

    /**
     * The placeholder is added only when the first entry is not a video and the size is below
     * maxImgNum, so a list that starts with a video ends up shaped like addVideo's output.
     */
    public void setListDate(List<UpLoadImageEventEntity> list) {
        channelList.clear();
        if (list == null || list.isEmpty()) {
            channelList.add(new UpLoadImageEventEntity("add"));
        } else {
            channelList.addAll(list);
            if (!channelList.get(0).isVideo()) {
                if (channelList.size() < maxImgNum) {
                    channelList.add(new UpLoadImageEventEntity("add"));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置图片
     *
     * @param urls
     */
    public void addAllImage(List<String> urls, boolean isVideo) {
        // Every url receives the same isVideo flag.
        List<UpLoadImageEventEntity> dataList = new ArrayList<>();
        for (String item : urls) {
            dataList.add(new UpLoadImageEventEntity(item, isVideo));
        }
        addAllImage(dataList);

    }

    /**
     * 设置图片
     *
     * @param dataList
     */
    public void addAllImage(List<UpLoadImageEventEntity> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Drops the last entry, which is the placeholder while the list is below maxImgNum, then
        // appends every new entry and re-adds the placeholder only if the total stays below the
        // limit.
        channelList.remove(channelList.size() - 1);
        channelList.addAll(dataList);
        if (channelList.size() < maxImgNum) {
            channelList.add(new UpLoadImageEventEntity("add"));
        }
        notifyDataSetChanged();
    }

    /**
     * 设置图片
     *
     * @param url
     */
    public void addImage(String url, boolean isVideo) {
        addImage(new UpLoadImageEventEntity(url, isVideo));
    }

    /**
     * 设置图片
     *
     * @param item
     */
    public void addImage(UpLoadImageEventEntity item) {
        if (item == null) {
            return;
        }
        // Same tail handling as the list overload: the last entry is removed before the item is
        // appended.
        channelList.remove(channelList.size() - 1);
        channelList.add(item);
        if (channelList.size() < maxImgNum) {
            channelList.add(new UpLoadImageEventEntity("add"));
        }
        notifyDataSetChanged();

    }


    /**
     * 设置视频
     *
     * @param url
     * @param imgurl
     */
    public void addVideo(String url, String imgurl, boolean isVideo) {
        addVideo(new UpLoadImageEventEntity(url, imgurl, isVideo));
    }

    /**
     * 设置视频
     *
     * @param item
     */
    public void addVideo(UpLoadImageEventEntity item) {
        if (item == null) {
            return;
        }
        // Clears the placeholder as well, leaving the video as the only entry with no add cell.
        channelList.clear();
        channelList.add(item);
        notifyDataSetChanged();

    }

    public void clear() {
        channelList.clear();
        // Resets the list to the same state the constructor creates.
        channelList.add(new UpLoadImageEventEntity("add"));
        notifyDataSetChanged();
    }

    public void setMaxImgNum(int maxImgNum) {
        // Takes effect only on the next add or set call; entries already in the list are not
        // pruned.
        this.maxImgNum = maxImgNum;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isListChanged() {
        return isListChanged;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setShowDropItem(boolean show) {
        // Only stores the flag; DragGrid toggles it around a drag.
        isItemShow = show;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        /**
         * Called after the entry has been removed, with its former position.
         */
        void onDelete(int position, UpLoadImageEventEntity source);
    }


}
