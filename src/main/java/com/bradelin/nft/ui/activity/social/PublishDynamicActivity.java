/*
 * Screen for composing and publishing a post with text, up to nine images and up to three hot
 * topics. A presenter fetches the topic list and sends the post, and its results come back through
 * the IPublishDynamicView callbacks. Picked images go from the album picker through
 * onActivityResult into compression. Its compressResult callback adds them to both the drag grid
 * adapter and mediaData. On submit, a post with images first goes to makeOssMomentCreate, and only
 * its success callback calls appMomentCreate with the returned list; a text-only post calls
 * appMomentCreate directly.
 */
package com.bradelin.nft.ui.activity.social;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.AdapterPublishHotSubject;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.PublishHotSubjectBean;
import com.bradelin.nft.ui.bean.UpLoadImageEventEntity;
import com.bradelin.nft.ui.callback.IPublishDynamicView;
import com.bradelin.nft.ui.presenter.PublishDynamicPresenter;
import com.bradelin.nft.utils.ButtonUtil;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.widget.draggrid.DragAdapter;
import com.bradelin.nft.widget.draggrid.DragGrid;
import com.permissionx.guolindev.PermissionX;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.photoview.PhotoPreview;
import com.zhihu.matisse.utils.ImageUtils;
import com.zhihu.matisse.utils.Utils_File;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicActivity extends BaseActivity implements Utils_File.ImgCompressResult, IPublishDynamicView {
    private PublishDynamicPresenter publishDynamicPresenter;
    /**
     * Trimmed text of the input, kept current by the text watcher. While it is empty, submit
     * refuses and the back button exits without asking.
     */
    private String dynamicContent="";
    private TwoLineDialog walletPathDialog;
    private AdapterPublishHotSubject fAdapter;//热门话题适配器
    private List<PublishHotSubjectBean> list_data;
    /**
     * Request code passed to the picker in album() and matched in onActivityResult.
     */
    private int REQUEST_CODE_CHOOSE = 23;
    private List<String> Picture=new ArrayList<>();//图片集合
    private List<String> TopicIds=new ArrayList<>();//话题ID集合
    /**
     * Paths collected from the grid on each submit; cleared at the start of submitPublicDynmic.
     */
    List<String>compressListAll = new ArrayList<>();
    /**
     * Mirrors the images added to the grid so album() can compute the free slots. compressResult
     * appends to it and the delete listener removes by URL.
     */
    private ArrayList<UpLoadImageEventEntity> mediaData = new ArrayList<>();

    @BindView(R.id.dragGrid)
    DragGrid mDragGrid;//九宫格
    private DragAdapter dragAdapter;
    @BindView(R.id.et_publishdyn_des_com)
    EditText mEtPublishdyn;//动态内容
    @BindView(R.id.tv_num)
    TextView mTvNum;//输入字数提醒
    @BindView(R.id.rcv_hot_subject)
    RecyclerView mRcvHotSubject;//热门话题集合
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//发布
    /**
     * Topic id from the launching intent, preselected once the topic list arrives; null when the
     * extra is absent.
     */
    private String dynTopicId = "";
    @Override
    public int getContentViewId() {
        // Pan mode shifts the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("发布动态");

        // getStringExtra returns null when the extra is missing; onAppMomentTopicListSuccess
        // checks for that.
        dynTopicId = getIntent().getStringExtra("dynTopicId");

        publishDynamicPresenter = new PublishDynamicPresenter(this);
        publishDynamicPresenter.setmIPublishDynamicView(this);
        dragAdapter = new DragAdapter(this);
        // Caps the grid at nine images, the same total album() subtracts mediaData's size from.
        dragAdapter.setMaxImgNum(9);
        dragAdapter.setTag("PublishDynamicActivity");
        mDragGrid.setAdapter(dragAdapter);

        // list_data and fAdapter are created here, once. The topic callback, the selection handler
        // and submit all use these same objects.
        intHotSubjectAdapter();
    }


    @Override
    public void getInitData() {
        setLinsener();

        // Requests the hot topic list that onAppMomentTopicListSuccess displays.
        publishDynamicPresenter.appMomentTopicList();
    }

    private void setLinsener() {
        mEtPublishdyn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so leading and trailing spaces are not
                // counted: "  hi " shows 2/200.
                dynamicContent=s.toString().trim();
                mTvNum.setText(dynamicContent.length() + "/200");
                // The toast fires only when the trimmed length is exactly 200.
                if (dynamicContent.length() == 200) {
                    ToastUtils.showCenterToast("最多输入200个字");
                }
            }
        });
    //左上角返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before either the dialog or finish().
                CommonUtils.hintKbTwo(PublishDynamicActivity.this);
                // Only pending text triggers the confirmation; selected images or topics alone do
                // not.
                if (StringUtils.isNotEmpty(dynamicContent, true)) {
                    CommonDialogTip communityDialog = new CommonDialogTip(
                            PublishDynamicActivity.this,
                            "您有编辑的内容还未发布是否确认退出？", new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int which) {
                            // which == 1 is taken as confirm; any other value leaves the screen
                            // open.
                            if (1 == which) {
                                finish();
                            }
                        }
                    });
                    communityDialog.show();
                } else {
                    finish();
                }

            }
        });
        mDragGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UpLoadImageEventEntity bean = dragAdapter.getItem(position);
                // When getItem yields null, the tap does nothing.
                if (bean != null) {
                    // The add slot opens the album only when all three permissions are granted;
                    // any denial just shows a toast.
                    if (bean.isAdd()) {
                        PermissionX.init(PublishDynamicActivity.this)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .onExplainRequestReason((scope, deniedList) -> ToastUtils.showCenterToast("选择照片功能需要您同意存储权限"))
                                .onForwardToSettings((scope, deniedList) -> ToastUtils.showCenterToast("您需要去设置当中同意存储权限"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        album();
                                    } else {
                                        ToastUtils.showCenterToast("您拒绝了某些权限，这可能会导致APP部分功能受限！");
                                    }
                                });
                    } else {
                        List<String> list = new ArrayList<>();
                        list.clear();
                        // The preview holds every real image URL and opens at the tapped position.
                        for (int i = 0; i < dragAdapter.getRealData().size(); i++) {
                            list.add(dragAdapter.getRealData().get(i).getUrl());
                        }
                        PhotoPreview photoPreview = new PhotoPreview(PublishDynamicActivity.this, list, position, false);
                        photoPreview.show();
                    }
                }
            }
        });
        dragAdapter.setOnBtnClickListener(new DragAdapter.OnBtnClickListener() {
            @Override
            public void onDelete(final int position, UpLoadImageEventEntity bean) {
                // Removes only the first mediaData entry with the same URL. This keeps its size
                // equal to the grid's image count, so album() offers the right number of slots.
                for (int i = 0; i < mediaData.size(); i++) {
                    UpLoadImageEventEntity bean1 = mediaData.get(i);
                    if (bean.getUrl().equals(bean1.getUrl())) {
                        mediaData.remove(i);
                        break;
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped so one post is not sent twice.
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                submitPublicDynmic();
            }
        });
    }



    /**
     * Checks the text first, then takes one of two paths. With grid images, it sends their paths
     * to makeOssMomentCreate and leaves topic collection to onMakeOssMomentCreateSuccess. Without
     * images, it collects the selected topic ids itself and calls appMomentCreate at once with the
     * Picture list.
     */
    private void submitPublicDynmic() {
        // Both lists are rebuilt on every submit, so a repeated submit does not append duplicates.
        compressListAll.clear();
        TopicIds.clear();
        // dynamicContent is trimmed, so text of only spaces counts as empty.
        if(dynamicContent.length()<=0){
            ToastUtils.showCenterToast("发布动态内容不能为空");
            return;
        }
        if(dragAdapter.getRealData().size()>0){
            for (int i=0;i<dragAdapter.getRealData().size();i++){
                compressListAll.add(dragAdapter.getRealData().get(i).getUrl());
            }
            publishDynamicPresenter.makeOssMomentCreate(compressListAll);
        }else {
            if(list_data!=null&&list_data.size()>0){
                for (int i=0;i<list_data.size();i++){
                    if(list_data.get(i).getSelected()){
                        TopicIds.add(list_data.get(i).getID());
                    }
                }
            }

            publishDynamicPresenter.appMomentCreate(dynamicContent,Picture,TopicIds);
        }
    }

    private void album(){
        // Passes 9 minus the images already held: with 4 held, the picker gets 5, matching the
        // grid's nine-image cap.
        ImageUtils.selectMedias(
                PublishDynamicActivity.this,
                MimeType.ofImage(),
                true,
                false,
                9 - mediaData.size(),
                1,
                REQUEST_CODE_CHOOSE);
    }


    /****************************************九宫格*********************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            List<String> stringList = Matisse.obtainPathResult(data);
            Matisse.obtainResult(data);
            // The compressed paths come back through compressResult, which fills the grid.
            Utils_File.compress(PublishDynamicActivity.this, stringList, PublishDynamicActivity.this);
        }
    }

    @Override
    public void compressResult(List<String> compressList) {
        // Each path goes into mediaData, then the whole batch goes into the drag adapter, keeping
        // both counts equal.
        for (String path : compressList) {
            UpLoadImageEventEntity uImg = new UpLoadImageEventEntity(path, true);
            mediaData.add(uImg);
        }
        dragAdapter.addAllImage(compressList, false);
    }

    /**
     * 热门话题点击效果
     */
    int hotSubject=0;
    /**
     * Lays topics out in wrapping rows from the start edge and binds the adapter to list_data. The
     * topic callback fills that list in place, so list_data must not be reassigned.
     */
    private void intHotSubjectAdapter() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRcvHotSubject.setLayoutManager(flexboxLayoutManager);
        list_data=new ArrayList<>();
        fAdapter = new AdapterPublishHotSubject(this,list_data);
        mRcvHotSubject.setAdapter(fAdapter);
        fAdapter.setOnItemClickLitener(new AdapterPublishHotSubject.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Recounts the selections on every tap. With three already selected, tapping an
                // unselected topic is refused, while tapping a selected one deselects it and
                // leaves two.
                hotSubject=0;
                for(int j=0;j<list_data.size();j++){
                    if( list_data.get(j).getSelected()) {
                        hotSubject++;
                    }
                }
                if(hotSubject>=3) {
                    if(!list_data.get(position).getSelected()){
                        ToastUtils.showCenterToast("最多选择三个话题");
                        return;
                    }
                }
                // Flips the tapped topic and redraws only that row.
                list_data.get(position).setSelected(!list_data.get(position).getSelected());
                fAdapter.notifyItemChanged(position);
            }
        });
    }
