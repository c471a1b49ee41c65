/*
 * Presenter for artist applications, artist details, following and search options. Every method
 * starts a call on the inherited mRequestClient and, on success, passes the response to
 * mIArtistRelativeView if one has been set through setmIArtistRelativeView; with no view set,
 * results are dropped. The two apply methods first build remote keys under tmp/ and upload local
 * files through OssServiceManager. Only in the upload callback do they send the application with
 * those keys, and a loading dialog stays up across both steps.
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
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.ArtistStateModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.callback.IArtistRelativeView;
import com.bradelin.nft.utils.StringUtils;

import java.io.File;

/**
 * Description:
 * 艺术家相关接口
 */
public class ArtistRelativePresenter extends BasePresenter {
    /**
     * Receiver of all results; it is optional and checked for null before every callback because
     * it may be unset when a response arrives.
     */
    private IArtistRelativeView mIArtistRelativeView;

    public ArtistRelativePresenter(Context context) {
        super(context);
    }

    public void setmIArtistRelativeView(IArtistRelativeView mIArtistRelativeView) {
        this.mIArtistRelativeView = mIArtistRelativeView;
    }

    /**
     * Shows the loading dialog through static CustomProgress calls; only the two apply methods use
     * this pair.
     */
    private void showProgressDialog() {
        CustomProgress.show(mContext, mContext.getString(R.string.cube_ptr_loading), false, null);
    }

    private void dismissProgressDialog() {
        CustomProgress.dissmis();
    }


