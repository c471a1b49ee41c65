/*
 * Lists the records that getNftTrans returns for one NFT, in a bottom sheet. onCreate reads the
 * nft id from the arguments. onCreateView inflates the layout, binds the annotated views with
 * ButterKnife, sets up the list and requests the records; onDestroyView unbinds them. The answer
 * either fills NftTransAdapter or, through setEmpty, switches HnLoadingLayout to its empty page.
 * Touching mViewDis or the area outside the window closes the sheet.
 */
package com.bradelin.nft.views.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.NftTransAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.NftTransModel;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.widget.HnLoadingLayout;

/**
 * 描述:Dialog_查看订单信息
 */
public class GoodNftsTransDialog extends DialogFragment {
    private static final String TAG = "AnchorHandleDialog";
    private View view;

    private BaseActivity mActivity;
    private NftTransAdapter adapter;
    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * these fields hold views only while the view exists.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mViewDis)
    View mViewDis;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_dialog)
    LinearLayout rlDialog;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.mHnLoadingLayout)
    HnLoadingLayout mHnLoadingLayout;
    private String nftId;


    public static GoodNftsTransDialog newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("nftId", id);
        GoodNftsTransDialog fragment = new GoodNftsTransDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);

        // The id is read in onCreate, which runs before onCreateView, so nftId is already set when
        // initData sends the request.
        if (getArguments() != null) {
            nftId = getArguments().getString("nftId");
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        this.mActivity = (BaseActivity) getActivity();
        view = View.inflate(mActivity, R.layout.dialog_goods_nfts_trans, null);
        // Must come before initView and initData, because both use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initView(view);

        initData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.getScreenHeight(mActivity) * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView(View view) {
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is created here, before initData runs, so the answer always has an adapter
        // to fill.
        adapter = new NftTransAdapter();
        adapter.bindToRecyclerView(mRecycler);

        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closes on the first event of a touch; returning false leaves the event
                // unconsumed.
                dismiss();
                return false;
            }
        });
    }

    /**
     * Called once each time the view is created, so a recreated view fetches the list again.
     */
    public void initData() {
        RequestClient.getInstance().getNftTrans(nftId).subscribe(new ProgressSubscriber<NftTransModel>(mActivity, false) {
            @Override
            public void onNext(NftTransModel ret) {
                // The dialog may have been closed before the answer came, its views unbound.
                if (!isAdded() || mHnLoadingLayout == null) {
                    return;
                }
                if (ret != null) {
                    // A non-empty list goes into the adapter. An empty list adds nothing, so
                    // setEmpty finds zero items and shows the empty page.
                    if (ret.getList().size() > 0) {
                        adapter.addData(ret.getList());
                    } else {
                        setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left to ProgressSubscriber; the loading layout is not changed
                // here.
                super.onError(e);
            }
        });
    }

    /**
     * 设置空数据提示
     */
    protected void setEmpty(String msg, int imgIcon) {
        // adapter is set in initView, so null means the view was never created.
        if (adapter == null) {
            return;
        }
        // With at least one item already in the adapter, the layout switches to SUCCESS instead of
        // showing the empty page.
        if (adapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.EMPTY);
            mHnLoadingLayout.setEmptyText(msg).setEmptyImage(imgIcon);//缺省页面
        } else {
            mHnLoadingLayout.setStatus(HnLoadingLayout.SUCCESS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields back to null, which is what the mHnLoadingLayout check in
        // onNext detects.
        unbinder.unbind();
    }
}
