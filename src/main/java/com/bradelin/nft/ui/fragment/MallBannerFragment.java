/*
 * Shows a mall list with a rotating banner above it. It reuses the list, search and filter
 * behaviour of MallCommonFragment and adds a Banner whose pages come from a banner request for the
 * current columnId. initData lets the base set up its filters and first list request, then
 * installs the click handler and fetches banners. The reply reaches onGetBannerList, which turns
 * each entry into a CustomData, rebuilds arrList and restarts the banner. A click acts on the
 * page's type: it opens a web page, a subject screen or a main tab, or it checks for login first.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.home.WebViewActivity;
import com.bradelin.nft.ui.activity.nft.AudioSubjectActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.banner.Banner;
import com.bradelin.nft.ui.banner.CustomData;
import com.bradelin.nft.ui.banner.CustomViewHolder;
import com.bradelin.nft.ui.banner.OnBannerClickListener;
import com.bradelin.nft.ui.banner.ScaleTransformer;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MallBannerFragment extends MallCommonFragment {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.banner_port)
    Banner bannerPort;//竖版广告位

    /**
     * Pages the banner currently shows. The list is cleared and refilled on each non-empty banner
     * reply, so repeated replies never stack duplicates.
     */
    private ArrayList<CustomData> arrList = new ArrayList<>();

  
    /**
     * Both arguments are stored as Strings, but the base onCreate reads ARG_PARAM2 with getInt.
     * Bundle returns the default 0 for a String value, so mallType stays 0.
     */
    public static MallBannerFragment newInstance(String param1, String param2) {
        MallBannerFragment fragment = new MallBannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base onCreate, so columnId is read from ARG_PARAM1 a second time,
        // after the base has already applied its own fallback.
        if (getArguments() != null) {
            columnId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mall_banner;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
    }

    public void setBigBanner(){
        // The height keeps a 35:69 ratio to the screen width minus 60. Multiplying before the
        // integer division keeps precision: a width of 1080 gives 1020*35/69 = 35700/69 = 517.
        int width=(ScreenUtils.getScreenWidth(mActivity)-60)*35/69;
        bannerPort.getLayoutParams().height=width;
    }

    @Override
    protected void initData() {
        // The base call runs first: it fills the official filter, resets the query and sends the
        // first list request before the banner is wired and requested.
        super.initData();
        // The click listener is set before any pages arrive, so it is already in place when
        // onGetBannerList starts the banner.
        initBanner();
        getBannerList();
    }

    private void initBanner() {
        bannerPort.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List data, int position) {
                // Guards an empty page list. Apart from this, position is used as an index into
                // data with no range check.
                if(data==null||data.size()==0){
                    return;
                }
                // Types 2 to 9 each have a branch. Type 1 and any value outside 1 to 9 do nothing
                // on click.
                if(((CustomData) data.get(position)).getType()==1){
                    //图片不需要点击
                }else if(((CustomData) data.get(position)).getType()==2){
                    // Types 2 and 3 open the same web view, passing the page's url, a fixed title
                    // and its image.
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class).
                            putExtra("url", ((CustomData) data.get(position)).getUrl())
                            .putExtra("title","详情")
                            .putExtra("pic",((CustomData) data.get(position)).getImgUrl()));
                }else if(((CustomData) data.get(position)).getType()==3){
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class).
                            putExtra("url", ((CustomData) data.get(position)).getUrl())
                            .putExtra("title","详情")
                            .putExtra("pic",((CustomData) data.get(position)).getImgUrl()));
                }else if(((CustomData) data.get(position)).getType()==4){
                    // Types 4, 5 and 6 open the picture, video or audio subject screen, passing
                    // the page id as flow_id.
                    mActivity.startActivity(new Intent(mActivity, PictureSubjectActivity.class).
                            putExtra("flow_id", ((CustomData) data.get(position)).getId()));
                }else if(((CustomData) data.get(position)).getType()==5){
                    mActivity.startActivity(new Intent(mActivity, VideoSubjectActivity.class).
                            putExtra("flow_id", ((CustomData) data.get(position)).getId()));
                }else if(((CustomData) data.get(position)).getType()==6){
                    mActivity.startActivity(new Intent(mActivity, AudioSubjectActivity.class).
                            putExtra("flow_id", ((CustomData) data.get(position)).getId()));
                }else if(((CustomData) data.get(position)).getType()==7) {
                    ((MainActivity) mActivity).changeTab(2);
                }else if(((CustomData) data.get(position)).getType()==8){
                    jumpInvite();
                }else if(((CustomData) data.get(position)).getType()==9){
                    // Type 9 needs a stored token. Without one the login screen opens instead and
                    // the web view is not started.
                    if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                        JugeAndOpenActivity(CodeLoginActivity.class);
                        return;
                    }
                    // Same extras as types 2 and 3, plus isActivity set to true.
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class).
                            putExtra("url", ((CustomData) data.get(position)).getUrl())
                            .putExtra("title","详情")
                            .putExtra("pic",((CustomData) data.get(position)).getImgUrl())
                    .putExtra("isActivity",true));
                }
            }
        });

    }

    public void getBannerList() {
        // Requests banners for the current column; each emitted model is handed to
        // onGetBannerList.
        RequestClient.getInstance().getBannerList(columnId)
                .subscribe(new ProgressSubscriber<BannerListModel>(mActivity, false) {
                    @Override
                    public void onNext(BannerListModel bannerListModel) {
                        onGetBannerList(bannerListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only go to the ProgressSubscriber base, and the banner keeps
                        // whatever pages it had.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onGetBannerList(BannerListModel model) {
        // A null model, a null list or an empty list leaves arrList and the banner untouched, so
        // earlier pages keep playing.
        if (model != null && model.getList()!=null&&model.getList().size()!=0) {
            arrList.clear();
            for (int i = 0; i < model.getList().size(); i++) {
                // The entry's value is passed as both the first and the last argument, together
                // with title, type and image. The click handler later reads getId, getUrl,
                // getImgUrl and getType from the result.
                CustomData data = new CustomData(model.getList().get(i).getValue(),
                        model.getList().get(i).getTitle(),model.getList().get(i).getType(),model.getList().get(i).getImg(),
                model.getList().get(i).getValue());
                arrList.add(data);
            }

            // Every non-empty reply replaces the pages and starts autoplay again, with a scale
            // transition and a delay of 5000 between pages.
            bannerPort.setAutoPlay(true)
                    .setPages(arrList, new CustomViewHolder())
                    .setBannerAnimation(ScaleTransformer.class)
                    .setDelayTime(5000)
                    .start();
        }
    }

}
