/*
 * Feedback form. The user picks a category from a horizontal list loaded from the server and
 * writes at least 6 characters. They may also attach one image from the gallery. On submit, an
 * attached image is first uploaded through OssServiceManager, and its URL is then sent with the
 * category and text. Without an image, the request goes out directly. nftPath holds the chosen
 * image: onActivityResult sets it and the delete button clears it. A one-button dialog confirms
 * success and closes the screen.
 */
package com.bradelin.nft.ui.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.FeedbackItemAdapter;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.server.OssServiceManager;
import com.bradelin.nft.ui.activity.arts.ArtPublishActivity;
import com.bradelin.nft.ui.bean.FeedbackModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;

import java.io.File;

public class FeedbackActivity extends BaseActivity {

    /**
     * Shows the feedback categories. The adapter tracks the selected one, which is read through
     * getSelectId at submit.
     */
    @BindView(R.id.mRecycler_grid)
    RecyclerView feedBackType;
    @BindView(R.id.iv_image_picker_artist)
    ImageView ivImagePickerHead;
    @BindView(R.id.iv_delete_img_artist)
    ImageView ivDeleteHead;
    @BindView(R.id.et_feedback_content)
    EditText etFeedback;
    private FeedbackItemAdapter adapter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.feedback);
        setShowTitleBar(true);
        setShowBack(true);

        feedBackType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new FeedbackItemAdapter();
        adapter.bindToRecyclerView(feedBackType);

    }

    @Override
    public void getInitData() {
        // The categories are appended to the adapter as they arrive. The false flag is passed to
        // ProgressSubscriber unchanged.
        RequestClient.getInstance().getFeedbackType().subscribe(new ProgressSubscriber<FeedbackModel>(this, false) {
            @Override
            public void onNext(FeedbackModel data) {
                adapter.addData(data.getList());

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }


    @OnClick({R.id.iv_delete_img_artist, R.id.btn_submit_feedback, R.id.iv_image_picker_artist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_img_artist:
                // Restores the placeholder and clears nftPath, so the next submit skips the
                // upload.
                ivImagePickerHead.setImageDrawable(getDrawable(R.drawable.pic_upload));
                nftPath = null;
                ivDeleteHead.setVisibility(View.GONE);
                break;
            case R.id.btn_submit_feedback:
                // Only the trimmed length is checked, so "  abc  " (3 chars once trimmed) is
                // rejected. The untrimmed text is what addFeedback sends.
                if (etFeedback.getText().toString().trim().length() < 6) {
                    ToastUtils.showToastShort("描述内容不少于6个字");
                    return;
                }
                if (!StringUtils.isEmpty(nftPath)) {
                    File file = new File(nftPath);
                    // The upload key is "tmp/" plus user id, current millis and file name. For
                    // example, user 42 uploading photo.jpg gives tmp/42_<millis>_photo.jpg, so
                    // repeat uploads of the same file do not share a key.
                    String fileKey = "tmp/" + UserData.getInstance().getUserModel().getUID()+ "_" + System.currentTimeMillis() + "_" + file.getName();
                    // The progress shown here is dismissed in addFeedback's success or error path.
                    CustomProgress.show(this, getString(R.string.cube_ptr_loading), false, null);
                    OssServiceManager.Companion.getInstance().asyncPutFile(fileKey, nftPath, null, new OssServiceManager.onUploadSuccessListener() {
                        @Override
                        public void onResult(String url) {
                            Log.i(TAG, "上传成功:" + url);
                            // The feedback request starts only after the upload returns its URL.
                            addFeedback(url);
                        }
                    });
                } else {
                    // A null URL means no image was attached. Dismissing the progress in
                    // addFeedback is then harmless.
                    addFeedback(null);
                }
                break;
            case R.id.iv_image_picker_artist:
                Intent mIntent = new Intent(Intent.ACTION_PICK, null);
                mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 101 must match the check in onActivityResult.
                startActivityForResult(mIntent, 101);
                break;
        }
    }

    private void addFeedback(String url) {
        Log.i("feedbackActivity", "addFeedback");
        // Sends the selected category id, the raw text and the image URL, which may be null.
        RequestClient.getInstance().addFeedback(adapter.getSelectId(), etFeedback.getText().toString(), url).subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {
            @Override
            public void onNext(BaseResponseModel data) {
                CustomProgress.dissmis();
                showDialog();
            }

            @Override
            public void onError(Throwable e) {
                CustomProgress.dissmis();
                super.onError(e);
            }
        });
    }

    private void showDialog() {
        // Built with setOneButton, so only the first button is shown. That button dismisses the
        // dialog and finishes the activity.
        TwoLineDialog finishDialog = new TwoLineDialog(this);
        finishDialog.setTitle("提交成功");
        finishDialog.setButtonTitle("好的");
        finishDialog.setMessage("感谢您对UTONMOS的关注与支持，我们会认真处理您的反馈，尽快修复和完善相关功能。");
        finishDialog.setMessageColor(Color.parseColor("#79797a"));
        finishDialog.setOneButton();
        finishDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                finishDialog.dissmissDialog();
                finish();
            }

            @Override
            public void onSecondBtnClick(View view) {
            }
        });
        finishDialog.showDialog();
    }

    /**
     * Absolute path of the picked image, or null when none is attached. Its emptiness decides
     * whether submit uploads.
     */
    private String nftPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled picks and other request codes are ignored. The preview loads straight from the
        // URI, while the upload needs the file path resolved by getRealPathFromUri.
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            ivDeleteHead.setVisibility(View.VISIBLE);
            Glide.with(this).load(intent.getData()).into(ivImagePickerHead);
            nftPath = ArtPublishActivity.getRealPathFromUri(this, intent.getData());
            Log.i(TAG, "image path:" + nftPath);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
