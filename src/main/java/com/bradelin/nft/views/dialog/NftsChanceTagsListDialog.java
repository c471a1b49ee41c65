/*
 * Shows a category's tags as a checkable list and hands the picked subset back through OnCallBack.
 * The constructor replaces null lists with empty ones. onCreate builds one name per tag in the
 * order of tags and ticks the names found in selectedNames, and onClick reads the ticks back by
 * position. That shared index across tags, the adapter rows and the ListView check states keeps
 * names and ids aligned, and the callback fires before dismiss.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.SearchOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice list of the tags of a category. It opens with the tags whose names are in
 * selectedNames ticked. Confirm reports type 1 with the ticked names and ids (index-aligned, in
 * list order); cancel reports type 0 with empty arrays.
 */
public class NftsChanceTagsListDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private List<String> selectedNames;
    private List<SearchOptionModel.CategoryTagsBean.TagsBean> tags;
    private ListView lvTags;

    /**
     * @param selectedNames names to tick at start; may be null
     * @param tags          the category's tags; null or empty shows an empty note
     */
    public NftsChanceTagsListDialog(Activity context, List<String> selectedNames,
                                    List<SearchOptionModel.CategoryTagsBean.TagsBean> tags, OnCallBack mOnCallBack) {
        super(context, R.style.DialogsCenter);
        this.context = context;
        // Null becomes an empty list so onCreate can call contains without a check. Matching is by
        // name, so every tag whose name appears here is ticked, repeated names included.
        this.selectedNames = selectedNames == null ? new ArrayList<String>() : selectedNames;
        // An empty list here leads onCreate to hide the ListView and show the empty note instead.
        this.tags = tags == null ? new ArrayList<SearchOptionModel.CategoryTagsBean.TagsBean>() : tags;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_nfts_chance_tags_list, null);
        setContentView(view);
        lvTags = view.findViewById(R.id.lv_tags);
        view.findViewById(R.id.tv_tags_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_tags_confirm).setOnClickListener(this);

        List<String> names = new ArrayList<>();
        for (SearchOptionModel.CategoryTagsBean.TagsBean tag : tags) {
            names.add(tag.getName());
        }
        // Row i of the adapter is tags.get(i), which onClick relies on when it maps check states
        // back to ids.
        lvTags.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names));
        // This must come before setItemChecked, because ListView ignores setItemChecked while its
        // choice mode is none, and no starting ticks would show.
        lvTags.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < names.size(); i++) {
            lvTags.setItemChecked(i, selectedNames.contains(names.get(i)));
        }
        if (names.isEmpty()) {
            lvTags.setVisibility(View.GONE);
            view.findViewById(R.id.tv_tags_empty).setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four fifths of the screen width, so 1080 px gives 864 px; the height follows the
        // content.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tags_confirm:
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // The loop walks tags rather than the view's checked array, so the ticked names
                // and ids come out in list order at matching indexes. With no tags both arrays are
                // empty, but the type is still 1.
                for (int i = 0; i < tags.size(); i++) {
                    if (lvTags.isItemChecked(i)) {
                        names.add(tags.get(i).getName());
                        ids.add(tags.get(i).getiD());
                    }
                }
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1, names.toArray(new String[0]), ids.toArray(new String[0]));
                }
                dismiss();
                break;
            case R.id.tv_tags_cancel:
                if (mOnCallBack != null) {
                    // Cancel reports empty arrays whatever is ticked at that moment.
                    mOnCallBack.callBack(0, new String[0], new String[0]);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCallBack {
        /**
         * @param type                   1 confirmed, 0 cancelled
         * @param selectedNameStringamp ticked tag names
         * @param selectedIDStringamp   their ids, same order
         */
        void callBack(int type, String[] selectedNameStringamp, String[] selectedIDStringamp);
    }
}
