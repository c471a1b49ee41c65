/*
 * Shows a bottom dialog where the user edits a name and a description and picks up to three tags,
 * then reports the result through OnCallBack. The constructor receives the initial name and
 * description, the names of tags already chosen (categloy) and the full tag list (mData). onCreate
 * inflates the layout, then initView looks up the views and initData fills them and marks
 * preselected tags. LiveAttrAdapter toggles check flags directly on the shared mData list and
 * keeps the "n/3" counter in tvTagNum up to date. On either button, onClick collects the IDs of
 * checked tags: cancel reports code 0 without checks, and confirm reports code 1 only after
 * validation.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.SearchOptionModel.CategoryTagsBean.TagsBean;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择框
 */
public class MyNftsOnSellDialog extends Dialog implements View.OnClickListener {
    private RecyclerView mRecycler;
    private TextView tvTitle;
    private TextView tvCancle;
    private TextView tvSure;
    private TextView tvTagNum;

    private EditText etWorksName;
    private TextView tvWorksDes;
    private TextView tvDesInputNum;
    private EditText etWorksDesContent;

    private String strName;
    private String strId;
    /**
     * The constructor replaces this empty list with the caller's list itself, so the check flags
     * set in this dialog change the caller's TagsBean objects too.
     */
    private List<TagsBean> mData = new ArrayList<>();
    private Activity context;
    private OnCallBack mOnCallBack;

    /**
     * A reusable buffer of checked tag IDs, cleared at the start of each button press so that IDs
     * from an earlier press never carry over.
     */
    private List<String> list = new ArrayList<>();

    private LayoutInflater inflater;

    private String nftName; //名称
    private String nftDes;  //描述
    /**
     * Names, not IDs, of the tags chosen before the dialog opened. Its size seeds the counter
     * text.
     */
    private List<String> categloy;
    private String nftDesNum;
    /**
     * Lets the first convert call write the initial counter text once. Later bindings then leave
     * the counter to the click handler.
     */
    private boolean isFristEnter = true;