/*********************************网络请求*****************************************/

    @Override
    public void onMakeOssMomentCreateSuccess( List<String> compressListAll) {
        // On the image path, selected topic ids are collected here, and the list passed in becomes
        // the post's image list instead of Picture.
        TopicIds.clear();
        if(list_data!=null&&list_data.size()>0){
            for (int i=0;i<list_data.size();i++){
                if(list_data.get(i).getSelected()){
                    TopicIds.add(list_data.get(i).getID());
                }
            }
        }
        publishDynamicPresenter.appMomentCreate(dynamicContent,compressListAll,TopicIds);
    }

    @Override
    public void onAppMomentCreateSuccess(int flag, String message) {
        // 1 shows the success dialog and 0 shows the error dialog with the given message; any
        // other value shows nothing.
        if(flag==1){
            showWalletPath();
        }else if(flag==0){
            showWalletPathError(message);
        }
    }
    private void showWalletPathError(String message) {
        walletPathDialog = new TwoLineDialog(this);
        walletPathDialog.setTitle("提示");
        walletPathDialog.setTitleColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setButtonTitle("好的");
        walletPathDialog.setOneBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setMessage(message);
        walletPathDialog.setMessageColor(Color.parseColor("#79797a"));
        walletPathDialog.setSecondBtnColor(Color.parseColor("#DDBC92"));
        // One-button mode, so the second-button handler below stays empty.
        walletPathDialog.setOneButton();
        walletPathDialog.setCancelable();
        walletPathDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                // Only dismisses the dialog, leaving the draft in place for another try.
                walletPathDialog.dissmissDialog();
            }
            @Override
            public void onSecondBtnClick(View v) {
            }
        });
        walletPathDialog.showDialog();
    }

    @Override
    public void onAppMomentTopicListSuccess(List<PublishHotSubjectBean> list) {
        // The contents are replaced in place because fAdapter holds this same list object.
        list_data.clear();
        list_data.addAll(list);
        fAdapter.notifyDataSetChanged();
        // Preselects the topic from the intent by flipping its flag; every entry whose id matches
        // is flipped and redrawn.
        if(dynTopicId!=null&&dynTopicId.length()>0){
            for (int i=0;i<list_data.size();i++){
                if(dynTopicId.equals(list_data.get(i).getID())){
                    list_data.get(i).setSelected(!list_data.get(i).getSelected());
                    fAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void showWalletPath() {
        walletPathDialog = new TwoLineDialog(this);
        walletPathDialog.setTitle("提交成功");
        walletPathDialog.setTitleColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setButtonTitle("好的");
        walletPathDialog.setOneBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setMessage("内容已提交至官方进行审核请耐心等待");
        walletPathDialog.setMessageColor(Color.parseColor("#79797a"));
        walletPathDialog.setSecondBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setOneButton();
        walletPathDialog.setCancelable();
        walletPathDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                // Unlike the error dialog, confirming success also closes the screen.
                walletPathDialog.dissmissDialog();
                finish();
            }
            @Override
            public void onSecondBtnClick(View v) {
            }
        });
        walletPathDialog.showDialog();
    }

}
