/*
 * Creates and re-creates NFTs, either by uploading a local file to OSS first and submitting the
 * resulting URL, or by submitting prepared parameter objects directly. The upload paths show a
 * CustomProgress dialog by hand and close it from the request's callbacks, while the direct paths
 * build ProgressSubscriber with true. Successes go to the view set through setIMakeNftsView. The
 * upload paths read the UID from UserData's user model, so that model must already be loaded.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.server.OssServiceManager;
import com.bradelin.nft.ui.bean.GetVideoIdModel;
import com.bradelin.nft.ui.bean.RemakeNftDetailModel;
import com.bradelin.nft.ui.bean.requestBean.ConvertNftsParams;
import com.bradelin.nft.ui.bean.requestBean.MakeNftsParams;
import com.bradelin.nft.ui.bean.requestBean.ReMakeNftsParams;
import com.bradelin.nft.ui.callback.IMakeNftsView;
import com.bradelin.nft.utils.StringUtils;

import java.io.File;

public class MakeNftsPresenter extends BasePresenter {
    public MakeNftsPresenter(Context context) {
        super(context);
    }

    /**
     * This is null until setIMakeNftsView is called. Every onNext checks it, so results that
     * arrive while no view is set are dropped.
     */
    private IMakeNftsView mIMakeNftsView;

    public void setIMakeNftsView(IMakeNftsView mIMakeNftsView) {
        this.mIMakeNftsView = mIMakeNftsView;
    }

    public void makeOssNft(final String path, final String nftid, final int resourceType, final String title, final String nftType,
                           final String[] nftTag, final String explain, final String sCutPrice, final String payPassword) {
        // This dialog is dismissed in the nested subscriber's onNext or onError, or at once for an
        // empty path. An upload that never calls onResult leaves it showing.
        CustomProgress.show(mContext,mContext.getString(R.string.cube_ptr_loading),false,null);
        if (!StringUtils.isEmpty(path)){
            final File file = new File(path);
            final String remotePath = "tmp/" + UserData.getInstance().getUserModel().getUID()
                    + "_"+System.currentTimeMillis()+"_"+file.getName();
            // Only onResult is overridden here, and the NFT request is sent from inside it, after
            // the upload has returned its URL.
            OssServiceManager.Companion.getInstance().asyncPutFile(remotePath, path, null, new OssServiceManager.onUploadSuccessListener() {
                @Override
                public void onResult(String ossUrl) {
                    // sCutPrice is parsed inside the callback, so an unparsable price throws after
                    // the upload has finished and before the request is sent.
                    MakeNftsParams nftParams = new MakeNftsParams(resourceType,nftid,title, nftType,nftTag,explain,ossUrl,1,Double.valueOf(sCutPrice),payPassword);
                    mRequestClient.newGetMakeNfts(nftParams)
                            .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                                @Override
                                public void onNext(BaseResponseModel model) {
                                    CustomProgress.dissmis();
                                    if (mIMakeNftsView != null) {
                                        mIMakeNftsView.onMakeNftsSuccess(model);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    CustomProgress.dissmis();
                                    super.onError(e);
                                }
                            });
                }
            });
        } else {
            // For an empty path nothing is uploaded or sent; the dialog is simply closed again and
            // the view is not called.
            CustomProgress.dissmis();
        }
    }


    /**
     * Unlike makeOssNft, the caller supplies params with the resource URL already set, and the
     * subscriber is built with true instead of driving CustomProgress by hand.
     */
    public void makeNft(MakeNftsParams params){
        mRequestClient.newGetMakeNfts(params)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        if (mIMakeNftsView != null) {
                            mIMakeNftsView.onMakeNftsSuccess(model);
                        }
                    }
                });
    }

    public void convertNft(ConvertNftsParams params){
        // This also reports through onMakeNftsSuccess, so the view cannot tell a conversion from a
        // creation by the callback alone.
        mRequestClient.convertNft(params)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        if (mIMakeNftsView != null) {
                            mIMakeNftsView.onMakeNftsSuccess(model);
                        }
                    }
                });
    }




    public void newGetUploadResourseReturn(String rUrl) {
        // Failures get only ProgressSubscriber's own handling; the view hears only of success.
        mRequestClient.newUploadResourseReturn(rUrl)
                .subscribe(new ProgressSubscriber<GetVideoIdModel>(mContext, false) {
                    @Override
                    public void onNext(GetVideoIdModel model) {
                        if (mIMakeNftsView != null) {
                            mIMakeNftsView.onGetUploadResourseReturnSuccess(model);
                        }
                    }
                });
    }
    public void newGetRemakeNftsDetail(String newsid) {
        mRequestClient.newGetRemakeNftsDetail(newsid)
                .subscribe(new ProgressSubscriber<RemakeNftDetailModel>(mContext, false) {
                    @Override
                    public void onNext(RemakeNftDetailModel model) {
                        if (mIMakeNftsView != null) {
                            mIMakeNftsView.onGetRemakeNftsDetailSuccess(model);
                        }
                    }
                });
    }


    /**
     * This follows makeOssNft, except that an empty originPath still sends the remake request,
     * with an empty resource URL, instead of stopping.
     */
    public void remakeOssNfts(final String originPath, final String NFTID, final String title, final String typeID, final String[] tagId, final String explain, final String price, final String payPassword) {
        CustomProgress.show(mContext,mContext.getString(R.string.cube_ptr_loading),false,null);
        if (!StringUtils.isEmpty(originPath)){
            final File file = new File(originPath);
            final String remotePath = "tmp/" + UserData.getInstance().getUserModel().getUID()
                    + "_"+System.currentTimeMillis()+"_"+file.getName();
            OssServiceManager.Companion.getInstance().asyncPutFile(remotePath, originPath, null, new OssServiceManager.onUploadSuccessListener() {
                @Override
                public void onResult(String ossUrl) {
                    // Here price is parsed inside the upload callback, while on the empty-path
                    // branch it is parsed before any request is made.
                    ReMakeNftsParams params = new ReMakeNftsParams(1,title, typeID,tagId
                            ,explain,ossUrl,1,Double.valueOf(price),payPassword,NFTID);

                    remakeNftWithDialog(params);
                }
            });
        }else {
            ReMakeNftsParams params = new ReMakeNftsParams(1,title, typeID,tagId
                    ,explain,"",1,Double.valueOf(price),payPassword,NFTID);
            remakeNftWithDialog(params);
        }
    }

    /**
     * Both branches of remakeOssNfts use this method. It closes the dialog opened there on success
     * and on failure, before reporting to the view or running the default error handling.
     */
    private void remakeNftWithDialog(ReMakeNftsParams params){
        mRequestClient.newGetRemakeNfts(params)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        CustomProgress.dissmis();
                        if (mIMakeNftsView != null) {
                            mIMakeNftsView.onRemakeSuccess(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomProgress.dissmis();
                        super.onError(e);
                    }
                });
    }

    public void remakeNfts(ReMakeNftsParams params){
        // Uses the same endpoint as remakeNftWithDialog, for callers that manage no dialog of
        // their own.
        mRequestClient.newGetRemakeNfts(params)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        if (mIMakeNftsView != null) {
                            mIMakeNftsView.onRemakeSuccess(model);
                        }
                    }
                });
    }
}