    /**
     * 申请成为艺术家
     *
     * @param AvatarFileURL       头像本地文件路径
     * @param WorkFileURL         作品本地文件路径
     * @param BusinessLicenseURL  企业执照本地文件路径
     */
    public void newApplyArtist(String NickName,
                               String Phone,
                               String ArtistDescription,
                               String AvatarFileURL,
                               String WorkDescription,
                               String WorkName,
                               String WorkFileURL,
                               int Type,
                               String BusinessLicenseURL,
                               String CategoryID
    ) {
        // Shown before the upload starts and closed only in the request's onNext or onError, so it
        // spans both the upload and the request.
        showProgressDialog();
        //上传头像和作品图片获取路径
        String AvatarFileURL_ = "", WorkFileURL_ = "", BusinessLicenseURL_ = "";
        if (StringUtils.isNotEmpty(AvatarFileURL, true)) {
            File AvatarFile = new File(AvatarFileURL);
            AvatarFileURL_ = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_AvatarFileURL_" + AvatarFile.getName();
        }
        if (StringUtils.isNotEmpty(WorkFileURL, true)) {
            File WorkFile = new File(WorkFileURL);
            WorkFileURL_ = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_WorkFileURL_" + WorkFile.getName();
        } else {
            // A work path that fails the check is replaced with an empty string, so the second
            // upload slot pairs an empty local path with an empty remote key.
            WorkFileURL = "";
        }
        // 有企业执照时，第二个上传位置改为上传企业执照
        String uploadRemotePath = WorkFileURL_;
        String uploadLocalPath = WorkFileURL;
        // Example: work path /w.png plus license /l.pdf makes the second slot
        // tmp/<UID>_<millis>_BusinessLicenseURL_l.pdf with local /l.pdf; without a license the
        // slot stays the work key with /w.png. Each key reads the clock separately, so the millis
        // values can differ.
        if (StringUtils.isNotEmpty(BusinessLicenseURL, true)) {
            File BusinessLicenseFile = new File(BusinessLicenseURL);
            BusinessLicenseURL_ = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_BusinessLicenseURL_" + BusinessLicenseFile.getName();
            uploadRemotePath = BusinessLicenseURL_;
            uploadLocalPath = BusinessLicenseURL;
        }
        // Final copies are needed because the anonymous listener can capture only effectively
        // final locals, and the underscore variables are reassigned above.
        String finalAvatarFileURL_ = AvatarFileURL_;
        String finalWorkFileURL_ = WorkFileURL_;
        String finalBusinessLicenseURL_ = BusinessLicenseURL_;

        // Takes remote/local pairs for the avatar and the second slot; the application request is
        // sent only when onResult fires, and the result string is not used.
        OssServiceManager.Companion.getInstance().asyncPutFiles(AvatarFileURL_, AvatarFileURL, uploadRemotePath, uploadLocalPath, new OssServiceManager.onUploadSuccessListener() {
            @Override
            public void onResult(String result) {
                // Sends the remote keys built above, not the local paths, together with the
                // unchanged form fields.
                mRequestClient.newApplyArtist(
                        NickName,
                        Phone,
                        ArtistDescription,
                        finalAvatarFileURL_,
                        WorkDescription,
                        WorkName,
                        finalWorkFileURL_,
                        Type,
                        finalBusinessLicenseURL_,
                        CategoryID

                )
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                            @Override
                            public void onNext(BaseResponseModel baseResponseModel) {
                                // In this method the view handles the response before the dialog
                                // closes.
                                if (mIArtistRelativeView != null) {
                                    mIArtistRelativeView.onApplyArtistSuccess(baseResponseModel);
                                    dismissProgressDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Runs ProgressSubscriber's own error handling first, then passes
                                // only the message text to the view.
                                super.onError(e);
                                if (mIArtistRelativeView != null) {
                                    mIArtistRelativeView.onApplyArtistError(e.getMessage());
                                    dismissProgressDialog();
                                }
                            }
                        });
            }
        });
    }


    /**
     * 申请艺术家的信息
     *
     */
    public void newApplyArtistInfo() {
        // No onError override here, so failures get only ProgressSubscriber's default handling and
        // the view is not told.
        mRequestClient.newApplyArtistInfo()
                .subscribe(new ProgressSubscriber<ArtistStateModel>(mContext, false) {
                    @Override
                    public void onNext(ArtistStateModel artistStateModel) {
                        if (mIArtistRelativeView != null) {
                            mIArtistRelativeView.onApplyArtistInfoSuccess(artistStateModel);
                        }
                    }
                });
    }


    /**
     * 再次申请成为艺术家
     *
     * @param AvatarFileURL       头像本地文件路径
     * @param WorkFileURL         作品本地文件路径
     * @param BusinessLicenseURL  企业执照本地文件路径
     */
    public void newApplyAgainArtist(String NickName,
                                    String Phone,
                                    String ArtistDescription,
                                    String AvatarFileURL,
                                    String WorkDescription,
                                    String WorkName,
                                    String WorkFileURL,
                                    int Type,
                                    String BusinessLicenseURL,
                                    String CategoryID
    ) {
        // Builds keys and upload slots the same way as newApplyArtist; only the request method and
        // the view callbacks differ.
        showProgressDialog();
        //上传头像和作品图片获取路径
        String AvatarFileURL_ = "", WorkFileURL_ = "", BusinessLicenseURL_ = "";
        if (StringUtils.isNotEmpty(AvatarFileURL, true)) {
            File AvatarFile = new File(AvatarFileURL);
            AvatarFileURL_ = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_AvatarFileURL_" + AvatarFile.getName();
        }
        if (StringUtils.isNotEmpty(WorkFileURL, true)) {
            File WorkFile = new File(WorkFileURL);
            WorkFileURL_ = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_WorkFileURL_" + WorkFile.getName();
        } else {
            WorkFileURL = "";
        }
        // 有企业执照时，第二个上传位置改为上传企业执照
        String uploadRemotePath = WorkFileURL_;
        String uploadLocalPath = WorkFileURL;
        if (StringUtils.isNotEmpty(BusinessLicenseURL, true)) {
            File BusinessLicenseFile = new File(BusinessLicenseURL);
            BusinessLicenseURL_ = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_BusinessLicenseURL_" + BusinessLicenseFile.getName();
            uploadRemotePath = BusinessLicenseURL_;
            uploadLocalPath = BusinessLicenseURL;
        }
        String finalAvatarFileURL_ = AvatarFileURL_;
        String finalWorkFileURL_ = WorkFileURL_;
        String finalBusinessLicenseURL_ = BusinessLicenseURL_;

        // As in newApplyArtist, the resubmission waits for the upload callback before calling the
        // request client.
        OssServiceManager.Companion.getInstance().asyncPutFiles(AvatarFileURL_, AvatarFileURL,
                uploadRemotePath, uploadLocalPath,
                new OssServiceManager.onUploadSuccessListener() {
                    @Override
                    public void onResult(String result) {
                        mRequestClient.newApplyAgainArtist(
                                NickName,
                                Phone,
                                ArtistDescription,
                                finalAvatarFileURL_,
                                WorkDescription,
                                WorkName,
                                finalWorkFileURL_,
                                Type,
                                finalBusinessLicenseURL_,
                                CategoryID)
                                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                                    @Override
                                    public void onNext(BaseResponseModel baseResponseModel) {
                                        // Here the dialog closes before the view check, so it
                                        // closes even when no view is attached.
                                        dismissProgressDialog();
                                        if (mIArtistRelativeView != null) {
                                            mIArtistRelativeView.onApplyAgainArtistSuccess(baseResponseModel);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The dialog closes before ProgressSubscriber's error
                                        // handling and the view callback run.
                                        dismissProgressDialog();
                                        super.onError(e);
                                        if (mIArtistRelativeView != null) {
                                            mIArtistRelativeView.onApplyAgainArtistError(e.getMessage());
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 艺术家详情
     *
     * @param creatorId 艺术家id
     */
    public void newArtistDetail(String creatorId) {
        // Like the other lookups, only a successful result reaches the view.
        mRequestClient.newArtistDetail(creatorId)
                .subscribe(new ProgressSubscriber<ArtistDetailModel>(mContext, false) {
                    @Override
                    public void onNext(ArtistDetailModel artistDetailModel) {
                        if (mIArtistRelativeView != null) {
                            mIArtistRelativeView.onArtistDetailSuccess(artistDetailModel);
                        }
                    }
                });
    }

    /**
     * 关注艺术家
     */
    public void newFollowArtist(String CreatorID) {
        // Passes the creator id straight through; success hands the raw BaseResponseModel to the
        // view, which must read the outcome itself.
        mRequestClient.followCreator(
                CreatorID
        )
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        if (mIArtistRelativeView != null) {
                            mIArtistRelativeView.onFollowArtistSuccess(baseResponseModel);
                        }
                    }
                });
    }

    /**
     * 取关艺术家
     */
    public void newCancleFollowArtist(String CreatorID) {
        // Mirrors newFollowArtist, but calls cancelFollowCreator and reports through
        // onCancleFollowArtistSuccess.
        mRequestClient.cancelFollowCreator(
                CreatorID
        )
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        if (mIArtistRelativeView != null) {
                            mIArtistRelativeView.onCancleFollowArtistSuccess(baseResponseModel);
                        }
                    }
                });
    }

    /**
     * 我关注的艺术家列表
     *
     * @param pageNum  要获取的页码
     * @param pageSize 每页的条数
     */
    public void newGetMyFollowArtistList(int pageNum,
                                         int pageSize) {
        // Page number and size go to the request unchanged; no range check happens here, so paging
        // limits rest with the caller and the request client.
        mRequestClient.newGetMyFollowArtistList(pageNum, pageSize)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        if (mIArtistRelativeView != null) {
                            mIArtistRelativeView.onGetMyFollowArtistListSuccess(baseResponseModel);
                        }
                    }
                });
    }

    /**
     * 获取分类筛选选项
     */
    public void getSearchOption() {
        // Delivers the filter options as a SearchOptionModel and does not call showProgressDialog.
        mRequestClient.getSearchOption().subscribe(new ProgressSubscriber<SearchOptionModel>(mContext, false) {
            @Override
            public void onNext(SearchOptionModel model) {
                if (mIArtistRelativeView != null) {
                    mIArtistRelativeView.onGetSearchOptionSuccess(model);
                }
            }
        });
    }
}
