/*
 * Supports publishing a moment. makeOssMomentCreate uploads local image files to OSS and returns
 * their remote results in source order, appMomentCreate sends text, images and topics to the
 * server, and appMomentTopicList loads the available topics. Each result is given to the optional
 * IPublishDynamicView. Nothing here chains the upload to appMomentCreate; the view receives each
 * result separately.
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
import com.bradelin.nft.ui.bean.NftMomentTopicListModel;
import com.bradelin.nft.ui.callback.IPublishDynamicView;
import com.bradelin.nft.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishDynamicPresenter extends BasePresenter {
    private IPublishDynamicView mIPublishDynamicView;


    public void setmIPublishDynamicView(IPublishDynamicView mIPublishDynamicView) {
        this.mIPublishDynamicView = mIPublishDynamicView;
    }

    public PublishDynamicPresenter(Context context) {
        super(context);
    }

    /**
     * Success is always reported as onAppMomentCreateSuccess(1, ""), and the response body is not
     * read. Errors get only the base handling.
     */
    public void appMomentCreate(String content, List<String> images, List<String> topics) {
        mRequestClient.appMomentCreate(content, images, topics)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        if (mIPublishDynamicView != null) {
                            mIPublishDynamicView.onAppMomentCreateSuccess(1,"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void makeOssMomentCreate(List<String> compressList) {
        // The progress dialog is shown before any upload starts and is dismissed in the upload
        // completion callback below, or at once when there is nothing to upload.
        CustomProgress.show(mContext, mContext.getString(R.string.cube_ptr_loading), true, null);
        List<String> remoteOOSList = new ArrayList<>();
        remoteOOSList.clear();
        // Counts the non-empty paths, and each of them gets one upload. A null list gives 0.
        int expectedCount = 0;
        if (compressList != null) {
            for (String path : compressList) {
                if (!StringUtils.isEmpty(path)) {
                    expectedCount++;
                }
            }
        }
        // With nothing to upload, the view receives an empty list at once, and no OSS call is
        // made.
        if (expectedCount == 0) {
            if (mIPublishDynamicView != null) {
                mIPublishDynamicView.onMakeOssMomentCreateSuccess(remoteOOSList);
            }
            CustomProgress.dissmis();
            return;
        }
        final int uploadCount = expectedCount;
        // The array is sized to the whole list, empty entries included, so each upload can store
        // its result at the index of its source path.
        final String[] remoteResults = new String[compressList.size()];
        // A one-element array serves as a counter that the anonymous listeners can change, since
        // the local variables they capture must be effectively final.
        final int[] finishedCount = {0};
        if (compressList != null) {
            if (compressList.size() > 0) {
                for (int i = 0; i < compressList.size(); i++) {
                    if (!StringUtils.isEmpty(compressList.get(i))) {
                        File file = new File(compressList.get(i));
                        // The key combines the user's UID, the current milliseconds and the file
                        // name. For example, a.jpg becomes "tmp/<UID>_<millis>_a.jpg".
                        String remoteFileKey = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_" + file.getName();
                        final int index = i;
                        OssServiceManager.Companion.getInstance().asyncPutFile(remoteFileKey, compressList.get(i), null, new OssServiceManager.onUploadSuccessListener() {
                            @Override
                            public void onResult(String result) {
                                // Results are stored by the index of their source path, so the
                                // list keeps the order of compressList.
                                remoteResults[index] = result;
                                finishedCount[0]++;
                                // all files uploaded
                                if (finishedCount[0] == uploadCount) {
                                    // Empty source paths are skipped, so the list keeps source
                                    // order without gaps. For example, paths ["a.jpg", "",
                                    // "b.jpg"] give an uploadCount of 2 and a remoteResults length
                                    // of 3. After both callbacks, the list is [result0, result2].
                                    for (int j = 0; j < remoteResults.length; j++) {
                                        if (!StringUtils.isEmpty(compressList.get(j))) {
                                            remoteOOSList.add(remoteResults[j]);
                                        }
                                    }
                                    if (mIPublishDynamicView != null) {
                                        mIPublishDynamicView.onMakeOssMomentCreateSuccess(remoteOOSList);
                                    }
                                    CustomProgress.dissmis();
                                }
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * The view is called only when the topic list is non-null and has at least one entry. An empty
     * list leaves the view unchanged.
     */
    public void appMomentTopicList() {
        mRequestClient.appMomentTopicList().subscribe(new ProgressSubscriber<NftMomentTopicListModel>(mContext, false) {

            @Override
            public void onNext(NftMomentTopicListModel baseResponseModel) {
                if (mIPublishDynamicView != null) {
                    if (baseResponseModel.getList() != null) {
                        if (baseResponseModel.getList().size() > 0) {
                            mIPublishDynamicView.onAppMomentTopicListSuccess(baseResponseModel.getList());
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }
}
