/*
 * Sends like, collect, follow and detail requests for an NFT detail page and passes each success
 * to INftDetailRelativeView. Plain-work and subject-work actions share view callbacks.
 * newPriseNfts and likeSubject both end in onLikeSuccess, and the same holds for cancel-like,
 * collect and cancel-collect. getNftsDetail and getSubjectWorkDetail both end in
 * onGetNftsDetailSuccess. So the view cannot tell which endpoint answered and must track that
 * itself. Every onNext checks the view for null, and no onError is overridden. The toggle actions
 * decode as Object, so the view receives whatever body the client produces.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.NftsPartInfoModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;

/**
 * nft 详情页的相关信息
 */
public class NftDetailRelativePresenter extends BasePresenter {

    /**
     * Only target for results. It may be null, in which case responses are silently discarded.
     */
    private INftDetailRelativeView mINftDetailRelativeView;

    public NftDetailRelativePresenter(Context mContext) {
        super(mContext);
    }


    /**
     * The setter keeps its odd name because callers refer to it by that name. It replaces any
     * earlier view.
     */
    public void setmINftDetailRelativeView(INftDetailRelativeView mINftDetailRelativeView) {
        this.mINftDetailRelativeView = mINftDetailRelativeView;
    }


     //点赞藏品
    public void newPriseNfts(String id){
        // The response is typed Object, so onLikeSuccess gets an untyped body and must cast it or
        // ignore it.
        mRequestClient.newPriseNfts(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onLikeSuccess(o);
                        }
                    }
                });
    }

       //取消点赞藏品
    public void newCanclePriseNfts(String id){
        // No like state is kept here, so the caller picks between like and cancel based on what it
        // displays. Calling either twice sends two requests.
        mRequestClient.newCanclePriseNfts(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onCancelLikeSuccess(o);
                        }
                    }
                });
    }


    //收藏藏品
    public void newCollectNfts( String id){
        // Reports through onCollectSuccess, which collectSubject also uses. The view cannot
        // distinguish the two sources from the callback alone.
        mRequestClient.newCollectNfts(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onCollectSuccess(o);
                        }
                    }
                });
    }

    //取消收藏藏品
    public void newCancleCollectNfts(String id){
        // Mirrors newCollectNfts. The view must undo its collected state in
        // onCancelCollectSuccess.
        mRequestClient.newCancleCollectNfts(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onCancelCollectSuccess(o);
                        }
                    }
                });
    }

    //点赞专题藏品
    public void likeSubject(String id){
        // Uses the subject endpoint but reports through the same onLikeSuccess as newPriseNfts, so
        // one view handler serves both kinds of work.
        mRequestClient.likeSubject(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onLikeSuccess(o);
                        }
                    }
                });
    }

    //取消点赞专题藏品
    public void cancelLikeSubject(String id){
        // Shares onCancelLikeSuccess with newCanclePriseNfts.
        mRequestClient.cancelLikeSubject(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onCancelLikeSuccess(o);
                        }
                    }
                });
    }


    //收藏专题藏品
    public void collectSubject(String id){
        // Shares onCollectSuccess with newCollectNfts.
        mRequestClient.collectSubject(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onCollectSuccess(o);
                        }
                    }
                });
    }


    //取消收藏专题藏品
    public void cancelCollectSubjecct(String id){
        // The public method name differs in spelling from the client's cancelCollectSubject, and
        // callers must use it as written.
        mRequestClient.cancelCollectSubject(id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onCancelCollectSuccess(o);
                        }
                    }
                });
    }

//获取藏品部分信息
    public void newGetGoodsPartInfo(String id){
        // Decodes a NftsPartInfoModel, which has a callback of its own that no other method here
        // uses.
        mRequestClient.newGetGoodsPartInfo(id)
                .subscribe(new ProgressSubscriber<NftsPartInfoModel>(mContext, false) {
                    @Override
                    public void onNext(NftsPartInfoModel o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onNewGetGoodsPartInfoSuccess(o);
                        }
                    }
                });
    }

    //获取艺术家信息
    public void newArtistDetail(String id){
        // Takes the artist's id, not a work id, and returns an ArtistDetailModel to
        // onNewArtistDetailSuccess.
        mRequestClient.newArtistDetail(id)
                .subscribe(new ProgressSubscriber<ArtistDetailModel>(mContext, false) {
                    @Override
                    public void onNext(ArtistDetailModel o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onNewArtistDetailSuccess(o);
                        }
                    }
                });
    }


    //关注艺术家
    public void newFollowArtist(String id){
        // Artist following goes through the client's followCreator, with the artist id passed
        // through unchanged.
        mRequestClient.followCreator( id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onNewFollowArtistSuccess(o);
                        }
                    }
                });
    }

    //取消关注艺术家
    public void newCancleFollowArtist(String id){
        // Undoes newFollowArtist through cancelFollowCreator, and the view gets the untyped
        // response.
        mRequestClient.cancelFollowCreator( id)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onNewCancleFollowArtistSuccess(o);
                        }
                    }
                });
    }

//获取藏品详情
    public void getNftsDetail(String id){
        // Same endpoint as NewMyOrderPresenter.getNftOrderDetail, but built with false, while
        // getSubjectWorkDetail below passes true.
        mRequestClient.newGetMyOrderOrNftsDetail(id)
                .subscribe(new ProgressSubscriber<NftsDetailModel>(mContext, false) {
                    @Override
                    public void onNext(NftsDetailModel o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onGetNftsDetailSuccess(o);
                        }
                    }
                });
    }

    //获取专题藏品详情
    public void getSubjectWorkDetail(String id){
        // Decodes into the same NftsDetailModel and callback as getNftsDetail, so subject and
        // plain details render through one path.
        mRequestClient.getSubjectWorkDetail(id)
                .subscribe(new ProgressSubscriber<NftsDetailModel>(mContext, true) {
                    @Override
                    public void onNext(NftsDetailModel o) {
                        if(mINftDetailRelativeView!=null){
                            mINftDetailRelativeView.onGetNftsDetailSuccess(o);
                        }
                    }
                });
    }
}
