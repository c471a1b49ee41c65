/*
 * Shows one social post, named by the "dynDetailsId" intent extra, with its author, text, topic
 * labels, pictures and counters, and a paged comment list below. initPageLayout builds a presenter
 * that fetches the post and its comment pages. Results come back through the
 * ISocialDynamicDetailsView callbacks, which fill the header views and the comment adapter. Two
 * fields are shared state: page is reset to 1 by a refresh, a new intent or the
 * "RefreshSocialDynamicDetails" bus event, and CommentId decides whether a sent comment is
 * top-level or a reply. EventBus registration in onCreateNew is paired with unregistration in
 * onDestroy.
 */
package com.bradelin.nft.ui.activity.social;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.AdapterCommentDynamicDetails;
import com.bradelin.nft.adapter.SocialPicAdapter;
import com.bradelin.nft.adapter.TopicLabelAdapter;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.bean.PublishHotSubjectBean;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.ui.callback.ISocialDynamicDetailsView;
import com.bradelin.nft.ui.fragment.social.SocialTopicActivity;
import com.bradelin.nft.ui.presenter.SocialDynamicDetailsPresenter;
import com.bradelin.nft.utils.DateUtils;
import com.bradelin.nft.utils.DigitalToolsUtils;
import com.bradelin.nft.utils.OnSoftKeyBoardChangeListener;
import com.bradelin.nft.utils.SoftKeyBoardListener;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.views.RoundImageview;
import com.bradelin.nft.views.dialog.CommentHnVerifiedInfoDialog;
import com.bradelin.nft.views.dialog.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.ui.photoview.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态详情
 */
public class ActivitySocialDynamicDetails extends BaseActivity implements OnRefreshListener , OnLoadmoreListener, ISocialDynamicDetailsView {

    private ImageView ivEmpty;
    /**
     * Container inside the empty view. addData makes it visible when page 1 comes back with no
     * comments.
     */
    LinearLayout ll_empty;
    /**
     * Inflated in initPageLayout and handed to the comment adapter as its empty view.
     */
    private View mEmptyView;
    @BindView(R.id.recycler_comment)
    RecyclerView mRecycler;
    /**
     * Holds the loaded comments. addData replaces its contents for page 1 and appends for later
     * pages.
     */
    private AdapterCommentDynamicDetails adapter;

    /**
     * Serves both as the comment dialog's fragment tag and as the key stripped from saved state;
     * see onCreate.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "headerdetails";
    private List<String> commentStr = new ArrayList<String>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_social_dynamicdetails;
    }



    /**
     * Left empty; loading starts from initPageLayout.
     */
    @Override
    public void getInitData() {

    }

    /**
     * One-based page of the comment list. onRefresh, initPageLayout and the refresh event set it
     * to 1, onLoadmore raises it, and onAppMomentCommentListFail can step it back.
     */
    public int page = 1;
    /**
     * Number of comments asked for with every page request.
     */
    public int pageSize = 10;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ShareBottomDialog bottomDialog;
    /**
     * Id of the shown post, read from the intent. It is used for the detail request, the comment
     * requests and the second-level comment screen.
     */
    private String dynDetailsId = "";
    @BindView(R.id.tv_socdynde_comment)
    TextView tvSocdyndeComment;
    /**
     * Gets the raised share count after addShareCount succeeds.
     */
    @BindView(R.id.tv_socdynde_forwardnum)
    TextView tvSocdyndeForwardnum;
    @BindView(R.id.rela_dynashare)
    RelativeLayout relaDynashare;

    @BindView(R.id.iv_social_pic)
    ImageView ivPic;
    @BindView(R.id.rcv_hot_subject)
    RecyclerView labelRecyclerView;
    @BindView(R.id.recycler_pics)
    RecyclerView picRecyclerView;
    @BindView(R.id.img_socdynde_like)
    ImageView imgSocdyndeLike;
    @BindView(R.id.tv_socdynde_like)
    TextView tvSocdyndeLike;
    /**
     * Disabled once the post is liked, so the like request can't be sent again from this screen.
     */
    @BindView(R.id.rela_like)
    RelativeLayout relaLike;
    @BindView(R.id.rela_socdn_comment)
    RelativeLayout relaSocdnComment;

