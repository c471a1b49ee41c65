/*
 * Lists point tasks with their progress, reward and a trigger-key icon, and drives each row's
 * button through three states: claimed, reward ready and still to do. Tapping a ready task claims
 * its points from the server; on success it notifies the hosting SignActivity through
 * onGetTaskPoint and locks the button. Tapping an unfinished task opens the screen that completes
 * it, chosen by trigger key. The context must be a SignActivity for claiming and a BaseActivity
 * for the buy and share tasks, because it is cast to those types.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.home.ComposeTaskActivity;
import com.bradelin.nft.ui.activity.mine.InviteActivity;
import com.bradelin.nft.ui.activity.sign.SignActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.TaskListModel;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

public class SignTaskAdapter extends BaseQuickAdapter<TaskListModel.ListDTO, BaseViewHolder> {

    public SignTaskAdapter() {
        super(R.layout.item_sign_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModel.ListDTO item) {
        helper.setText(R.id.tv_task_name, item.getName());
        helper.setText(R.id.tv_task_point, "" + item.getPoint());
        // Progress reads as done over required, for example 2/5.
        helper.setText(R.id.tv_task_progress, item.getCycleTaskSchedule() + "/" + item.getRequireNum());
        ImageView mIvTaskType = helper.getView(R.id.iv_task_type);
        // A null key becomes empty text and matches no case, leaving the icon unchanged. Unlike
        // PointListAdapter, there is no sign-in case here.
        switch (item.getTriggerKey() == null ? "" : item.getTriggerKey()) {
            case "POINT_TASK_USER_REAL_NAME":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_realname));
                break;
            case "POINT_TASK_BUY_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_buy));
                break;
            case "POINT_TASK_USER_REG":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_register));
                break;
            case "POINT_TASK_INVITE_USER":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_invite));
                break;
            case "POINT_TASK_MERGE_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_compose));
                break;
            case "POINT_TASK_SHARE_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_share));
                break;
        }
        Button mBtnGoTask = helper.getView(R.id.btn_go_task);
        // The button is re-enabled first because holders are recycled; only the claimed branch
        // disables it.
        mBtnGoTask.setEnabled(true);
        // 已领取状态
        if(item.getIsDraw()==1){
            mBtnGoTask.setEnabled(false);
            mBtnGoTask.setText("已领取");
            mBtnGoTask.setTextColor(mContext.getResources().getColor(R.color.color_1d2029));
            mBtnGoTask.setBackground(mContext.getDrawable(R.drawable.shape_79797a_radius_13));
        }else if (item.getFinishState()==2){
            mBtnGoTask.setText("领取奖励");
            mBtnGoTask.setTextColor(mContext.getResources().getColor(R.color.white));
            mBtnGoTask.setBackground(mContext.getDrawable(R.drawable.shape_orange_radius_13));
        }else {
            mBtnGoTask.setText("前往完成");
            mBtnGoTask.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            mBtnGoTask.setBackground(mContext.getDrawable(R.drawable.border_orange_radius_13));
        }
        mBtnGoTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 领取奖励状态
                if (item.getFinishState() == 2) {
                    // The click reads finishState, not isDraw. Once claimed, the button is
                    // disabled, which stops a second claim from starting.
                    getTaskPoint(item, mBtnGoTask);
                } else {
                    switch (item.getTriggerKey() == null ? "" : item.getTriggerKey()) {
                        case "POINT_TASK_USER_REAL_NAME":
                            // 跳转到实名认证页面
                            mContext.startActivity(new Intent(mContext, VerifiedInfoActivity.class));
                            break;
                        // Relies on AppManagerUtils returning a live MainActivity; the cast fails
                        // if it returns anything else.
                        case "POINT_TASK_BUY_NFT":
                            // 切换首页标签并关闭当前页面
                            ((MainActivity) AppManagerUtils.getInstance().getActivity(MainActivity.class)).changeTab(1);
                            ((BaseActivity) mContext).finish();
                            break;
                        // Registration tasks have no action, so the tap does nothing.
                        case "POINT_TASK_USER_REG":
                            break;
                        // The invite link comes from UserData. When it is empty, a toast says the
                        // account has no invite link and no page opens.
                        case "POINT_TASK_INVITE_USER":
                            // 跳转到邀请页面
                            if (!StringUtils.isEmpty(UserData.getInstance().getInviteurl())) {
                                mContext.startActivity(new Intent(mContext, InviteActivity.class)
                                        .putExtra("inviteUrl", UserData.getInstance().getInviteurl())
                                );
                            } else {
                                ToastUtils.showToastShort("该账号无邀请链接");
                            }
                            break;
                        case "POINT_TASK_MERGE_NFT":
                            // 跳转到合成任务页面
                            mContext.startActivity(new Intent(mContext, ComposeTaskActivity.class));
                            break;
                        // Sharing has no screen of its own here; closing this one returns to the
                        // screen below it in the back stack.
                        case "POINT_TASK_SHARE_NFT":
                            // 关闭当前页面
                            ((BaseActivity) mContext).finish();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Claims the task's reward by id. On success it marks the item claimed (isDraw 1) so a rebind
     * shows the claimed state, lets SignActivity react through onGetTaskPoint, and gives the
     * button the same disabled look as convert's claimed branch. Without an onError override,
     * failures use ProgressSubscriber's handling and the button stays as it was.
     */
    private void getTaskPoint(TaskListModel.ListDTO item, Button mBtnGoTask) {
        RequestClient.getInstance().getTaskPoint(item.getId())
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object object) {
                        item.setIsDraw(1);
                        ToastUtils.showToastShort("领取成功");
                        ((SignActivity)mContext).onGetTaskPoint();
                        mBtnGoTask.setEnabled(false);
                        mBtnGoTask.setText("已领取");
                        mBtnGoTask.setTextColor(mContext.getResources().getColor(R.color.color_1d2029));
                        mBtnGoTask.setBackground(mContext.getDrawable(R.drawable.shape_79797a_radius_13));
                    }
                });
    }
}
