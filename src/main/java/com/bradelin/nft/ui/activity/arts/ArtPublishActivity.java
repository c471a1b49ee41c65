/*
 * Screen for putting a new artwork up for sale: the user picks a gallery image, enters a name,
 * price and description, and taps release to hand them to PublishPresenter. The picked image's
 * filesystem path lives in imgPath, which onActivityResult sets, the delete icon clears, and
 * release checks with the name and price before calling the presenter. A watcher on the price
 * field shows one hundredth of the typed price as the cost. Both the back arrow and the hardware
 * back key go through showDialog, which asks for confirmation only once a name has been typed.
 * publishSuccess, the IPublishView callback, opens the success screen and closes this one.
 */
package com.bradelin.nft.ui.activity.arts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.interfaces.IPublishView;
import com.bradelin.nft.ui.presenter.PublishPresenter;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

import java.io.File;

public class ArtPublishActivity extends BaseActivity implements IPublishView {

    /**
     * ArtPublishActivity_ViewBinding assigns these fields directly, so they cannot be private, and
     * a change of type or name has to be matched there.
     */
    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_attention_text)
    TextView tvAttention;
    @BindView(R.id.rl_attention_text)
    RelativeLayout rlAttentionText;
    @BindView(R.id.et_sell_price)
    TextView etSellPrice;
    @BindView(R.id.tv_sell_cost)
    TextView tvSellCost;
    @BindView(R.id.tv_art_type)
    TextView tvArtType;
    @BindView(R.id.et_art_name)
    EditText etArtName;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.iv_image_picker)
    ImageView ivImagePicker;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;

    /**
     * Built in onCreateNew; the release branch of onViewClicked calls it without a null check.
     */
    private PublishPresenter mPublishPresenter;

    /**
     * Null until an image is picked, null or empty when a pick's path cannot be resolved, and
     * reset to null by the delete icon; release refuses to publish while it is empty.
     */
    private String imgPath;

    @Override
    public void onCreateNew(Bundle message) {
        setShowTitleBar(false);
        etSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On empty text the cost label keeps whatever it showed last, so clearing the
                // price leaves the old cost visible.
                if (s.length() == 0) {
                    return;
                }
                String cost;
                try {
                    // Cost is one hundredth of the price to two decimals, e.g. "250" gives 2.5 and
                    // shows "2.50"; text that is not a number throws and leaves the label
                    // unchanged.
                    cost = String.format("%.2f", Double.valueOf(String.valueOf(s)) * 0.01);
                } catch (NumberFormatException e) {
                    return;
                }
                if (StringUtils.isEmpty(cost)) {
                    tvSellCost.setText("0");
                } else {
                    tvSellCost.setText(cost);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The view is passed both to the constructor and to setView.
        mPublishPresenter = new PublishPresenter(this);
        mPublishPresenter.setView(this);
    }


    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_art_publish;
    }

    /**
     * One handler for six views, chosen by view id; the bindings class attaches it to each of
     * them.
     */
    @OnClick({R.id.iv_btn_back_login, R.id.tv_art_type, R.id.rl_attention_text,
            R.id.iv_image_picker, R.id.btn_release, R.id.iv_delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back_login:
                showDialog();
                break;
            case R.id.iv_delete_img:
                // Restores the placeholder and hides the delete icon so the screen matches the
                // cleared path.
                ivImagePicker.setImageDrawable(getDrawable(R.drawable.pic_upload));
                imgPath = null;
                ivDeleteImg.setVisibility(View.GONE);
                break;
            case R.id.iv_image_picker:
                // Opens the gallery for images; request code 101 must match the check in
                // onActivityResult.
                Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);

                intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intentToPickPic, 101);
                break;
            case R.id.tv_art_type:
                break;
            case R.id.rl_attention_text:
                // Toggles the notice text and swaps the arrow icon; a notice in INVISIBLE state
                // matches neither branch and stays as it is.
                if (tvAttention.getVisibility() == View.GONE) {
                    ivExpand.setImageResource(R.mipmap.expand_open);
                    tvAttention.setVisibility(View.VISIBLE);
                } else if (tvAttention.getVisibility() == View.VISIBLE) {
                    ivExpand.setImageResource(R.mipmap.expand_close);
                    tvAttention.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_release:
                String artName = etArtName.getText().toString();
                String sellPrice = etSellPrice.getText().toString();
                String describe = etDescribe.getText().toString();
                // Image, price and name are required; the description may be empty.
                if (StringUtils.isEmpty(imgPath) || StringUtils.isEmpty(sellPrice) ||
                        StringUtils.isEmpty(artName)) {
                    ToastUtils.showToastShort("请填写完全信息");
                    return;
                }

                // Rejects any price equal to zero, such as "0" or "0.00".
                if (Double.valueOf(sellPrice) == 0) {
                    ToastUtils.showToastShort("价格不可为0");
                    return;
                }
                // Sends the raw field strings, with the fixed string "1" as the second argument.
                mPublishPresenter.publishArt(imgPath, "1", sellPrice, describe, artName);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with data counts; a cancelled pick keeps the previous image and
        // path.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            ivDeleteImg.setVisibility(View.VISIBLE);
            // The preview loads straight from the Uri, so an image can show while imgPath is still
            // null and release then rejects it.
            Glide.with(this).load(data.getData()).into(ivImagePicker);
            imgPath = getRealPathFromUri(this, data.getData());
            Log.i(TAG, "image path:" + imgPath);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a picked Uri into a filesystem path. With no scheme or a file scheme it uses the Uri
     * path. With a content scheme it reads the DATA column of the first row. It returns null or an
     * empty string when the Uri is null or no existing file is found.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String realPath = null;
        if (contentUri == null) return null;

        String scheme = contentUri.getScheme();
        if (scheme == null) {
            realPath = contentUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            realPath = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Asks only for the DATA column and reads it from the first row.
            Cursor cursor = context.getContentResolver().query(contentUri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // A negative index means the provider returned no DATA column, and realPath
                    // stays null.
                    if (index > -1) {
                        realPath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        // Fall back to looking the file up by name in the picture directories
        if (TextUtils.isEmpty(realPath)) {
            if (contentUri != null) {
                String uriString = contentUri.toString();
                // For a Uri ending in "/media/42" the name is "/42"; the leading slash is kept and
                // File joins it onto the directory.
                int index = uriString.lastIndexOf("/");
                String imageName = uriString.substring(index);

                File storageDir = Environment.getExternalStoragePublicDirectory(Environment
                        .DIRECTORY_PICTURES);
                File file = new File(storageDir, imageName);
                // The public Pictures directory is tried before the app's own external Pictures
                // directory; if neither holds the file, realPath stays null or empty.
                if (file.exists()) {
                    realPath = file.getAbsolutePath();
                } else {
                    storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    file = new File(storageDir, imageName);
                    if (file.exists()) {
                        realPath = file.getAbsolutePath();
                    }
                }
            }
        }
        return realPath;
    }

    /**
     * With no name typed there is nothing to lose, so the screen closes at once; otherwise the
     * dialog's first button closes it and the second only dismisses the dialog.
     */
    private void showDialog() {
        if (StringUtils.isEmpty(etArtName.getText().toString())) {
            finish();
            return;
        }

        OneLineDialog dialog = new OneLineDialog(this);
        dialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                finish();
            }

            @Override
            public void onSecondBtnClick(View v) {
                dialog.dissmissDialog();
            }
        });
        dialog.showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so the default handling does not close the screen before
        // the check in showDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only sets the label text; nothing else reads tvArtType here.
     */
    public void changeArtType(String artType) {
        tvArtType.setText(artType);
    }

    @Override
    public void publishSuccess() {
        // finish follows so that back from the success screen does not return to the filled form.
        openActivity(PublishSuccessActivity.class);
        finish();
    }
}