    public MyNftsOnSellDialog(Activity context, String nftName, String nftDes, List<String> categloy, List<TagsBean> mData, OnCallBack mOnCallBack) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mData = mData;
        this.mOnCallBack = mOnCallBack;
        this.nftName = nftName;
        this.nftDes = nftDes;
        this.categloy = categloy;
        // The inflater comes from the activity passed in, so the layout is inflated with that
        // activity's theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = inflater.inflate(R.layout.dialog_my_nfts_onsell, null);
        // The views are bound before initData runs, because initData sets listeners and text on
        // them.
        setContentView(mView);
        initView(mView);
        initData();
        // Outside taps do not close the dialog, so it ends only through the cancel or confirm
        // buttons, both of which require a callback.
        setCanceledOnTouchOutside(false);
    }

    private void initView(View mView) {
        mRecycler = (RecyclerView) mView.findViewById(R.id.mRecycler);
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        tvCancle = (TextView) mView.findViewById(R.id.tv_cancle);
        tvSure = (TextView) mView.findViewById(R.id.tv_sure);
        tvTagNum = (TextView) mView.findViewById(R.id.tv_tag_num);
        etWorksName = (EditText) mView.findViewById(R.id.et_works_name);
        tvWorksDes = (TextView) mView.findViewById(R.id.tv_works_des);
        tvDesInputNum = (TextView) mView.findViewById(R.id.tv_des_input_num);
        etWorksDesContent = (EditText) mView.findViewById(R.id.et_works_des_content);
    }

    private void initData() {
        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        etWorksName.setText(nftName);
        etWorksDesContent.setText(nftDes);

        // Each tag whose name equals any entry in categloy is checked, and flags already true are
        // left as they are. For example, tags A, B, C with categloy [C] leave only C newly
        // checked.
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < categloy.size(); j++) {
                if (StringUtils.equals(mData.get(i).getName(),categloy.get(j))) {
                    mData.get(i).setCheck(true);
                }
            }
        }

        mRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // The cast needs the runtime list to be an ArrayList. The adapter then shares mData
        // itself, so adapter positions index mData directly.
        final LiveAttrAdapter adapter = new LiveAttrAdapter((ArrayList<TagsBean>) mData);
        mRecycler.setAdapter(adapter);

        etWorksDesContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    class LiveAttrAdapter extends BaseQuickAdapter<TagsBean, BaseViewHolder> {
        private Activity mActivity;

        public LiveAttrAdapter(ArrayList<TagsBean> data) {
            super(R.layout.item_nfts_tag_list, data);
        }

        public void setActivity(Activity activity) {
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, TagsBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView cbCheck = helper.getView(R.id.cb_check);
            RelativeLayout mRelativeLayout = helper.getView(R.id.rl_item);
            tvName.setText(item.getName());

            // The first counter text comes from categloy.size(), not from counting checked flags
            // in mData.
            if (isFristEnter) {
                tvTagNum.setText("（ " + categloy.size() + "/3 )");
                isFristEnter = false;
            }


            if (item.isCheck()) {
                cbCheck.setVisibility(View.VISIBLE);
                mRelativeLayout.setBackgroundResource(R.drawable.shape_background_radius_5);
                tvName.setTextColor(context.getResources().getColor(R.color.color_ffddbc92));
            } else {
                cbCheck.setVisibility(View.GONE);
                mRelativeLayout.setBackgroundResource(R.drawable.shape_background_radius_background_color_5);
                tvName.setTextColor(context.getResources().getColor(R.color.color_79797A));
            }
            // The check mark is only an indicator. Its state is driven by item.isCheck() during
            // binding.
            cbCheck.setEnabled(false);

            // Tapping a tag counts all checked tags and then applies the three-tag limit. For
            // example, with 2 checked, tapping an unchecked tag checks it and shows "3/3". With 3
            // checked, tapping an unchecked tag shows a toast and returns unchanged, while tapping
            // a checked one unchecks it and shows "2/3".
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strName = String.valueOf(item.getName());
                    strId = String.valueOf(item.getiD());

                    int booleanNum = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (((TagsBean) mData.get(i)).isCheck()) {
                            booleanNum = booleanNum + 1;
                        }
                    }

                    if (booleanNum >= 3) {
                        // helper.getAdapterPosition() indexes mData because the adapter was built
                        // on the same list.
                        if (((TagsBean) mData.get(helper.getAdapterPosition())).isCheck()) {
                            ((TagsBean) mData.get(helper.getAdapterPosition())).setCheck(false);
                            tvTagNum.setText("（ " + (booleanNum - 1) + "/3 )");
                        } else {
                            tvTagNum.setText("（ " + (booleanNum) + "/3 )");
                            ToastUtils.showCenterToast("最多只能选取3个标签");
                            // Returning here skips notifyDataSetChanged, since no flag changed.
                            return;
                        }
                    } else {
                        if (((TagsBean) mData.get(helper.getAdapterPosition())).isCheck()) {
                            ((TagsBean) mData.get(helper.getAdapterPosition())).setCheck(false);
                            if (booleanNum >= 1) {
                                tvTagNum.setText("（ " + (booleanNum - 1) + "/3 )");
                            } else {
                                tvTagNum.setText("（ " + 0 + "/3 )");
                            }
                        } else {
                            ((TagsBean) mData.get(helper.getAdapterPosition())).setCheck(true);
                            tvTagNum.setText("（ " + (booleanNum + 1) + "/3 )");
                        }
                    }
                    // Rebinds every item so each tag's background, text colour and check mark
                    // match its updated flag.
                    notifyDataSetChanged();
                }
            });

            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strName = String.valueOf(item.getName());
                    strId = String.valueOf(item.getiD());
                    for (int i = 0; i < mData.size(); i++) {
                        if (StringUtils.equals(strName, mData.get(i).getName())) {
                            mData.get(i).setCheck(true);
                        } else {
                            mData.get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        // Both branches require a callback. Without one the buttons do nothing, and the dialog,
        // which ignores outside taps, stays open.
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (mOnCallBack != null) {
                    nftDes = etWorksDesContent.getText().toString();
                    nftName = etWorksName.getText().toString();
                    // Cancel still gathers the current text and checked tag IDs and reports them
                    // with code 0, and it performs no validation.
                    list.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isCheck()) {
                            list.add(mData.get(i).getiD());
                        }
                    }
                    // Because the array is presized to list.size(), toArray fills and returns that
                    // same array, possibly empty.
                    String[] strings = new String[list.size()];
                    String[] cancleFlag = list.toArray(strings);
                    mOnCallBack.callBack(0, cancleFlag, nftDes, nftName);
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                if (mOnCallBack != null) {
                    nftDes = etWorksDesContent.getText().toString();
                    nftName = etWorksName.getText().toString();
                    list.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isCheck()) {
                            list.add(mData.get(i).getiD());
                        }
                    }
                    String[] strings = new String[list.size()];
                    String[] cancleFlag = list.toArray(strings);
                    // Checks run in this order: name, then description, then at least one tag.
                    // Only the first failure is toasted, and the dialog stays open for correction.
                    if (!StringUtils.isNotEmpty(nftName, true)) {
                        ToastUtils.showCenterToast("请填写名称");
                    } else if (!StringUtils.isNotEmpty(nftDes, true)) {
                        ToastUtils.showCenterToast("请填写描述");
                    } else if (cancleFlag.length == 0) {
                        ToastUtils.showCenterToast("请选择标签");
                    } else {
                        mOnCallBack.callBack(1, cancleFlag, nftDes, nftName);
                        dismiss();
                    }
                }
                break;

        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show(), by which point onCreate has set the
        // content. The height is a fixed 1200 pixels, not dp, so its physical size varies with
        // screen density.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 1200;

        // Clearing the decor padding together with MATCH_PARENT width lets the sheet span the full
        // screen width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface OnCallBack {
        /**
         * num is 0 for cancel and 1 for confirm. tagIdList holds the IDs of checked tags, and for
         * code 1 it is never empty.
         */
        void callBack(int num, String[] tagIdList, String nftDes, String nftName);
    }

}
