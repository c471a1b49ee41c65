/*
 * Collects and submits an application for either a personal account (userType "1") or a company
 * account (userType "2"), showing one of two form layouts at a time. Typed text and picked file
 * paths are stored in String fields, checked when btn_apply is clicked in onViewClicked, and
 * passed to ArtistRelativePresenter. It calls newApplyArtist when cerfiNum is "0" and
 * newApplyAgainArtist otherwise, and the presenter reports back through the IArtistRelativeView
 * callbacks. Picked images come back through onActivityResult by request code, and video or audio
 * comes back through MediaPicker after storage permission is granted. Category options fetched at
 * start fill the work-type dialog, whose chosen type decides which picker opens.
 */
package com.bradelin.nft.ui.activity.arts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.callback.IArtistRelativeView;
import com.bradelin.nft.ui.fragment.TypeDialogFragment;
import com.bradelin.nft.ui.presenter.ArtistRelativePresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.LuBanUtil;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.MaskingProgressView;
import com.bradelin.nft.views.MyToast;
import com.bradelin.nft.views.dialog.ChanceItemSelectDialog;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.views.dialog.CommonUploadImgDialog;
import com.zalteren.mediapicker.data.bean.MediaInfo;
import com.zalteren.mediapicker.data.config.MediaPickerConfig;
import com.zalteren.mediapicker.data.constants.MediaPickerType;
import com.zalteren.mediapicker.feature.picker.MediaPicker;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请创建藏品的入口
 */
public class ApplyForCreateNftsActivity extends BaseActivity implements IArtistRelativeView {

    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;

    @BindView(R.id.iv_upload_type)
    ImageView ivUploadType;

    @BindView(R.id.et_user_name_per)
    EditText etUserNamePer;

    @BindView(R.id.et_apply_des_per)
    EditText etApplyDesPer;

    @BindView(R.id.et_works_name_per)
    EditText etWorksNamePer;

    @BindView(R.id.et_works_des_per)
    EditText etWorksDesPer;

    @BindView(R.id.iv_delete_img_com)
    ImageView ivDeleteImgCom;

    @BindView(R.id.iv_upload_type_com)
    ImageView ivUploadTypeCom;

    @BindView(R.id.iv_upload_type_per)
    ImageView ivUploadTypePer;

    @BindView(R.id.iv_upload_type_certi_com)
    ImageView ivUploadTypeCertiCom;

    @BindView(R.id.et_user_name_com)
    EditText etUserNameCom;

    @BindView(R.id.et_apply_des_com)
    EditText etApplyDesCom;

    /**
     * Local file path of the personal cover image. It is set from the 101 pick result and reset to
     * "" by its delete button, and it is sent as the cover on personal submissions without being
     * checked.
     */
    private String perCover;

    private String perName;

    private String perNftsDes;

    private String perNftsName;

    private String perNftsCatagloyId;

    private String perNftsCatagloyName;

    private String perDes;

    /**
     * File path of the submitted work (image, video or audio). It starts as "" so the
     * first-application check treats it as missing, and it is cleared when the work is deleted or
     * a different category is chosen.
     */
    private String resourcePath = "";

    /**
     * Local path of the company logo from the 102 pick; every company submission requires it.
     */
    private String comCover;

    private String comName;

    private String comDes;

    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;

    @BindView(R.id.iv_video_add_com)
    ImageView ivVideoAddCom;

    @BindView(R.id.fiv_video_cover)
    MaskingProgressView fivVideoCover;

    @BindView(R.id.fiv_video_cover_com)
    MaskingProgressView fivVideoCoverCom;

    @BindView(R.id.btn_apply)
    Button btnApply;

    @BindView(R.id.rl_video_cover)
    RelativeLayout rlVideoCover;

    @BindView(R.id.rl_video_cover_com)
    RelativeLayout rlVideoCoverCom;

    @BindView(R.id.tv_apply_type_per)
    TextView tvApplyTypePer;

    @BindView(R.id.tv_apply_type_com)
    TextView tvApplyTypeCom;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @BindView(R.id.tv_upload_limit_per)
    TextView tvUploadLimitPer;

    @BindView(R.id.tv_upload_limit_com)
    TextView tvUploadLimitCom;

    @BindView(R.id.tv_upload_limit_certi_com)
    TextView tvUploadLimitCertiCom;

    @BindView(R.id.tv_upload_worls_limit_per)
    TextView tvUploadWorlsLimitPer;

    @BindView(R.id.rl_attention_text_per)
    RelativeLayout rlAttentionTextPer;

    @BindView(R.id.iv_expand_per)
    ImageView ivExpandPer;

