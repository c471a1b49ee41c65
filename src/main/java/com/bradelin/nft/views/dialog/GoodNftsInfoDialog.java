/*
 * Shows an NFT's chain record in a bottom sheet: number, title, address, hash, block time, chain
 * and certificate image. newInstance puts the nft id into the arguments. onCreateView inflates the
 * layout, and initView reads the id, asks NftDetailRelativePresenter for the goods part info and
 * looks up the views. The presenter answers through INftDetailRelativeView, where only
 * onNewGetGoodsPartInfoSuccess acts by filling the views. Touching mViewDis or the area outside
 * the window closes the sheet.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.NftsPartInfoModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.ui.presenter.NftDetailRelativePresenter;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * 描述:Dialog_查看nft信息
 */
public class GoodNftsInfoDialog extends DialogFragment implements INftDetailRelativeView {
    private static final String TAG = "AnchorHandleDialog";
    private View view;

    private BaseActivity mActivity;
    private TextView tvNftsNum;
    private TextView tvNftsName;
    private TextView tvNftsAddress;
    private TextView tvNftsHash;
    private TextView tvNftsTime;
    private TextView tvNftsLocation;

    private FrescoImageView fivCoverCerti;
    private View mViewDis;
    private TextView tvTitle;

    /**
     * Null when no arguments were given; it is still sent to the presenter.
     */
    private String nftId;
    private NftDetailRelativePresenter nftDetailRelativePresenter;

    public static GoodNftsInfoDialog newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("nftId", id);
        GoodNftsInfoDialog fragment = new GoodNftsInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every instance gets no title bar and the bottom-sheet style, applied before the dialog
        // is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // The cast requires the host to be a BaseActivity.
        this.mActivity = (BaseActivity) getActivity();
        view = View.inflate(mActivity, R.layout.dialog_goods_nfts_info, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Three quarters of the screen height, computed in integers: a 2400 px screen gives 1800
        // px, full width and pinned to the bottom.
        lp.height = ScreenUtils.getScreenHeight(mActivity) * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView(View view) {
        if (getArguments() != null) {
            nftId = getArguments().getString("nftId");
        }
        nftDetailRelativePresenter = new NftDetailRelativePresenter(mActivity);
        nftDetailRelativePresenter.setmINftDetailRelativeView(this);
        // One request is sent each time the view is created.
        nftDetailRelativePresenter.newGetGoodsPartInfo(nftId);

        tvNftsNum = view.findViewById(R.id.tv_nfts_num);
        tvNftsName = view.findViewById(R.id.tv_nfts_name);
        tvNftsAddress = view.findViewById(R.id.tv_nfts_address);
        tvNftsHash = view.findViewById(R.id.tv_nfts_hash);
        tvNftsTime = view.findViewById(R.id.tv_nfts_time);
        tvNftsLocation = view.findViewById(R.id.tv_nfts_location);
        fivCoverCerti = view.findViewById(R.id.fiv_cover_certi);
        mViewDis = view.findViewById(R.id.mViewDis);
        tvTitle = view.findViewById(R.id.tv_title);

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
     * The dialog needs only the part info, so this callback and the detail, artist, follow, file,
     * collect and like callbacks below are empty.
     */
    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel data) {

    }

    @Override
    public void onNewGetGoodsPartInfoSuccess(NftsPartInfoModel data) {
        // A blank or empty value shows "--", so every one of these four rows has text.
        tvNftsNum.setText(StringUtils.isNotEmpty(data.getID(), true) ? data.getID() : "--");
        tvNftsName.setText(StringUtils.isNotEmpty(data.getTitle(), true) ? data.getTitle() : "--");
        tvNftsAddress.setText(StringUtils.isNotEmpty(data.getProductAddress(), true) ? data.getProductAddress() : "--");
        tvNftsHash.setText(StringUtils.isNotEmpty(data.getHash(), true) ? data.getHash() : "--");

        // A block time of 0 counts as unset: the time view keeps its layout text instead of
        // showing the start of the epoch.
        if (!StringUtils.equals(String.valueOf(data.getBlockTime()), "0")) {
            // The stamp is handed to TimeUtils.stampToDateTime2 as text, which formats it for
            // display.
            tvNftsTime.setText(TimeUtils.stampToDateTime2(String.valueOf(data.getBlockTime())));
        }

        // No fallback here: a null chain name leaves the row empty, because TextView shows null as
        // empty text.
        tvNftsLocation.setText(data.getBlockchain());

        // The certificate URL goes straight to the Fresco view, with no placeholder image.
        fivCoverCerti.setImageURI(data.getCertUrl());
    }

    @Override
    public void onNewArtistDetailSuccess(ArtistDetailModel data) {

    }

    @Override
    public void onNewFollowArtistSuccess(Object data) {

    }

    @Override
    public void onNewCancleFollowArtistSuccess(Object data) {

    }

    @Override
    public void onNewGetFileResourceSuccess(Object data) {

    }

    @Override
    public void onCollectSuccess(Object data) {

    }

    @Override
    public void onCancelCollectSuccess(Object data) {

    }

    @Override
    public void onLikeSuccess(Object data) {

    }

    @Override
    public void onCancelLikeSuccess(Object data) {

    }
}
