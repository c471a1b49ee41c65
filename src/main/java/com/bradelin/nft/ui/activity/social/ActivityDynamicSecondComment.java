/*
 * Shows one comment on a moment with a paged list of its replies, and lets a logged-in user post a
 * reply to that comment. onCreateNew reads the moment id and the comment object from the intent,
 * fills the header views, builds the adapter and the reply input dialog, then requests the first
 * page through DynamicSecondCommentPresenter. The presenter answers through the
 * IDynamicSecondCommentView callbacks: list results go to addData, and a reply result of 1 shows a
 * confirmation dialog and posts a refresh event. The page field is shared by refresh, load-more
 * and the list callback, which reads it when the response arrives.
 */
package com.bradelin.nft.ui.activity.social;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.AdapterCommentDynamicDetails;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.callback.IDynamicSecondCommentView;
import com.bradelin.nft.ui.presenter.DynamicSecondCommentPresenter;
import com.bradelin.nft.utils.DateUtils;
import com.bradelin.nft.utils.DigitalToolsUtils;
import com.bradelin.nft.utils.OnSoftKeyBoardChangeListener;
import com.bradelin.nft.utils.SoftKeyBoardListener;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.views.dialog.CommentHnVerifiedInfoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityDynamicSecondComment extends BaseActivity implements IDynamicSecondCommentView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recycler_comment)
    RecyclerView mRecycler;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.iv_creator_head)
    ImageView ivSubject;
    @BindView(R.id.tv_comment_name)
    TextView tv_comment_name;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.rela_two_commentnum)
    RelativeLayout rela_two_commentnum;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_news_reply)
    ImageView img_news_reply;

    private CommentHnVerifiedInfoDialog commentInputDialog;
    private TwoLineDialog walletPathDialog;

    private AdapterCommentDynamicDetails adapter;
    private List<String> commentStr=new ArrayList<>();

    private DynamicSecondCommentPresenter dynamicSecondCommentPresenter;

    private MomentCommentModel.ListBean momentCommentItem;
    /**
     * Id of the moment this comment belongs to, sent with both the list and the reply requests;
     * onCreateNew replaces the empty default with the intent extra, which is null when the extra
     * is absent.
     */
    private String dynDetailsId="";

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_secondcomment;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);

        dynamicSecondCommentPresenter=new DynamicSecondCommentPresenter(this);
        // The activity is registered as the presenter's view before getDataFromNet issues the
        // first request, so list and reply results reach the callbacks below.
        dynamicSecondCommentPresenter.setmIDynamicSecondCommentView(this);

        dynDetailsId=getIntent().getStringExtra("dynDetailsId");
        momentCommentItem=(MomentCommentModel.ListBean) getIntent().getSerializableExtra("momcomment_model");
        if (momentCommentItem!=null){
            // Provisional title built from the reply count carried by the passed comment;
            // onAppMomentCommentListSuccess overwrites it with the server's total.
            setTitle("共"+momentCommentItem.getReplyTotal()+"条回复");
        }

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setEnableLoadmore(true);

        viewTopLine.setVisibility(View.INVISIBLE);
        rela_two_commentnum.setVisibility(View.GONE);
        Glide.with(NftApplication.getContext()).load(momentCommentItem.getUserAvatar()).into(ivSubject);
        tv_comment_name.setText(momentCommentItem.getUserNickName());
        tv_comment_content.setText(momentCommentItem.getContent());
        // createdAt is in seconds and is scaled to milliseconds with a long literal so the product
        // is computed as long; for example 90 becomes 90000 ms before it is formatted as month-day
        // hour:minute.
        tv_comment_time.setText(DateUtils.timeStamp2Date(momentCommentItem.getCreatedAt() * 1000L,"MM-dd HH:mm"));

        adapter=new AdapterCommentDynamicDetails(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRecycler);



        // One input dialog instance is created here and reused for every reply; its hint argument,
        // naming the comment's author, is set now, before the dialog is ever shown.
        commentInputDialog=CommentHnVerifiedInfoDialog.newInstance();
        //传递键值对参数
        Bundle bundl = new Bundle();
        bundl.putString("commentInputDialogHit", "回复@"+momentCommentItem.getUserNickName());
        commentInputDialog.setArguments(bundl);

        // The first page is requested only when a comment was passed, since the request needs its
        // id.
        if (momentCommentItem!=null) {
            getDataFromNet();
        }

        initListenter();

    }

    private void initListenter() {
        img_news_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 未登录时先跳转登录
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    // Without a token the user is sent to the login screen and the reply dialog is
                    // not opened.
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                choiceAuthenticationMode();
            }
        });

        //输入框监听
        SoftKeyBoardListener.setListener(this, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Records on the static DigitalToolsUtils.keyBoardHideState flag that the soft
                // keyboard is visible.
                DigitalToolsUtils.keyBoardHideState = true;
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, the flag is cleared and the reply dialog is dismissed,
                // so hiding the keyboard also closes the input box.
                DigitalToolsUtils.keyBoardHideState = false;
                commentInputDialog.dismiss();
            }
        });

        /**跳转头像*/
        ivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityDynamicSecondComment.this, CreatorDetailActivity.class)
                        .putExtra("creator_id", momentCommentItem.getUserId()));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped reply is read from the adapter by position; only taps on a reply's
                // avatar are handled, opening that user's creator page.
                MomentCommentModel.ListBean listBean = (MomentCommentModel.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    //点击别人头像
                    case R.id.iv_creator_head:
                        startActivity(new Intent(ActivityDynamicSecondComment.this, CreatorDetailActivity.class)
                                .putExtra("creator_id", listBean.getUserId()));
                        break;
                }
            }
        });
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onAppMomentCommentListSuccess(MomentCommentModel momentCommentModel) {
        // Each page response refreshes the title with the server's total and passes the current
        // page so addData can choose between replacing and appending.
        setTitle("共"+momentCommentModel.getTotal()+"条回复");
        addData(momentCommentModel.getList(),page);
    }

    @Override
    public void onAppMomentCommentuccess(int i) {
        // Only a result of 1 counts as a posted reply; any other value leaves the input dialog
        // open and shows nothing.
        if (i==1){
            showWalletPath();
            commentInputDialog.dismiss();
        }
    }

    private void showWalletPath() {
        // Subscribers listening for RefreshSocialDynamicDetails are told to reload before the
        // one-button confirmation dialog is shown; its second-button handler does nothing.
        EventBus.getDefault().post(new EventBusBean("RefreshSocialDynamicDetails",""));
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
            public void onFirstBtnClick(View view) {
                walletPathDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {

            }
        });
        walletPathDialog.showDialog();
    }

    /**
     * Current page, starting at 1: load-more increments it and refresh resets it before calling
     * getDataFromNet.
     */
    public int page=1;
    public int pageSize=10;
    /**
     * Page 1 replaces the adapter's items and later pages are appended; a null or empty list
     * leaves the adapter untouched. For example, a refresh returning 4 replies shows exactly those
     * 4, and a following page 2 of 10 extends the list to 14.
     */
    public void addData(List<MomentCommentModel.ListBean> data, int page) {
        smartRefreshLayout.finishRefresh();
        if (page==1&&data!=null&&data.size()==0){
        }
        if (data!=null&&data.size()!=0){
            if (page==1){
                adapter.replaceData(data);
            }else {
                adapter.addData(data);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        // Load-more is marked finished right after the request is issued, without waiting for its
        // response.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getDataFromNet();
    }

    public void getDataFromNet(){
        // Requests replies to this comment within the moment, using the shared page and pageSize;
        // the final argument is passed as -1.
        dynamicSecondCommentPresenter.appMomentCommentList(page,pageSize,dynDetailsId,momentCommentItem.getID(),-1);
    }

    private void choiceAuthenticationMode(){
        commentInputDialog.show(getSupportFragmentManager(), "dynSeconComment");
        commentInputDialog.setOnImageCallBack(new CommentHnVerifiedInfoDialog.OnImageCallBack() {
            @Override
            public void onVerifiedTypee(String verifiedMode) {
                // The callback's string is the typed reply: non-empty text is sent with the moment
                // id and this comment's id, while empty text only shows a toast and sends nothing.
                if (verifiedMode.length()>0){
                    dynamicSecondCommentPresenter.appMomentComment(dynDetailsId,momentCommentItem.getID(),verifiedMode);
                }else {
                    ToastUtils.showCenterToast("评论内容不能为空");
                }

            }
        });
    }
}
