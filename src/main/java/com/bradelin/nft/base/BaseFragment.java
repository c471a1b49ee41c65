/*
 * Base for the app's fragments. onCreate captures the host as a BaseActivity, and onCreateView
 * inflates the subclass layout against it, binds views and calls initView. onActivityCreated later
 * calls initData and then the optional initEvent hook. The navigation helpers open a target only
 * when UserData holds a token and otherwise show login, and jumpInvite fetches the invite URL
 * before opening the invite page. Page views are reported to Umeng between onResume and onPause.
 */
package com.bradelin.nft.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.mine.InviteActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();


    protected String TAG = getClass().getSimpleName();

    protected View mRootView;
    public BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires every host activity to extend BaseActivity, otherwise creation throws
        // ClassCastException.
        mActivity = (BaseActivity) getActivity();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Inflated with a null parent, so the view is not attached here and the root's XML layout
         // params are not applied against the container. The fragment manager attaches the
         // returned view.
         mRootView = View.inflate(mActivity, getContentViewId(), null);
        //注册butterknife
        ButterKnife.bind(this, mRootView);
        initView(inflater, container, savedInstanceState);

        return mRootView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // This runs after the view has been created and bound, so initData may touch views;
        // initEvent follows it.
        initData();
        initEvent();
    }

    protected void initEvent() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void JugeAndOpenActivity(Class<?> pClass, Bundle pBundle) {
        // Unlike BaseActivity, sign-in here is judged from UserData's token rather than from the
        // TOKEN preference.
        if (!TextUtils.isEmpty(UserData.getInstance().getToken().toString())) {
            Intent intent = new Intent();
            intent.putExtras(pBundle);
            intent.setClass(mActivity, pClass);
            startActivity(intent);
        } else {
            startActivity(new Intent(mActivity.getApplicationContext(), CodeLoginActivity.class));
        }
    }

    public void JugeAndOpenActivity(Class<?> pClass) {
        if (!TextUtils.isEmpty(UserData.getInstance().getToken())) {
            Intent intent = new Intent();
            intent.setClass(mActivity, pClass);
            startActivity(intent);
        } else {
            startActivity(new Intent(mActivity.getApplicationContext(), CodeLoginActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each subclass reports its own class name as the page name, so Umeng tells fragments
        // apart.
        MobclickAgent.onPageStart(TAG);
    }

    public void onPause() {
        super.onPause();
        // Closes the Umeng page opened in onResume under the same TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    protected void jumpInvite() {
        // Without a token, the login screen opens and no request is made.
        if (StringUtils.isEmpty(UserData.getInstance().getToken())){
            Intent intent = new Intent(mActivity.getApplicationContext(), CodeLoginActivity.class);
            startActivity(intent);
            return;
        }
        //跳转邀请界面
        RequestClient.getInstance()
                .getMeExtra()
                .subscribe(new ProgressSubscriber<MeExtraModel>(mActivity,true){
                    @Override
                    public void onNext(MeExtraModel meExtraModel) {
                        // A non-empty URL is passed to InviteActivity as the "inviteUrl" extra. An
                        // empty one shows a toast saying the account has no invite link instead.
                        if (!StringUtils.isEmpty(meExtraModel.getUserInviteUrl())){
                            mActivity.startActivity(new Intent(mActivity, InviteActivity.class)
                                    .putExtra("inviteUrl",meExtraModel.getUserInviteUrl()));
                        }else{
                            ToastUtils.showToastShort("该账号无邀请链接");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to ProgressSubscriber's own handling.
                        super.onError(e);
                    }
                });

    }
}
