/*
 * Shows a centered dialog that loads one NFT's detail by id and fills in its cover image, title,
 * price and up to three tags. The user can then capture the card area as a bitmap, save it to a
 * file and open a share dialog with that file. Instances come from newInstance, which stores the
 * id in the arguments. onCreateView inflates and binds the layout, then initView reads the id and
 * starts the request. onStart sizes the window, and onDestroyView releases the bound views.
 * Request callbacks check a bound field for null, so a response that arrives after unbinding
 * changes nothing.
 */
package com.bradelin.nft.views.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.ScreenShotUtil;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.widget.FrescoImageView;

import java.io.File;

public class GoodSharePictureDialog extends DialogFragment {

  private static final String TAG = "AnchorHandleDialog";

  @BindView(R.id.mViewDis)
  View mViewDis;

  @BindView(R.id.cv_view)
  CardView cvView;
  @BindView(R.id.ll_goods_tag)
  LinearLayout llGoodsTag;
  @BindView(R.id.iv_qr_code)
  ImageView ivQrCode;
  @BindView(R.id.iv_nft_logo)
  ImageView ivNftLogo;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.rl_dialog)
  RelativeLayout rlDialog;
  @BindView(R.id.fiv_anchor_icon)
  FrescoImageView fivAnchorIcon;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_tag_1)
  TextView tvTag1;
  @BindView(R.id.tv_tag_2)
  TextView tvTag2;
  @BindView(R.id.tv_tag_3)
  TextView tvTag3;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.sc_dialog)
  ScrollView scDialog;
  Unbinder unbinder;
  private BaseActivity mActivity;
  private View view;

  private String nft_id;

  /**
   * The id goes into the argument Bundle rather than a field, so it is still available when the
   * framework re-creates the fragment.
   */
  public static GoodSharePictureDialog newInstance(String nft_id) {
    Bundle args = new Bundle();
    args.putString("nft_id", nft_id);
    GoodSharePictureDialog fragment = new GoodSharePictureDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This applies the untitled BottomDialog theme before the dialog is built; setStyle has no
    // effect once the dialog exists.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    getDialog().setCanceledOnTouchOutside(true);
    // The host activity must be a BaseActivity, or this cast throws ClassCastException; it is also
    // used as the progress context and fragment manager.
    mActivity = (BaseActivity) getActivity();
    view = View.inflate(mActivity, R.layout.dialog_goods_share_picture, null);
    // Binding has to happen before initView, because every listener and the request callback reads
    // the bound fields.
    unbinder = ButterKnife.bind(this, view);
    initView(view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    // This stretches the window to full width, wraps it to its content height and centers it on
    // screen; it runs on each onStart.
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    window.setAttributes(params);
  }

  private void initView(View mView) {
    // Without arguments, no request is sent and the views keep their layout defaults.
    if (getArguments() != null) {
      nft_id = getArguments().getString("nft_id");
      newGetMyOrderOrNftsDetail(nft_id);
    }
    // Any touch on this backing view closes the dialog. Returning false leaves the event
    // unconsumed, so it still reaches other handlers.
    mViewDis.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return false;
      }
    });

    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (CommonUtils.isUsableClick()) {
          // Only rlDialog's rendered content goes into the image, not the whole window.
          Bitmap bitmapImg = CommonUtils.view2Bitmap(rlDialog);
          Environment.getExternalStorageDirectory().getPath();
          // The file name is the current time with colons, dashes and spaces stripped, so a value
          // such as 12:30:45 becomes 123045.
          String imageFile = ScreenShotUtil.saveMyBitmap(bitmapImg, TimeUtils.getNowTime().trim().replace(":", "").replace("-", "").replace(" ", ""));
          // The share dialog receives the saved file's absolute path and is shown over this one.
          ShareNewsDialog dialog = ShareNewsDialog.newInstance(new File(imageFile).getAbsolutePath());
          dialog.show(mActivity.getSupportFragmentManager(), "share");
        }
      }
    });

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  public void newGetMyOrderOrNftsDetail(String nftId) {
    RequestClient.getInstance().newGetMyOrderOrNftsDetail(nftId)
      .subscribe(new ProgressSubscriber<NftsDetailModel>(mActivity, false) {
        @Override
        public void onNext(NftsDetailModel o) {
          // fivAnchorIcon is null after unbind, so this skips updates once the view is gone; a
          // null model is ignored too.
          if (o != null && fivAnchorIcon != null) {
            if (StringUtils.isNotEmpty(o.getCoverUrl(), true)) {
              // A non-empty cover URL is loaded directly; otherwise a fixed resource URI is shown
              // instead.
              fivAnchorIcon.setImageURI(o.getCoverUrl());
            } else {
              fivAnchorIcon.setImageURI("res:///2131231077");
            }
            // A null title becomes an empty string, and an empty title is then replaced by a
            // placeholder text.
            String title = o.getTitle() == null ? "" : o.getTitle();
            // The price is shown after a fixed currency prefix and a space.
            String price = String.valueOf(o.getPrice());

            tvTitle.setText(StringUtils.isEmpty(title) ? "\u6682\u65e0\u6807\u9898" : title);
            tvPrice.setText(StringUtils.isEmpty(price) ? "\uffe5 0.00" : "\uffe5 " + price);
            if (o.getTags().size() > 0) {
              llGoodsTag.setVisibility(View.VISIBLE);
              // At most the first three tags are shown; with two tags, only tvTag1 and tvTag2 are
              // filled and made visible, and tvTag3 keeps its layout visibility.
              if (o.getTags().size() > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(o.getTags().get(0).toString());
                tvTag2.setText(o.getTags().get(1).toString());
                tvTag3.setText(o.getTags().get(2).toString());
              } else if (o.getTags().size() > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(o.getTags().get(0).toString());
                tvTag2.setText(o.getTags().get(1).toString());
              } else if (o.getTags().size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(o.getTags().get(0).toString());
              }
            } else {
              // With no tags, the whole tag row is hidden.
              llGoodsTag.setVisibility(View.GONE);
            }
          }
        }
      });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This nulls the bound fields, which is what the request callback's null check relies on;
    // calling it twice throws IllegalStateException.
    unbinder.unbind();
  }
}
