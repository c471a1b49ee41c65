/*
 * Shows a dialog anchored to the bottom of the screen, with a scroll picker over a list of
 * strings, and reports the picked item to a listener when confirm is tapped. newInstance stores
 * the list and an optional current item in the arguments, and onCreate reads them and derives the
 * starting offset. onCreateView inflates and binds the layout and builds the picker adapter, and
 * onStart sets the window size and position. artType is written by the picker's scroll callback
 * and read on confirm, and setListener must be called before confirm is tapped.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import library.adapter.ScrollPickerAdapter;
import library.view.ScrollPickerView;

public class TypeDialogFragment extends DialogFragment {
    @BindView(R.id.scroll_picker_view)
    ScrollPickerView pickerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private ScrollPickerAdapter mScrollPickerAdapter;
    private List<String> stringList;
    /**
     * Index of the item the picker starts on; it stays 0 when no current item is given.
     */
    private int offset;
    private onConfirmListener listener;
    /**
     * Set only by the picker's scroll callback, and handed to the listener on confirm.
     */
    private String artType;
    private View view;
    private BaseActivity mActivity;

    /**
     * The parameter receives artType, the picked string.
     */
    public interface onConfirmListener {
        void onConfirm(String time);
    }

    public static TypeDialogFragment newInstance(ArrayList<String> param1) {
        TypeDialogFragment fragment = new TypeDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("param", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, but also records which item should start selected.
     */
    public static TypeDialogFragment newInstance(ArrayList<String> param1, String currentItem) {
        TypeDialogFragment fragment = new TypeDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("param", param1);
        args.putString("currentItem", currentItem);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(onConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentItem = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            stringList = bundle.getStringArrayList("param");
            currentItem = bundle.getString("currentItem");
        }
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        mActivity=(BaseActivity)getActivity();
        // indexOf gives the position of the first equal string. Example: for the list [A, B, C]
        // with current item B, offset becomes 1.
        if (!StringUtils.isEmpty(currentItem)) {
            offset = stringList.indexOf(currentItem);
        }
        // Any offset above 4 falls back to the first item. Example: a current item at index 6
        // makes the picker start at index 0.
        if (offset>4)offset=0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // The layout is inflated with the activity as context and no parent. bind has to come
        // before initData, because it is what fills pickerView.
        view = View.inflate(mActivity, R.layout.dialog_art_type, null);
        ButterKnife.bind(this, view);
        pickerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initData(stringList);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied each time the dialog starts: full screen width, the height of its content,
        // anchored to the bottom edge.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initData(List<String> list) {
        // The adapter gets the list, the starting offset from onCreate, and five visible rows.
        mScrollPickerAdapter = new ScrollPickerAdapter
                .ScrollPickerAdapterBuilder<String>(mActivity)
                .setDataList(list)
                .selectedItemOffset(offset)
                .visibleItemNumber(5)
                .setDivideLineColor("#00000000")
                .setItemViewProvider(null)
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View view) {

                    }
                }).setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {

                        // The scrolled view's tag must be the String item; a tag of any other type
                        // makes this cast throw ClassCastException.
                        String str = (String) view.getTag();
                        artType = str;
                    }
                }).build();
        pickerView.setAdapter(mScrollPickerAdapter);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Cancel only dismisses. Confirm first hands artType to the listener and then dismisses,
        // so the listener runs while the dialog is still showing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                listener.onConfirm(artType);
                dismiss();
                break;
        }
    }
}
