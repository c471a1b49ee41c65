/*
 * Bottom dialog that lists one NFT's transfer records. onCreate sets the style and recovers the id
 * after a restore, and onCreateView builds the list and starts the one request. onStart then sizes
 * the window to full width and three quarters of the screen height. The response callback switches
 * between the list and the empty view, and onDestroyView nulls the views so that a late response
 * does nothing.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.NftTransAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.NftTransModel;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;

/**
 * 底部弹出的 NFT 流转记录。Callers create it, pass the NFT id with setId, then show it.
 */
public class NftTransFragment extends DialogFragment {

    /**
     * Looked up in onCreateView; there is no ViewBinding class for this dialog.
     */
    private RecyclerView mRecycler;
    private LinearLayout llEmptyView;
    private TextView tvTransClose;

    /**
     * Taken from getActivity and cast, so the dialog must be shown from a BaseActivity or onCreate
     * throws ClassCastException.
     */
    private BaseActivity mActivity;
    private NftTransAdapter adapter;
    /**
     * Null until setId runs or a saved state supplies it; an empty value skips the request.
     */
    private String nftId;

    /**
     * The framework recreates fragments through this public no-argument constructor, so the id
     * cannot arrive here and comes back from the saved-state Bundle instead.
     */
    public NftTransFragment() {
    }

    /**
     * Sets the NFT whose records are loaded the next time the dialog is shown.
     */
    public void setId(String id) {
        this.nftId = id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which happens
        // after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        // A recreated instance starts with nftId null, so the saved value is used; an id already
        // set through setId takes priority.
        if (savedInstanceState != null && nftId == null) {
            nftId = savedInstanceState.getString("nftId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("nftId", nftId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = View.inflate(mActivity, R.layout.fragment_nft_trans, null);
        mRecycler = view.findViewById(R.id.mRecycler);
        llEmptyView = view.findViewById(R.id.ll_empty_view);
        tvTransClose = view.findViewById(R.id.tv_trans_close);
        tvTransClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new NftTransAdapter();
        adapter.bindToRecyclerView(mRecycler);

        getTransList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The multiply runs before the divide in int arithmetic: a 2400 pixel screen gives 2400 *
        // 3 / 4 = 1800, and 2401 gives 7203 / 4 = 1800.
        lp.height = ScreenUtils.getScreenHeight(mActivity) * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void getTransList() {
        // With no id, no request is made and the empty view shows at once.
        if (StringUtils.isEmpty(nftId)) {
            showEmpty(true);
            return;
        }
        RequestClient.getInstance().getNftTrans(nftId)
                .subscribe(new ProgressSubscriber<NftTransModel>(mActivity, false) {
                    @Override
                    public void onNext(NftTransModel model) {
                        // A null adapter means onDestroyView has already run, so a result that
                        // arrives after the view is gone is dropped.
                        if (adapter == null) {
                            return;
                        }
                        // Only a non-empty list replaces the rows; a null model, a null list or
                        // zero items all show the empty view.
                        if (model != null && model.getList() != null && model.getList().size() > 0) {
                            adapter.replaceData(model.getList());
                            showEmpty(false);
                        } else {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the earlier rows stay visible if there are any. With zero
                        // rows, or with the view destroyed, showEmpty(true) is called and its own
                        // null check handles the rest.
                        showEmpty(adapter == null || adapter.getItemCount() < 1);
                    }
                });
    }

    private void showEmpty(boolean empty) {
        if (llEmptyView == null || mRecycler == null) {
            return;
        }
        llEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        mRecycler = null;
        llEmptyView = null;
        tvTransClose = null;
    }
}