    /**
     * Recreated on each initPageLayout, so every new intent gets a fresh presenter bound to this
     * view.
     */
    private SocialDynamicDetailsPresenter socialDynamicDetailsPresenter;
    /**
     * Null until onAppMomentDetailSuccess stores the fetched post; the head click returns early
     * while it is null.
     */
    private SocialListModel.ListDTO socialListModelBean;
    @BindView(R.id.iv_creator_head)
    RoundImageview rivHead;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.tv_msg_time)
    TextView tvTime;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tx_comment_num)
    TextView txCommentNum;
    @BindView(R.id.tx_forward_num)
    TextView txForwardNum;
    @BindView(R.id.tx_praise_num)
    TextView txPraiseNum;
    /**
     * Replaced with a fresh instance each time the comment input opens; the keyboard-hide listener
     * dismisses whichever instance is current.
     */
    private CommentHnVerifiedInfoDialog commentInputDialog;


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        dynDetailsId = getIntent().getStringExtra("dynDetailsId");
        initPageLayout();
    }

    /**
     * When a new intent reaches this instance, the post id is swapped and the whole page is
     * rebuilt for the new post.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dynDetailsId = intent.getStringExtra("dynDetailsId");
        initPageLayout();
    }

    /**
     * Runs on create and on each new intent. It rebuilds the presenter, empty view and comment
     * adapter, then fires the detail request and the page-1 comment request.
     */
    private void initPageLayout() {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("动态详情");

        socialDynamicDetailsPresenter = new SocialDynamicDetailsPresenter(this);
        socialDynamicDetailsPresenter.setmISocialDynamicDetailsView(this);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setEnableLoadmore(true);

        // Inflated without a parent, so the adapter decides where it goes.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_commentopic_empty, null, false);
        ll_empty = (LinearLayout) mEmptyView.findViewById(R.id.ll_empty);
        adapter = new AdapterCommentDynamicDetails(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 设置数据
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);


        // Gives the keyboard-hide listener a non-null dialog to dismiss even before the user opens
        // the input.
        commentInputDialog = CommentHnVerifiedInfoDialog.newInstance();

        initListenter();
        // Reset before the first request, so a rebuilt page starts from page 1 and not from the
        // previous post's page.
        page = 1;
        socialDynamicDetailsPresenter.appMomentDetail(dynDetailsId);
        getDataFromNet();

    }

    private void initListenter() {

        relaSocdnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty token means nobody is logged in, so the login screen opens instead of
                // the input.
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }

                // An empty CommentId makes the sent text a comment on the post itself, not a
                // reply.
                CommentId = "";
                // A new instance is made so its hint arguments can be set before it is shown.
                commentInputDialog = CommentHnVerifiedInfoDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("commentInputDialogHit", "友善评论，文明发言");
                commentInputDialog.setArguments(bundle);
                choiceAuthenticationMode();
            }
        });

        //输入框是否出现的监听
        SoftKeyBoardListener.setListener(this, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Static flag, set true while the soft keyboard is up and false when it goes down.
                DigitalToolsUtils.keyBoardHideState = true;

            }

            @Override
            public void keyBoardHide(int height) {
                DigitalToolsUtils.keyBoardHideState = false;
                // Hiding the keyboard also closes the comment input.
                commentInputDialog.dialogDismiss();

            }
        });

        //子点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MomentCommentModel.ListBean item = (MomentCommentModel.ListBean) adapter.getItem(position);

                if (view.getId() == R.id.img_news_reply) {
                    if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                        JugeAndOpenActivity(CodeLoginActivity.class);
                        return;
                    }

                    // The tapped comment's id becomes CommentId, so the text sent from this dialog
                    // is a reply to that comment.
                    CommentId = item.getID();

                    commentInputDialog = CommentHnVerifiedInfoDialog.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("commentInputDialogHit", "回复@" + item.getUserNickName());
                    commentInputDialog.setArguments(bundle);
                    choiceAuthenticationMode();
                } else if (view.getId() == R.id.rela_two_commentnum) {

                    // Opens the second-level comment screen, passing the whole comment as a
                    // serializable extra together with the post id.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("momcomment_model", item);
                    intent.putExtra("dynDetailsId", dynDetailsId);
                    intent.putExtras(bundle);
                    intent.setClass(ActivitySocialDynamicDetails.this, ActivityDynamicSecondComment.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_creator_head) {
                    startActivity(new Intent(ActivitySocialDynamicDetails.this, CreatorDetailActivity.class).putExtra("creator_id", item.getUserId()));
                }
            }
        });

        relaDynashare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share link needs the server's share domain first; the dialog is built only
                // once that value arrives.
                getShareUrl(socialListModelBean, tvSocdyndeForwardnum);
            }

        });

        rivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialListModelBean == null) {
                    return;
                }
                startActivity(new Intent(ActivitySocialDynamicDetails.this, CreatorDetailActivity.class).putExtra("creator_id", socialListModelBean.getUserId()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the "share_domain" config value, then shows the share dialog with it. On error it
     * calls dissMissDialog after the subscriber's own error handling.
     */
    private void getShareUrl(SocialListModel.ListDTO socialBean, TextView tvShare) {
        RequestClient.getInstance().GetConfigValue("share_domain").subscribe(new ProgressSubscriber<ValueModel>(this, true) {
            @Override
            public void onNext(ValueModel spinDrawComResModel) {
                showBottomDialog(socialBean,tvShare,spinDrawComResModel.getValue());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissMissDialog();
            }
        });
    }

    private void showBottomDialog(SocialListModel.ListDTO socialBean, TextView tvShare, String url) {
        // The link is the domain value plus "/communityDesc?ID=" plus the post id; for example,
        // domain D and post 42 give D/communityDesc?ID=42.
        bottomDialog = ShareBottomDialog.newInstanceSocial("", url+"/communityDesc?ID="+socialBean.getId(),
                "LUMORA社区", "大家都在聊的数字藏品交流圈，赶快点击这里一起加入吧！",
                new ShareBottomDialog.onItemClickListener() {
                    @Override
                    public void onItemClick() {
                        // Picking a share target counts one share for the post.
                        addShareCount(socialBean, tvShare);

                    }
                });

        bottomDialog.show(getSupportFragmentManager(), "share");
    }

    private void addShareCount(SocialListModel.ListDTO socialBean, TextView tvShare) {
        // When nobody is logged in, the share is not counted and no login screen is opened.
        if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
            return;
        }

        RequestClient.getInstance().addShareCount(socialBean.getId()).subscribe(new ProgressSubscriber<Object>(this, true) {
            @Override
            public void onNext(Object responseData) {
                // The new count is the loaded post's shareTotal plus one; for example, 7 shows as
                // "8". It is written unformatted into tvShare.
                int shareTotal = socialBean.getShareTotal() + 1;
                tvShare.setText(shareTotal+"");
            }

            @Override
            public void onError(Throwable e) {
                dissMissDialog();
            }
        });
    }




    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads both the header and the first comment page.
        page = 1;
        socialDynamicDetailsPresenter.appMomentDetail(dynDetailsId);
        getDataFromNet();
    }


    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; a failed request steps it back.
        page++;
        getDataFromNet();
        // Ends the load-more animation at once; the page itself arrives later through
        // onAppMomentCommentListSuccess.
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Asks the presenter for comment page page, of pageSize items, for this post. The empty string
     * and -1 are passed unchanged on every request.
     */
    public void getDataFromNet() {
        socialDynamicDetailsPresenter.appMomentCommentList(page, pageSize, dynDetailsId, "", -1);


    }

    /**
     * Fills the header from the fetched post and stores it in socialListModelBean. It runs again
     * on each refresh, so every view is set or reset here and the click listeners are bound anew.
     */
    @Override
    public void onAppMomentDetailSuccess(SocialListModel.ListDTO model) {


        socialListModelBean = model;

        Glide.with(this)
                .load(model.getUserAvatar())
                .error(R.drawable.icon_default_head)
                .placeholder(R.drawable.icon_default_head)
                .into(rivHead);
        tvCreatorName.setText(model.getNickName());
        // A sortAt above 1 puts the icon_social_top drawable after the name; 0 or 1 clears it.
        if ( model.getSortAt() > 1) {
            tvCreatorName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_social_top), null);
        } else {
            tvCreatorName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        tvMsgContent.setText(model.getContent());
        txCommentNum.setText(DigitalToolsUtils.formatNumberRecord(model.getCommentTotal()));
        txForwardNum.setText(DigitalToolsUtils.formatNumberRecord(model.getShareTotal()));
        txPraiseNum.setText(DigitalToolsUtils.formatNumberRecord(model.getLikeTotal()));
        // An isOfficial of 1 puts the official drawable before the time; any other value clears
        // it.
        if (model.getIsOfficial() == 1) {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_social_official), null, null, null);
        } else {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        tvTime.setText(DateUtils.getDownDate(model.getCreatedAt()));
        // Hidden first, so a reload of a post without topics doesn't keep labels from an earlier
        // load.
        labelRecyclerView.setVisibility(View.GONE);
        if (model.getTopicArr() != null && model.getTopicArr().size() > 0) {
            initHotSubjectAdapter(labelRecyclerView, model);
        }
        List<String> pics = model.getPictures();
        // Both picture views start hidden. One picture shows in ivPic, and two or more show in the
        // grid.
        ivPic.setVisibility(View.GONE);
        picRecyclerView.setVisibility(View.GONE);
        if (pics != null && pics.size() > 0) {
            if (pics.size() == 1) {
                ivPic.setVisibility(View.VISIBLE);
                // The picture is downloaded to a file and shown through its file Uri; load_failure
                // is used if loading fails.
                Glide.with(ActivitySocialDynamicDetails.this).load(NftApplication.getContext()).load(pics.get(0)).error(R.drawable.load_failure).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Uri uri = Uri.fromFile(resource);
                        ivPic.setImageURI(uri);
                    }
                });
                pics.toArray(new String[pics.size()]);


                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full-screen preview on the first and only picture.
                        new PhotoPreview(ActivitySocialDynamicDetails.this, pics, 0, false).show();
                    }
                });
            } else {
                picRecyclerView.setVisibility(View.VISIBLE);
                SocialPicAdapter adapter = new SocialPicAdapter(pics);
                // Three columns; five pictures, for example, fill one row of three and one of two.
                picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                adapter.bindToRecyclerView(picRecyclerView);
                adapter.replaceData(pics);
            }

        }
        // An isFollow of 1 shows the followed style; any other value shows the follow style.
        if (model.getIsFollow() == 1) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(getResources().getColor(R.color.color_79797A));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.border_gray_radius_5));
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.color_242529));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_gold_radius_5));
        }
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                // Reads isFollow at click time. follow and cancelFollow update it on success, so
                // the button toggles.
                if (model.getIsFollow() == 1) {
                    //需要取消
                    cancelFollow(tvFollow, model);

                } else {//添加关注
                    follow(tvFollow, model);

                }
            }
        });

        // A liked post shows the liked icon and disables the row; this screen has no unlike path.
        if (model.getIsLike() == 1) {
            imgSocdyndeLike.setImageResource(R.mipmap.icon_msg_like);
            tvSocdyndeLike.setTextColor(Color.parseColor("#ffdebe95"));
            relaLike.setEnabled(false);
        } else {

            imgSocdyndeLike.setImageResource(R.mipmap.icon_msg_unlike);
            relaLike.setEnabled(true);
            relaLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                        JugeAndOpenActivity(CodeLoginActivity.class);
                        return;
                    }
                    RequestClient.getInstance().likeSocialMoment(model.getId()).subscribe(new ProgressSubscriber<Object>(ActivitySocialDynamicDetails.this, true) {
                        @Override
                        public void onNext(Object responseData) {
                            // Adds one to the loaded likeTotal, so 12 shows as the formatted 13.
                            int likeTotal = model.getLikeTotal() + 1;
                            txPraiseNum.setText(DigitalToolsUtils.formatNumberRecord(likeTotal));
                            imgSocdyndeLike.setImageResource(R.mipmap.icon_msg_like);
                            tvSocdyndeLike.setTextColor(Color.parseColor("#ffdebe95"));
                            // Marks the shared post object as liked, so the next rebind from this
                            // object shows it liked.
                            model.setIsLike(1);
                            relaLike.setEnabled(false);


                        }
                    });
                }
            });
        }
    }


    /**
     * On success it sets isFollow to 2, not 1, so the next click on the button follows again. It
     * then restores the follow style and shows a toast.
     */
    private void cancelFollow(TextView btnFollow, SocialListModel.ListDTO bean) {

        RequestClient.getInstance().cancelFollowCreator(bean.getUserId()).subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {
            @Override
            public void onNext(BaseResponseModel object) {
                bean.setIsFollow(2);
                btnFollow.setText("关注");
                ToastUtils.showToastShort("取消关注");
                btnFollow.setTextColor(getResources().getColor(R.color.color_242529));
                btnFollow.setBackground(getResources().getDrawable(R.drawable.shape_gold_radius_5));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * On success it sets isFollow to 1, so the next click unfollows, and it switches the button to
     * the followed style.
     */
    private void follow(TextView btnFollow, SocialListModel.ListDTO bean) {

        RequestClient.getInstance().followCreator(bean.getUserId()).subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {
            @Override
            public void onNext(BaseResponseModel object) {
                bean.setIsFollow(1);
                btnFollow.setText("已关注");
                ToastUtils.showToastShort("关注成功");

                btnFollow.setTextColor(getResources().getColor(R.color.color_79797A));
                btnFollow.setBackground(getResources().getDrawable(R.drawable.border_gray_radius_5));

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Shows the input dialog under BUNDLE_FRAGMENTS_KEY, then attaches the send callback. The
     * callback sends the text as a comment on the post, or as a reply when CommentId is set.
     */
    private void choiceAuthenticationMode() {
        commentInputDialog.show(getSupportFragmentManager(), BUNDLE_FRAGMENTS_KEY);
        commentInputDialog.setOnImageCallBack(new CommentHnVerifiedInfoDialog.OnImageCallBack() {
            @Override
            public void onVerifiedTypee(String content) {

                // Only a zero-length text is refused with a toast; any other text, spaces
                // included, is sent.
                if (content.length() <= 0) {
                    ToastUtils.showCenterToast("评论内容不能为空");
                } else {
                    SocialListModel.ListDTO listDTO = socialListModelBean;

                    // CommentId is read at send time, so it carries whichever reply target was set
                    // when this dialog was opened.
                    socialDynamicDetailsPresenter.appMomentComment(socialListModelBean.getId(), CommentId, content);
                }
            }
        });
    }

    /**
     * Only status 1 shows the review notice and closes the input; any other status leaves the
     * input open.
     */
    @Override
    public void onAppMomentCommentuccess(int status) {
        if (status == 1) {
            showWalletPath();

            commentInputDialog.dialogDismiss();

        }
    }

    private TwoLineDialog walletPathDialog;

    /**
     * Builds a one-button notice telling the user the comment was submitted and awaits review. The
     * button just dismisses it.
     */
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
            public void onFirstBtnClick(View dialog) {
                walletPathDialog.dissmissDialog();


            }

            @Override
            public void onSecondBtnClick(View dialog) {
            }
        });
        walletPathDialog.showDialog();
    }

    @Override
    public void onAppMomentCommentListSuccess(MomentCommentModel momentCommentModel) {

        // Passes the page the answer names, so an answer that comes after a refresh or a later
        // load-more is filed under its own page.
        addData(momentCommentModel.getList(), momentCommentModel.getPage());
    }

    @Override
    public void onAppMomentCommentListFail(int failedPage) {
        // A later page that failed, and was not passed over by a refresh, is asked for again by
        // the next load-more.
        if (failedPage > 1 && failedPage == page) {
            page--;
        }
    }


    /**
     * Empty for a comment on the post, or the id of the comment being replied to. Only the two
     * dialog-opening click handlers set it.
     */
    private String CommentId = "";

    /**
     * 填充数据
     */
    public void addData(List<MomentCommentModel.ListBean> brandDetailModels, int nowPage) {
        // Stops the refresh animation for every answer. A page-1 answer with items replaces the
        // list and one with none shows ll_empty; a later page with items is appended (page 2 with
        // 10 items lands after the first 10); an empty later page changes nothing.
        smartRefreshLayout.finishRefresh();
        if (nowPage == 1) {
            if (brandDetailModels == null || brandDetailModels.size() == 0) {
                //没有数据
                ll_empty.setVisibility(View.VISIBLE);


            }
        }

        if (brandDetailModels != null && brandDetailModels.size() != 0) {

            if (nowPage == 1) {

                adapter.replaceData(brandDetailModels);
            } else {
                adapter.addData(brandDetailModels);
            }
        }

    }

    private void initHotSubjectAdapter(RecyclerView recyclerView, SocialListModel.ListDTO socialBean) {
        recyclerView.setVisibility(View.VISIBLE);
        // Labels flow in rows from the start edge and wrap to a new row when a row is full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        TopicLabelAdapter adapter = new TopicLabelAdapter(this, socialBean.getTopicArr());

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new TopicLabelAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {

                // Opens the topic screen with the name and id of the tapped topic, each entry cast
                // to PublishHotSubjectBean.
                startActivity(new Intent(ActivitySocialDynamicDetails.this, SocialTopicActivity.class).putExtra("topicName", ((PublishHotSubjectBean) socialBean.getTopicArr().get(position)).getName()).putExtra("topicId", ((PublishHotSubjectBean) socialBean.getTopicArr().get(position)).getID()));

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The same key is the tag the comment dialog is shown under. Its send callback is not
        // saved, so a copy that super.onCreate restores is removed after it. Subclasses can return
        // false from clearFragmentsTag to keep it.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, since only then have saved fragments been restored.
        Fragment restoredDialog = getSupportFragmentManager().findFragmentByTag(BUNDLE_FRAGMENTS_KEY);
        if (savedInstanceState != null && clearFragmentsTag() && restoredDialog != null) {
            // Removed synchronously, so no restored dialog lacking a send callback stays on
            // screen.
            getSupportFragmentManager().beginTransaction().remove(restoredDialog).commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first so the key is present before it is removed.
        super.onSaveInstanceState(outState);
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            String type = bean.getType();
            // Only the "RefreshSocialDynamicDetails" type acts; it reloads the header and the
            // first comment page as a pull-to-refresh does.
            switch (type) {
                case "RefreshSocialDynamicDetails":
                    page = 1;
                    socialDynamicDetailsPresenter.appMomentDetail(dynDetailsId);
                    getDataFromNet();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Matches the register in onCreateNew.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hook for subclasses; true strips the dialog tag key and removes a restored comment dialog.
     */
    protected boolean clearFragmentsTag() {
        // Returning true strips the dialog tag key from saved state and removes a restored dialog,
        // as onCreate and onSaveInstanceState expect by default.
        return true;
    }
}
