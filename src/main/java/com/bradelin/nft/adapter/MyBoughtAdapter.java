/*
 * Binds each owned NFT row: the cover image, name, text and price, a download button, and a sell
 * button whose label and action follow the item's sell state. Download runs on a new thread that
 * fetches the full-size bitmap through Glide and saves it to the album. The thread reports the
 * outcome through sendSuccess or sendFailed, which post what-code 1 or 2 to the handler field so
 * the toast is shown on that handler's looper. The sell button opens NftSellActivity for state -1,
 * asks for confirmation through showPwdDialog for state 1, and shows a toast for state 2. A
 * confirmed cancel calls the server and, on success, resets the button and sets the model's state
 * to -1, so the next tap opens the sell screen.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.arts.NftSellActivity;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.utils.ImageSaveUtil;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.util.concurrent.ExecutionException;

public class MyBoughtAdapter extends BaseQuickAdapter<MyNftModel.MyNft, BaseViewHolder> {

    /**
     * Holds the dialog built by the latest showPwdDialog call. Its button callbacks dismiss
     * whichever dialog this field points to when they run.
     */
    private OneLineDialog cancelSellDialog;

    public MyBoughtAdapter() {
        // Every row is inflated from item_my_nft_bought, and convert fills it on each bind.
        super(R.layout.item_my_nft_bought);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNftModel.MyNft myNft) {
        RoundCornerImageview imageview = helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext())
                .asBitmap()
                .load(myNft.getNftUrl())
                .into(imageview);
        helper.setText(R.id.tv_art_name, myNft.getNftName());
        helper.setText(R.id.tv_art_info, myNft.getText());
        // Concatenating with an empty string yields a String, so the CharSequence overload of
        // setText is used.
        helper.setText(R.id.tv_beans_num, myNft.getPrice() + "");
        Button btnSell = helper.getView(R.id.btn_sell);
        Button btnDownload = helper.getView(R.id.btn_download);
        // The listener is set again on every bind, so a recycled row's button acts on the NFT
        // bound last. Each tap starts its own thread, which makes the button unclickable while it
        // works.
        btnDownload.setOnClickListener(view -> new Thread() {
            @Override
            public void run() {
                btnDownload.setClickable(false);
                Bitmap bitmap = null;
                try {
                    // SIZE_ORIGINAL for both dimensions asks Glide for the image at its source
                    // size. get() blocks until the load finishes or throws, which is why this runs
                    // off the main thread.
                    bitmap = Glide.with(NftApplication.getContext()).asBitmap().load(myNft.getNftUrl()).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // A null result from saveAlbum sends the failure message.
                    if (ImageSaveUtil.saveAlbum(mContext, bitmap, Bitmap.CompressFormat.JPEG, 100, true) != null) {
                        sendSuccess();
                    } else {
                        sendFailed();
                    }
                    // Clickability is restored on every path: a successful save, a failed save,
                    // and both exceptions.
                    btnDownload.setClickable(true);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    btnDownload.setClickable(true);
                    sendFailed();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    btnDownload.setClickable(true);
                    sendFailed();
                }
            }
        }.start());

        // Only state 1 gets the cancel-sale label with gold text and outline. Every other state,
        // including 2, gets the plain sell label and filled background. Rows are recycled, so both
        // branches set all three properties.
        if (myNft.getSellState() == 1) {
            btnSell.setText("取消出售");
            btnSell.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            btnSell.setBackground(mContext.getDrawable(R.drawable.border_gold_radius_12));
        } else {
            btnSell.setText("出售");
            btnSell.setTextColor(mContext.getResources().getColor(R.color.color_1d2029));
            btnSell.setBackground(mContext.getDrawable(R.drawable.shape_gold_radius_13));
        }

        // The state is read at tap time, not bind time, so a change made by the cancel callback
        // (state set to -1) takes effect without a rebind.
        btnSell.setOnClickListener(v -> {
            if (myNft.getSellState() == -1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // NftSellActivity receives the whole model, serialized under "nft_model" inside a
                // bundle that is stored as the "message" extra.
                bundle.putSerializable("nft_model", myNft);
                intent.putExtra("message", bundle);
                intent.setClass(mContext, NftSellActivity.class);
                mContext.startActivity(intent);
            }
            //取消出售
            if (myNft.getSellState() == 1) {
                showPwdDialog(myNft, btnSell);
            }
            // State 2 only shows a toast saying the work has already been bought. Any state other
            // than -1, 1 and 2 does nothing on tap.
            if (myNft.getSellState() == 2){
                ToastUtils.showToastShort("该作品已被拍下");
            }
        });
    }

    /**
     * Called from the download thread. The handler was created with the looper of the thread that
     * built the adapter, so the toast runs there rather than on the worker.
     */
    final void sendSuccess() {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    final void sendFailed() {
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    /**
     * Message 1 shows the saved-to-album toast. Message 2 shows the save-failed toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.showCenterToast("已成功保存到相册");
            } else if (msg.what == 2) {
                ToastUtils.showCenterToast("保存失败");
            }
        }
    };

    /**
     * Builds a fresh two-button dialog on each call. The left button just closes it. The right
     * button sends the cancel-sale request for the item's sell id and closes the dialog at once,
     * without waiting for the response.
     */
    private void showPwdDialog(MyNftModel.MyNft data, Button btnSell) {
        cancelSellDialog = new OneLineDialog(mContext);
        cancelSellDialog.setMessage("确定要取消售卖吗？");
        cancelSellDialog.setTextDrawable(mContext.getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        cancelSellDialog.setLeftButtonText("再想想");
        cancelSellDialog.setRightButtonText("确定");
        cancelSellDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                cancelSellDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                RequestClient.getInstance().cancelNftSell(data.getSellID())
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                            @Override
                            public void onNext(BaseResponseModel model) {
                                ToastUtils.showToastShort("取消挂单成功");
                                // On success the button gets the same text, colour and background
                                // as the unsold branch of convert. The model's state becomes -1,
                                // so later binds and taps treat the item as unsold.
                                btnSell.setText("出售");
                                btnSell.setTextColor(mContext.getResources().getColor(R.color.color_1d2029));
                                btnSell.setBackground(mContext.getDrawable(R.drawable.shape_gold_radius_13));
                                data.setSellState(-1);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Error handling is left to ProgressSubscriber, and the button and
                                // model state are left as they were.
                                super.onError(e);
                            }
                        });
                cancelSellDialog.dissmissDialog();
            }
        });
        cancelSellDialog.showDialog();
    }
}