    @BindView(R.id.fiv_video_cover_per)
    MaskingProgressView fivVideoCoverPer;
    @BindView(R.id.iv_video_add_per)
    ImageView ivVideoAddPer;
    @BindView(R.id.rl_video_cover_per)
    RelativeLayout rlVideoCoverPer;
    @BindView(R.id.iv_delete_img_per)
    ImageView ivDeleteImgPer;
    @BindView(R.id.tv_attention_text_per)
    TextView tvAttentionTextPer;
    @BindView(R.id.tv_works_type_per)
    TextView tvWorksTypePer;

    @BindView(R.id.fiv_video_cover_certi_com)
    MaskingProgressView fivVideoCoverCertiCom;
    @BindView(R.id.iv_video_add_certi_com)
    ImageView ivVideoAddCertiCom;
    @BindView(R.id.rl_video_cover_certi_com)
    RelativeLayout rlVideoCoverCertiCom;
    @BindView(R.id.iv_delete_img_certi_com)
    ImageView ivDeleteImgCertiCom;

    private ArtistRelativePresenter artistRelativePresenter;

    /**
     * Local path of the business licence image from the 103 pick; it is required only on a
     * company's first application, when cerfiNum is "0".
     */
    private String comCertifi;

    private View layoutCompany;

    private View layoutPersonal;

    /**
     * Which form is active: "1" for personal, "2" for company. The text watchers restyle btnApply
     * only for the matching form, and btn_apply validates and submits only that form.
     */
    private String userType = "1";

    /**
     * Overwritten in getInitData from the "cerfi_num" intent extra. "0" selects the
     * first-application path with its extra checks, and other values select the re-application
     * call.
     */
    private String cerfiNum = "0";

    /**
     * Set to "2" after a video is picked and to "3" after audio is picked, in onActivityResult.
     */
    private String MediaType;

    /**
     * Type of the selected work category, copied from the category dialog: 1 opens the image
     * picker (104), 2 the video picker and 3 the audio picker. iv_video_add refuses to pick before
     * a category name is set, so the picker choice comes from the dialog rather than this default.
     */
    private int categoryType = 1;

    /**
     * Category options from getSearchOption. It is assigned in the same step that fills
     * categoryBeans, so a non-empty categoryBeans means this is non-null.
     */
    private SearchOptionModel optionModel;

    /**
     * Categories of the "szcp" column, refilled on each successful options load. The work-type
     * click checks its size to tell whether options have arrived.
     */
    private List<SearchOptionModel.CategoryBean> categoryBeans = new ArrayList<>();

