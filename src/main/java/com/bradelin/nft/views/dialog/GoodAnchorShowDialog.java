/*
 * Shows an artist's profile in a bottom sheet and lets the user follow or unfollow that artist.
 * newInstance stores artistId and userId in the arguments. initView reads them back, asks
 * ArtistRelativePresenter for the artist detail and wires up the touch and click listeners. The
 * presenter answers through the IArtistRelativeView callbacks: onArtistDetailSuccess fills the
 * views and records the follow status. Each follow or unfollow success shows a toast and requests
 * the detail again, so the button is redrawn from the server's answer. Only those three callbacks
 * act; the rest are empty.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.callback.IArtistRelativeView;
import com.bradelin.nft.ui.presenter.ArtistRelativePresenter;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * 描述:Dialog_查看主播信息
 */
public class GoodAnchorShowDialog extends DialogFragment implements IArtistRelativeView {
    private static final String TAG = "AnchorHandleDialog";
    private View view;

    private BaseActivity mActivity;
    /**
     * Optional; while it is null, a touch on the dismiss area only closes the dialog.
     */
    private OnCallBackListener onCallBackListener;

    private TextView tvTitle;
    private FrescoImageView fivAnchorIcon;
    private TextView tvAnchorName;
    private TextView tvFollowAnchor;
    private TextView tvAnchorDes;
    private ImageView ivFollow;
    private LinearLayout llFollowAnchor;
    private View mViewDis;
    /**
     * Follow status held as text: "0" means not followed and any other value means followed. It
     * stays "0" until the first detail arrives, so a tap before then sends a follow request.
     */
    private String strFollowStatue = "0";
    private ArtistRelativePresenter artistRelativePresenter;
    /**
     * Identifies the artist whose detail is fetched; follow and unfollow requests use userId
     * instead.
     */
    private String artistId;
    private String userId;

    /**
     * The ids go into the arguments because arguments survive the fragment being recreated, unlike
     * plain fields. initView reads them back.
     */
    public static GoodAnchorShowDialog newInstance(String id, String userId) {
        Bundle args = new Bundle();
        args.putString("artistId", id);
        args.putString("userId", userId);
        GoodAnchorShowDialog fragment = new GoodAnchorShowDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tapping outside the window closes it. mViewDis adds the same behaviour inside the layout
        // and also notifies the listener.
        getDialog().setCanceledOnTouchOutside(true);
        // The cast requires the host to be a BaseActivity; the presenter and ScreenUtils then
        // receive it.
        this.mActivity = (BaseActivity) getActivity();
        view = View.inflate(mActivity, R.layout.dialog_goods_anchor_show, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps the integer result exact enough: a 2400 px screen
        // gives an 1800 px sheet, full width and pinned to the bottom.
        lp.height = ScreenUtils.getScreenHeight(mActivity) * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView(View view) {
        // Without arguments both ids stay null and are still passed on to the presenter.
        if (getArguments() != null) {
            artistId = getArguments().getString("artistId");
            userId = getArguments().getString("userId");
        }
        artistRelativePresenter = new ArtistRelativePresenter(mActivity);
        artistRelativePresenter.setmIArtistRelativeView(this);
        // Sent once each time the view is created; its answer fills the whole layout through
        // onArtistDetailSuccess.
        artistRelativePresenter.newArtistDetail(artistId);

        mViewDis = view.findViewById(R.id.mViewDis);
        tvTitle = view.findViewById(R.id.tv_title);
        fivAnchorIcon = view.findViewById(R.id.fiv_anchor_icon);
        tvAnchorName = view.findViewById(R.id.tv_anchor_name);
        tvFollowAnchor = view.findViewById(R.id.tv_follow_anchor);
        tvAnchorDes = view.findViewById(R.id.tv_anchor_des);
        ivFollow = view.findViewById(R.id.iv_follow);
        llFollowAnchor = view.findViewById(R.id.ll_follow_anchor);
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on the first motion event of a touch, so the sheet closes as soon as a
                // finger lands. Returning false leaves the event unconsumed.
                if (onCallBackListener != null) {
                    // 0 is the only type this dialog ever sends.
                    onCallBackListener.callBack(0);
                }
                dismiss();
                return false;
            }
        });

        llFollowAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label set here reflects the status before the request. The label that stays
                // comes from the detail fetched again in onFollowArtistSuccess or
                // onCancleFollowArtistSuccess.
                if (StringUtils.equals(strFollowStatue, "0")) {
                    tvFollowAnchor.setText("关注");
                    ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
                    llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);

                    // Follow and unfollow calls are keyed by userId, not artistId.
                    artistRelativePresenter.newFollowArtist(userId);
                } else {
                    tvFollowAnchor.setText("已关注");
                    ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
                    llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);

                    artistRelativePresenter.newCancleFollowArtist(userId);
                }
            }
        });
    }

    @Override
    public void onArtistDetailSuccess(ArtistDetailModel data) {
        // getIsFollow is turned into a string, so a value of 1 gives "1", the followed style, and
        // an unfollow on the next tap.
        strFollowStatue = String.valueOf(data.getIsFollow());

        if (StringUtils.equals(strFollowStatue, "0")) {
            tvFollowAnchor.setText("关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);
        } else {
            tvFollowAnchor.setText("已关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);
        }

        // An empty name or description falls back to a fixed placeholder text.
        tvAnchorName.setText(!StringUtils.isEmpty(data.getNickName()) ? data.getNickName() : "暂无昵称");
        tvAnchorDes.setText(!StringUtils.isEmpty(data.getArtistDescription()) ? data.getArtistDescription() : "暂无描述");

        if (StringUtils.isNotEmpty(data.getAvatar(), true)) {
            fivAnchorIcon.setImageURI(data.getAvatar());
        } else {
            fivAnchorIcon.setImageURI("res:///" + R.mipmap.icon_anchor_portrait);
        }
    }

    @Override
    public void onFollowArtistSuccess(BaseResponseModel data) {
        ToastUtils.showCenterToast("已关注");
        // The status is fetched again instead of being flipped locally, which keeps it in step
        // with the server.
        artistRelativePresenter.newArtistDetail(artistId);
    }

    @Override
    public void onCancleFollowArtistSuccess(BaseResponseModel data) {
        ToastUtils.showCenterToast("取消关注");
        artistRelativePresenter.newArtistDetail(artistId);
    }


    /**
     * This dialog only shows and toggles a follow, so the apply, search-option, follow-list and
     * error callbacks are left empty.
     */
    @Override
    public void onApplyArtistInfoSuccess(BaseResponseModel data) {

    }

    @Override
    public void onApplyArtistSuccess(BaseResponseModel model) {

    }

    @Override
    public void onApplyAgainArtistSuccess(BaseResponseModel model) {

    }

    @Override
    public void onGetSearchOptionSuccess(SearchOptionModel model) {

    }

    @Override
    public void onGetMyFollowArtistListSuccess(BaseResponseModel data) {

    }


    @Override
    public void onApplyAgainArtistError(String errorInfo) {

    }

    @Override
    public void onApplyArtistError(String errorInfo) {

    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        // The field is read at touch time, so the listener can be set any time before the user
        // touches the dismiss area.
        this.onCallBackListener = onCallBackListener;
    }

    public interface OnCallBackListener {
        void callBack(int type);
    }
}