    /**
     * The work-type picker most recently shown; a new one is created on each tv_works_type_per
     * click.
     */
    private TypeDialogFragment dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires onViewClicked; the listeners and handlers below
        // all read those fields.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_apply_for_create_nfts;
    }

    @Override
    public void onCreateNew(Bundle saveInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.apply_for_anchor);
        // The two form containers are looked up by hand rather than bound; the apply-type chooser
        // toggles their visibility to switch forms.
        layoutCompany = findViewById(R.id.layout_company);
        layoutPersonal = findViewById(R.id.layout_personal);

        artistRelativePresenter = new ArtistRelativePresenter(this);
        artistRelativePresenter.setmIArtistRelativeView(this);
        // Starts the category options request. The answer arrives in onGetSearchOptionSuccess, and
        // until then the work-type click only shows a "no category data" toast.
        artistRelativePresenter.getSearchOption();
    }

    @Override
    public void getInitData() {
        // getStringExtra returns null when the extra is absent, and that null replaces the "0"
        // default.
        cerfiNum = getIntent().getStringExtra("cerfi_num");
        setLinsener();
        CommonUtils.setContentColor(tvProtocol, this);
        getAttentionText();
    }

    /**
     * Requests the config value under the key "artist-apply-tips" and puts its text into the panel
     * that rl_attention_text_per expands and collapses. Errors are left to ProgressSubscriber's
     * own onError.
     */
    private void getAttentionText() {
        RequestClient.getInstance().GetConfigValue("artist-apply-tips")
                .subscribe(new ProgressSubscriber<ValueModel>(this, false) {
                    @Override
                    public void onNext(ValueModel valueModel) {
                        tvAttentionTextPer.setText(valueModel.getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 监听输入框以切换申请按钮样式，并处理标题栏返回
     */
    private void setLinsener() {
        // Each watcher reads both fields of its form from the views, because the other field may
        // have changed since the stored strings were last set.
        etUserNamePer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                perName = etUserNamePer.getText().toString();
                perDes = etApplyDesPer.getText().toString();
                // Only the personal form may restyle the shared button here, so typing in the
                // hidden company form leaves the button alone.
                if (StringUtils.equals(userType, "1")) {
                    // The button turns gold when both the name (s) and the description pass
                    // StringUtils.isNotEmpty(..., true), and grey otherwise. For example, a name
                    // with an empty description stays grey. This only styles the button; btn_apply
                    // validates again on click.
                    if (!StringUtils.isNotEmpty(s.toString(), true)
                            || !StringUtils.isNotEmpty(perDes, true)) {
                        btnApply.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                    } else {
                        btnApply.setBackgroundResource(R.drawable.shape_gold_radius_5);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etApplyDesPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                perName = etUserNamePer.getText().toString();
                perDes = etApplyDesPer.getText().toString();
                // Mirror of the name watcher: here s is the description, and the name read above
                // is the other half of the test.
                if (StringUtils.equals(userType, "1")) {
                    if (!StringUtils.isNotEmpty(s.toString(), true)
                            || !StringUtils.isNotEmpty(perName, true)) {
                        btnApply.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                    } else {
                        btnApply.setBackgroundResource(R.drawable.shape_gold_radius_5);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etUserNameCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                comName = etUserNameCom.getText().toString();
                comDes = etApplyDesCom.getText().toString();
                // Company counterpart of the personal watchers; it restyles the button only while
                // userType is "2".
                if (StringUtils.equals(userType, "2")) {
                    if (!StringUtils.isNotEmpty(s.toString(), true)
                            || !StringUtils.isNotEmpty(comDes, true)) {
                        btnApply.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                    } else {
                        btnApply.setBackgroundResource(R.drawable.shape_gold_radius_5);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etApplyDesCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                comName = etUserNameCom.getText().toString();
                comDes = etApplyDesCom.getText().toString();
                if (StringUtils.equals(userType, "2")) {
                    // Same rule as the company name watcher, with s as the description and comName
                    // as the partner field.
                    if (!StringUtils.isNotEmpty(s.toString(), true)
                            || !StringUtils.isNotEmpty(comName, true)) {
                        btnApply.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                    } else {
                        btnApply.setBackgroundResource(R.drawable.shape_gold_radius_5);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Title-bar back: hides the keyboard, refreshes the stored texts from the views, and asks
        // for confirmation if anything was entered.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hintKbTwo(ApplyForCreateNftsActivity.this);
                perName = etUserNamePer.getText().toString();
                perDes = etApplyDesPer.getText().toString();
                perNftsName = etWorksNamePer.getText().toString();
                perNftsDes = etWorksDesPer.getText().toString();
                comName = etUserNameCom.getText().toString();
                comDes = etApplyDesCom.getText().toString();
                // Ten values count as entered data: the six texts read just above, plus the two
                // cover paths, the category id and the licence path set by picks. If all ten are
                // empty, the activity closes without asking.
                if (StringUtils.isNotEmpty(perName, true)
                        || StringUtils.isNotEmpty(perCover, true)
                        || StringUtils.isNotEmpty(perDes, true)
                        || StringUtils.isNotEmpty(perNftsName, true)
                        || StringUtils.isNotEmpty(perNftsCatagloyId, true)
                        || StringUtils.isNotEmpty(perNftsDes, true)
                        || StringUtils.isNotEmpty(comName, true)
                        || StringUtils.isNotEmpty(comCover, true)
                        || StringUtils.isNotEmpty(comDes, true)
                        || StringUtils.isNotEmpty(comCertifi, true)) {
                    // The dialog closes the activity only when its callback reports type 1; any
                    // other result keeps the form open with its data.
                    new CommonDialogTip(ApplyForCreateNftsActivity.this, "现在返回填好的信息将丢失，确认要返回吗?", new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            if (1 == type) {
                                finish();
                            }
                        }
                    }).show();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Single ButterKnife click handler for every listed view. The switch on the view id routes
     * each click to its own step, and most steps run only when CommonUtils.isUsableClick() returns
     * true.
     */
    @OnClick({R.id.tv_apply_type_com,
            R.id.tv_apply_type_per,
            R.id.iv_video_add,
            R.id.iv_video_add_com,
            R.id.iv_video_add_per,
            R.id.iv_delete_img,
            R.id.iv_delete_img_com,
            R.id.rl_attention_text_per,
            R.id.tv_protocol,
            R.id.iv_delete_img_per,
            R.id.tv_works_type_per,
            R.id.fiv_video_cover_com,
            R.id.iv_video_add_certi_com,
            R.id.fiv_video_cover_per,
            R.id.iv_delete_img_certi_com,
            R.id.fiv_video_cover_certi_com,
            R.id.btn_apply
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_works_type_per:
                if (CommonUtils.isUsableClick()) {
                    // categoryBeans is filled in the same step as optionModel, so this guard also
                    // stops optionModel from being read while it is still null.
                    if (categoryBeans.size() == 0) {
                        ToastUtils.showCenterToast("暂无分类数据");
                        return;
                    }
                    // The dialog lists the category strings of column "szcp". The chosen string
                    // comes back as type and is looked up again in optionModel.
                    dialog = TypeDialogFragment.newInstance(optionModel.getColumnBean("szcp").getCategoryStrings());
                    dialog.show(getSupportFragmentManager(), "recharge_dialog");
                    // Once a category string is chosen, the listener updates the category id,
                    // name, type and upload icon together.
                    dialog.setListener((type) -> {
                        // Choosing a different category discards the current work file and
                        // restores the add button, because that file was picked for the previous
                        // category's media type.
                        if (!StringUtils.equals(perNftsCatagloyName, type)) {
                            resourcePath = "";
                            rlVideoCover.setVisibility(View.GONE);
                            ivVideoAdd.setVisibility(View.VISIBLE);
                        }
                        // This local variable shadows the field. The field is written later
                        // through this.categoryType, where this is the activity because a lambda
                        // does not have its own this.
                        int categoryType = optionModel.getCategory(type).getType();
                        String id = optionModel.getCategory(type).getiD();
                        String name = optionModel.getCategory(type).getName();
                        // Icon per type: 1 gets the picture icon, 2 the video icon, and any other
                        // value, such as 3, the music icon.
                        if (categoryType == 1) {
                            ivUploadType.setImageResource(R.mipmap.icon_nft_type_pic);
                        } else if (categoryType == 2) {
                            ivUploadType.setImageResource(R.mipmap.icon_nft_type_video);
                        } else {
                            ivUploadType.setImageResource(R.mipmap.icon_nft_type_music);
                        }
                        perNftsCatagloyId = id;
                        perNftsCatagloyName = name;
                        this.categoryType = categoryType;
                        tvWorksTypePer.setText(perNftsCatagloyName + "    ");
                    });
                }
                break;
            case R.id.tv_apply_type_com:
            case R.id.tv_apply_type_per:
                // Both form-type labels open the same chooser. Index 0 selects the personal form
                // and any other index the company form.
                if (CommonUtils.isUsableClick()) {
                    ChanceItemSelectDialog dialog = new ChanceItemSelectDialog(this,
                            "个人",
                            "企业",
                            new ChanceItemSelectDialog.OnCallBack() {
                                @Override
                                public void callBack(int type) {
                                    // Switching only hides the other form's views, so its typed
                                    // data stays in place for the back check and reappears on a
                                    // later switch.
                                    if (type == 0) {
                                        layoutPersonal.setVisibility(View.VISIBLE);
                                        layoutCompany.setVisibility(View.GONE);
                                        tvApplyTypePer.setText("个人   ");
                                        userType = "1";
                                        setTitle(R.string.apply_for_anchor);
                                    } else {
                                        layoutPersonal.setVisibility(View.GONE);
                                        layoutCompany.setVisibility(View.VISIBLE);
                                        tvApplyTypeCom.setText("企业   ");
                                        userType = "2";
                                        setTitle(R.string.apply_for_anchor);
                                    }
                                }
                            });
                    dialog.show();
                }
                break;

            case R.id.tv_protocol:
                // Opens the legal text screen with the extra type "4".
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "4"));
                break;

            //添加个人封面
            case R.id.iv_video_add_per:
                if (CommonUtils.isUsableClick()) {
                    // Request code 101 routes the result to the personal cover branch of
                    // onActivityResult; 102 and 103 below do the same for the company logo and the
                    // licence.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 101);
                }
                break;
            //添加企业封面
            case R.id.iv_video_add_com:
                if (CommonUtils.isUsableClick()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 102);
                }
                break;
            //添加营业执照
            case R.id.iv_video_add_certi_com:
                if (CommonUtils.isUsableClick()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 103);
                }
                break;
            //设置添加的作品
            case R.id.iv_video_add:
                if (CommonUtils.isUsableClick()) {
                    // A category must be chosen first, because categoryType decides which picker
                    // opens.
                    if (StringUtils.isEmpty(perNftsCatagloyName)) {
                        ToastUtils.showCenterToast("请先选择作品类型");
                        return;
                    }
                    // Images use the system picker with code 104. Video and audio first request
                    // storage permission with code 4000, and the listener for that type then
                    // launches MediaPicker with the matching media type.
                    if (categoryType == 1) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 104);
                    } else if (categoryType == 2) {
                        //视频
                        AndPermission.with(this)
                                .requestCode(4000)
                                .permission(Permission.STORAGE)
                                .callback(permissionListener1)
                                .start();
                    } else if (categoryType == 3) {
                        AndPermission.with(this)
                                .requestCode(4000)
                                .permission(Permission.STORAGE)
                                .callback(permissionListener2)
                                .start();
                    }
                }
                break;
            case R.id.btn_apply:
                if (CommonUtils.isUsableClick()) {
                    // Validates and submits only the active form; the other form's fields are
                    // ignored.
                    if (StringUtils.equals(userType, "1")) {
                        perName = etUserNamePer.getText().toString();
                        perDes = etApplyDesPer.getText().toString();
                        perNftsName = etWorksNamePer.getText().toString();
                        perNftsDes = etWorksDesPer.getText().toString();
                        // Name rule: the name must be present and 2 to 24 characters long by
                        // String.length(). For example, "A" (1) is rejected, "Ab" (2) and a
                        // 24-character name pass, and 25 characters fail.
                        if (StringUtils.isEmpty(perName)) {
                            ToastUtils.showCenterToast("请填写名字");
                            return;
                        } else if (perName.length() < 2 || perName.length() > 24) {
                            ToastUtils.showCenterToast("请输入2-24位的名字");
                            return;
                        }
                        if (StringUtils.isEmpty(perDes)) {
                            ToastUtils.showCenterToast("请填写个人简介");
                            return;
                        }
                        // The work fields and the work file are checked only on this branch; a
                        // re-application sends whatever they currently hold.
                        if (StringUtils.equals(cerfiNum, "0")) {
                            //第一次申请，需要填写作品信息
                            if (StringUtils.isEmpty(perNftsName)) {
                                ToastUtils.showCenterToast("请填写作品名字");
                                return;
                            }
                            if (StringUtils.isEmpty(perNftsCatagloyId)) {
                                ToastUtils.showCenterToast("请选择作品类型");
                                return;
                            }
                            if (StringUtils.isEmpty(perNftsDes)) {
                                ToastUtils.showCenterToast("请填写作品描述");
                                return;
                            }
                            if (StringUtils.isEmpty(resourcePath)) {
                                ToastUtils.showCenterToast("请选取图片");
                                return;
                            }
                            // Positional arguments: name, an empty string, description, cover,
                            // work description, work name, work file, applicant kind 1, an empty
                            // ninth slot (the company call puts the licence there) and the
                            // category id. The result returns through onApplyArtistSuccess.
                            artistRelativePresenter.newApplyArtist(perName,
                                    "",
                                    perDes,
                                    perCover,
                                    perNftsDes,
                                    perNftsName,
                                    resourcePath,
                                    1,
                                    "",
                                    perNftsCatagloyId);
                        } else {
                            //第二次申请，直接调用再次申请的接口
                            artistRelativePresenter.newApplyAgainArtist(perName,
                                    "",
                                    perDes,
                                    perCover,
                                    perNftsDes,
                                    perNftsName,
                                    resourcePath,
                                    1,
                                    "",
                                    perNftsCatagloyId);
                        }
                    } else if (StringUtils.equals(userType, "2")) {
                        // The company flow reads only the name and description from the screen;
                        // the logo and licence paths come from the pick results.
                        comName = etUserNameCom.getText().toString();
                        comDes = etApplyDesCom.getText().toString();
                        if (StringUtils.isEmpty(comName)) {
                            ToastUtils.showCenterToast("请填写名字");
                            return;
                        } else if (comName.length() < 2 || comName.length() > 24) {
                            ToastUtils.showCenterToast("请输入2-24位的名字");
                            return;
                        }
                        if (StringUtils.isEmpty(comDes)) {
                            ToastUtils.showCenterToast("请填写企业描述");
                            return;
                        }
                        // Every company submission needs the logo, while the licence below is
                        // needed only when cerfiNum is "0".
                        if (StringUtils.isEmpty(comCover)) {
                            ToastUtils.showCenterToast("请上传企业Logo");
                            return;
                        }
                        if (StringUtils.equals(cerfiNum, "0")) {
                            if (StringUtils.isEmpty(comCertifi)) {
                                ToastUtils.showCenterToast("请上传营业执照");
                                return;
                            }
                            // A company submission uses applicant kind 2 with the licence path in
                            // the ninth slot; the work-related slots and the category id are empty
                            // strings.
                            artistRelativePresenter.newApplyArtist(comName,
                                    "",
                                    comDes,
                                    comCover,
                                    "",
                                    "",
                                    "",
                                    2,
                                    comCertifi,
                                    "");
                        } else {
                            //第二次申请，直接调用再次申请的接口
                            artistRelativePresenter.newApplyAgainArtist(comName,
                                    "",
                                    comDes,
                                    comCover,
                                    "",
                                    "",
                                    "",
                                    2,
                                    comCertifi,
                                    "");
                        }
                    }
                }
                break;
            // Removing the work file resets only resourcePath and the preview. The chosen category
            // stays, so picking again opens the same kind of picker.
            case R.id.iv_delete_img:
                //删除作品封面
                resourcePath = "";
                rlVideoCover.setVisibility(View.GONE);
                ivVideoAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete_img_per:
                //删除封面
                rlVideoCoverPer.setVisibility(View.GONE);
                ivVideoAddPer.setVisibility(View.VISIBLE);
                // The path is cleared along with the preview, so a later submit sends an empty
                // cover.
                perCover = "";
                break;
            case R.id.iv_delete_img_com:
                //删除封面
                rlVideoCoverCom.setVisibility(View.GONE);
                ivVideoAddCom.setVisibility(View.VISIBLE);
                comCover = "";
                break;
            case R.id.iv_delete_img_certi_com:
                //删除营业执照
                rlVideoCoverCertiCom.setVisibility(View.GONE);
                ivVideoAddCertiCom.setVisibility(View.VISIBLE);
                // Clearing the licence makes a first company application fail its licence check
                // until a new one is picked.
                comCertifi = "";
                break;
            case R.id.rl_attention_text_per:
                //展开或收起说明
                if (tvAttentionTextPer.getVisibility() == View.GONE) {
                    // Toggles by the current visibility. INVISIBLE matches neither branch, so the
                    // panel stays as it is.
                    ivExpandPer.setImageResource(R.mipmap.expand_open);
                    tvAttentionTextPer.setVisibility(View.VISIBLE);
                } else if (tvAttentionTextPer.getVisibility() == View.VISIBLE) {
                    ivExpandPer.setImageResource(R.mipmap.expand_close);
                    tvAttentionTextPer.setVisibility(View.GONE);
                }
                break;
            case R.id.fiv_video_cover_per:
                //封面查看
                if (CommonUtils.isUsableClick()) {
                    // Shows the current cover. A callback of 1 runs the personal cover pick again
                    // through performClick, which lands in the iv_video_add_per case.
                    new CommonUploadImgDialog(this, perCover, new CommonUploadImgDialog.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            if (1 == type) {
                                ivVideoAddPer.performClick();
                            }
                        }
                    }).show();
                }
                break;
            case R.id.fiv_video_cover_com:
                //封面查看
                if (CommonUtils.isUsableClick()) {
                    // Same as the personal cover viewer, for the company logo and its add button.
                    new CommonUploadImgDialog(this, comCover, new CommonUploadImgDialog.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            if (1 == type) {
                                ivVideoAddCom.performClick();
                            }
                        }
                    }).show();
                }
                break;
            case R.id.fiv_video_cover_certi_com:
                //营业执照查看
                if (CommonUtils.isUsableClick()) {
                    // Same flow again, for the licence image and its add button.
                    new CommonUploadImgDialog(this, comCertifi, new CommonUploadImgDialog.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            if (1 == type) {
                                ivVideoAddCertiCom.performClick();
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Launches the video MediaPicker once storage permission is granted for request code 4000,
     * which is the code the iv_video_add click uses.
     */
    private PermissionListener permissionListener1 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 4000: {
                    // Allows at most one video of up to 1024 * 1024 * 100 = 104,857,600 bytes. The
                    // picked list is handled in the request code 1 branch of onActivityResult.
                    MediaPicker.init(ApplyForCreateNftsActivity.this)
                            .setMediaPickerConfig(new MediaPickerConfig.Builder()
                                    .setMediaPickerType(MediaPickerType.TYPE_VIDEO)//设置选择类型，比如音视频，文件等等
                                    .setLimitSize(1024 * 1024 * 100)//限制文件最大为100M
                                    .setMaxSelectMediaCount(1)//最多选择一个
                                    .build())
                            .pick();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    /**
     * Audio counterpart of permissionListener1, used when categoryType is 3.
     */
    private PermissionListener permissionListener2 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 4000: {
                    // Same limits as the video picker, but with TYPE_AUDIO so only audio can be
                    // picked.
                    MediaPicker.init(ApplyForCreateNftsActivity.this)
                            .setMediaPickerConfig(new MediaPickerConfig.Builder()
                                    .setMediaPickerType(MediaPickerType.TYPE_AUDIO)//设置选择类型，比如音视频，文件等等
                                    .setLimitSize(1024 * 1024 * 100)//限制文件最大为100M
                                    .setMaxSelectMediaCount(1)//最多选择一个
                                    .build())
                            .pick();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    /**
     * Success of a first application: stores artist state 3, shows a success toast, calls
     * JugeAndOpenActivity with ApplyCommonActivity, then closes this screen.
     */
    @Override
    public void onApplyArtistSuccess(BaseResponseModel baseResultEntity) {
        UserData.getInstance().setArtistState(3);
        MyToast.myTosat(this, R.mipmap.icon_show_tip_success, "  操作成功", 1);
        JugeAndOpenActivity(ApplyCommonActivity.class);
        finish();
    }

    @Override
    public void onApplyArtistError(String msg) {

    }

    @Override
    public void onApplyArtistInfoSuccess(BaseResponseModel baseResultEntity) {

    }

    /**
     * Re-application success takes the same steps as onApplyArtistSuccess.
     */
    @Override
    public void onApplyAgainArtistSuccess(BaseResponseModel baseResultEntity) {
        UserData.getInstance().setArtistState(3);
        MyToast.myTosat(this, R.mipmap.icon_show_tip_success, "  操作成功", 1);
        JugeAndOpenActivity(ApplyCommonActivity.class);
        finish();
    }

    @Override
    public void onApplyAgainArtistError(String msg) {

    }

    @Override
    public void onArtistDetailSuccess(ArtistDetailModel model) {

    }

    @Override
    public void onFollowArtistSuccess(BaseResponseModel baseResultEntity) {

    }

    @Override
    public void onCancleFollowArtistSuccess(BaseResponseModel baseResultEntity) {

    }

    @Override
    public void onGetMyFollowArtistListSuccess(BaseResponseModel baseResultEntity) {

    }

    @Override
    public void onGetSearchOptionSuccess(SearchOptionModel value) {
        // A null result leaves the previous options and category list unchanged.
        if (value != null) {
            optionModel = value;
            categoryBeans.clear();
            // The list is cleared before refilling, so repeated loads do not duplicate categories.
            categoryBeans.addAll(value.getColumnBean("szcp").getCategorys());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("resultCode:", "" + resultCode);
        Log.w("requestCode:", "" + requestCode);
        // A pick cancelled without data ends here, before any state changes.
        if (data == null) {
            return;
        }
        // -1 is Activity.RESULT_OK; any other result is ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                // Video or audio is accepted only when the first item's type matches the current
                // categoryType. A mismatch leaves resourcePath and the preview untouched.
                case 1: // 媒体选择器返回的视频或音频
                    ArrayList<MediaInfo> mMediaInfoList = data.getParcelableArrayListExtra("EXTRA_picked_media_list");
                    if (mMediaInfoList != null && mMediaInfoList.size() > 0) {
                        if (categoryType == 2) {
                            if (mMediaInfoList.get(0).getType().equals(MediaPickerType.TYPE_VIDEO)) {
                                resourcePath = mMediaInfoList.get(0).getFilePath();

                                // A frame of the video becomes the preview. If the retriever
                                // throws a RuntimeException, bitmap stays null and the preview is
                                // blank, but the path is still kept.
                                Bitmap bitmap = null;
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                try {
                                    media.setDataSource(resourcePath);
                                    bitmap = media.getFrameAtTime();
                                } catch (RuntimeException e) {
                                    Log.w(TAG, "video frame unavailable", e);
                                } finally {
                                    try {
                                        // The retriever is released in finally, so it is freed
                                        // whether or not a frame was read; a failure while
                                        // releasing is only logged.
                                        media.release();
                                    } catch (Exception e) {
                                        Log.w(TAG, "retriever release failed", e);
                                    }
                                }
                                ivVideoAdd.setVisibility(View.GONE);
                                rlVideoCover.setVisibility(View.VISIBLE);
                                fivVideoCover.setImageBitmap(bitmap);
                                ivUploadType.setVisibility(View.VISIBLE);
                                ivUploadType.setImageResource(R.mipmap.icon_goods_type_video);
                                MediaType = "2";

                            }
                        } else if (categoryType == 3) {
                            if (mMediaInfoList.get(0).getType().equals(MediaPickerType.TYPE_AUDIO)) {
                                resourcePath = mMediaInfoList.get(0).getFilePath();
                                ivVideoAdd.setVisibility(View.GONE);
                                rlVideoCover.setVisibility(View.VISIBLE);
                                ivUploadType.setVisibility(View.VISIBLE);
                                ivUploadType.setImageResource(R.mipmap.icon_nft_type_music);
                                // Audio has no frame to show, so a fixed music drawable serves as
                                // the preview.
                                fivVideoCover.setImageResource(R.drawable.music);
                                MediaType = "3";
                            }
                        }
                    }
                    break;
                // Shows the picked image directly from its content Uri with Glide, then stores the
                // file path from ArtPublishActivity.getRealPathFromUri for upload.
                case 101: // 添加个人封面
                    rlVideoCoverPer.setVisibility(View.VISIBLE);
                    ivVideoAddPer.setVisibility(View.GONE);
                    Glide.with(this).load(data.getData()).into(fivVideoCoverPer);
                    perCover = ArtPublishActivity.getRealPathFromUri(this, data.getData());
                    // Runs LuBanUtil.luBanDown on that path. Only its error callback acts, by
                    // showing a network-error toast.
                    LuBanUtil.luBanDown(this, perCover, new LuBanUtil.luBanCallBack() {
                        @Override
                        public void isStart() {

                        }

                        @Override
                        public void isSuccess(File imgFile) {

                        }

                        @Override
                        public void isError(Throwable e) {
                            ToastUtils.showCenterToast(R.string.network_error_please_check);
                        }
                    });
                    Log.i(TAG, "image path:" + perCover);
                    break;
                // Same steps as 101, but writing comCover and the company logo views.
                case 102: // 添加企业封面
                    rlVideoCoverCom.setVisibility(View.VISIBLE);
                    ivVideoAddCom.setVisibility(View.GONE);
                    Glide.with(this).load(data.getData()).into(fivVideoCoverCom);
                    comCover = ArtPublishActivity.getRealPathFromUri(this, data.getData());
                    LuBanUtil.luBanDown(this, comCover, new LuBanUtil.luBanCallBack() {
                        @Override
                        public void isStart() {

                        }

                        @Override
                        public void isSuccess(File imgFile) {

                        }

                        @Override
                        public void isError(Throwable e) {
                            ToastUtils.showCenterToast(R.string.network_error_please_check);
                        }
                    });
                    Log.i(TAG, "image path:" + comCover);
                    break;
                // Same steps again, writing comCertifi and the licence views.
                case 103: // 添加营业执照
                    rlVideoCoverCertiCom.setVisibility(View.VISIBLE);
                    ivVideoAddCertiCom.setVisibility(View.GONE);
                    Glide.with(this).load(data.getData()).into(fivVideoCoverCertiCom);
                    comCertifi = ArtPublishActivity.getRealPathFromUri(this, data.getData());
                    LuBanUtil.luBanDown(this, comCertifi, new LuBanUtil.luBanCallBack() {
                        @Override
                        public void isStart() {

                        }

                        @Override
                        public void isSuccess(File imgFile) {

                        }

                        @Override
                        public void isError(Throwable e) {
                            ToastUtils.showCenterToast(R.string.network_error_please_check);
                        }
                    });
                    Log.i(TAG, "image path:" + comCertifi);
                    break;
                // Image work: unlike the covers, Glide loads the resolved file path, and
                // resourcePath holds that same path.
                case 104:
                    ivVideoAdd.setVisibility(View.GONE);
                    rlVideoCover.setVisibility(View.VISIBLE);
                    resourcePath = ArtPublishActivity.getRealPathFromUri(this, data.getData());
                    Glide.with(this).load(resourcePath).into(fivVideoCover);
                    ivUploadType.setVisibility(View.VISIBLE);
                    ivUploadType.setImageResource(R.mipmap.icon_nft_type_pic);
                    break;
            }

        }

    }

    /**
     * Handles the hardware back key with the same unsaved-data check as the title-bar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.hintKbTwo(ApplyForCreateNftsActivity.this);
            perName = etUserNamePer.getText().toString();
            perDes = etApplyDesPer.getText().toString();
            perNftsName = etWorksNamePer.getText().toString();
            perNftsDes = etWorksDesPer.getText().toString();
            comName = etUserNameCom.getText().toString();
            comDes = etApplyDesCom.getText().toString();
            if (StringUtils.isNotEmpty(perName, true)
                    || StringUtils.isNotEmpty(perCover, true)
                    || StringUtils.isNotEmpty(perDes, true)
                    || StringUtils.isNotEmpty(perNftsName, true)
                    || StringUtils.isNotEmpty(perNftsCatagloyId, true)
                    || StringUtils.isNotEmpty(perNftsDes, true)
                    || StringUtils.isNotEmpty(comName, true)
                    || StringUtils.isNotEmpty(comCover, true)
                    || StringUtils.isNotEmpty(comDes, true)
                    || StringUtils.isNotEmpty(comCertifi, true)) {
                new CommonDialogTip(ApplyForCreateNftsActivity.this, "现在返回填好的信息将丢失，确认要返回吗?", new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int type) {
                        if (1 == type) {
                            finish();
                        }
                    }
                }).show();
            } else {
                finish();
            }
            // Returning true consumes the key, so default back handling cannot close the screen
            // before the dialog answers.
            return true;
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
