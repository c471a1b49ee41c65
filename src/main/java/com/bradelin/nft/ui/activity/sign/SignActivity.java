/*
 * Drives the sign-in screen through SignPresenter, which calls the ISignView methods here with the
 * sign state, the sign configuration, the task list and the sign result. getInitData asks for all
 * of them once. onRestart asks again for the configuration and the tasks, and a claimed task
 * reward asks again for the configuration only. A successful sign-in switches the button to its
 * signed state and reloads both. The button starts disabled and is enabled only when the state
 * callback reports value 1.
 */
package com.bradelin.nft.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SignDailyAdapter;
import com.bradelin.nft.adapter.SignTaskAdapter;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.IntModel;
import com.bradelin.nft.ui.bean.SignConfigModel;
import com.bradelin.nft.ui.bean.SignModel;
import com.bradelin.nft.ui.bean.TaskListModel;
import com.bradelin.nft.ui.callback.ISignView;
import com.bradelin.nft.ui.presenter.SignPresenter;
import com.bradelin.nft.utils.ToastUtils;

/**
 * Daily sign-in (签到) and point tasks. Shows the point balance, the sign-in cycle (SignDailyAdapter),
 * the sign button and the task list (SignTaskAdapter, which calls onGetTaskPoint after a reward is
 * claimed). Started from the home tab and from push types 2 and 3, with no extras.
 */
public class SignActivity extends BaseActivity implements ISignView {

    private TextView tvPointTotal;
    private TextView tvSignDays;
    private Button btnSign;
    private RecyclerView rvSignDaily;
    private RecyclerView rvSignTask;

    private SignPresenter signPresenter;
    private SignDailyAdapter dailyAdapter;
    private SignTaskAdapter taskAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("每日签到");
        setShowSubTitle(true);
        mSubtitle.setText("积分明细");
        mSubtitle.setOnClickListener(v -> startActivity(new Intent(this, PointDetailActivity.class)));

        tvPointTotal = findViewById(R.id.tv_sign_point_total);
        tvSignDays = findViewById(R.id.tv_sign_days);
        btnSign = findViewById(R.id.btn_sign);
        rvSignDaily = findViewById(R.id.rv_sign_daily);
        rvSignTask = findViewById(R.id.rv_sign_task);

        // The daily cycle is laid out seven cells to a row.
        rvSignDaily.setLayoutManager(new GridLayoutManager(this, 7));
        dailyAdapter = new SignDailyAdapter();
        dailyAdapter.bindToRecyclerView(rvSignDaily);

        rvSignTask.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the task list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rvSignTask.setNestedScrollingEnabled(false);
        taskAdapter = new SignTaskAdapter();
        taskAdapter.bindToRecyclerView(rvSignTask);

        // Disabled until onGetSignState reports that signing is open, so a tap before the state
        // arrives sends nothing.
        btnSign.setEnabled(false);
        // The lambda reads signPresenter at click time, so the presenter being created a few lines
        // later is fine: it exists before the button can be enabled.
        btnSign.setOnClickListener(v -> signPresenter.sign());

        signPresenter = new SignPresenter(this);
        // Registers this activity as the view that receives the presenter's callbacks; onDestroy
        // sets it back to null.
        signPresenter.setIChangePswView(this);
    }

    @Override
    public void getInitData() {
        signPresenter.getSignState();
        signPresenter.getSignConfig();
        signPresenter.getTaskList();
        // The invite task opens InviteActivity with the invite url kept in UserData.
        signPresenter.getInviteUrl();
    }

    /**
     * Tasks may have been completed on the screens the task buttons lead to.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        signPresenter.getSignConfig();
        signPresenter.getTaskList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateNew, so the presenter is left without this
        // destroyed activity as its view.
        signPresenter.setIChangePswView(null);
    }

    /**
     * Called by SignTaskAdapter after a task reward was claimed: the balance changed.
     */
    public void onGetTaskPoint() {
        signPresenter.getSignConfig();
    }

    @Override
    public void onSign(SignModel signModel) {
        ToastUtils.showToastShort("签到成功");
        // The button switches to the signed state at once instead of waiting for a new state
        // request; the balance, streak and tasks are then reloaded.
        showSignState(false);
        signPresenter.getSignConfig();
        signPresenter.getTaskList();
    }

    @Override
    public void onGetSignConfig(SignConfigModel signConfigModel) {
        if (signConfigModel == null) {
            return;
        }
        tvPointTotal.setText(String.valueOf(signConfigModel.getPointTotal()));
        // A sign total of 5 shows 已连续签到5天; the %d pattern needs getSignTotal to return an integer
        // type.
        tvSignDays.setText(String.format("已连续签到%d天", signConfigModel.getSignTotal()));
        // The count is set before the rows are replaced or redrawn, so the redraw already uses the
        // new count.
        dailyAdapter.setSignedTotal(signConfigModel.getSignTotal());
        if (signConfigModel.getList() != null) {
            dailyAdapter.replaceData(signConfigModel.getList());
        } else {
            // Without a new list, the existing cells are redrawn so they still pick up the new
            // signed count.
            dailyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTaskList(TaskListModel taskListModel) {
        // A null model or list leaves the current tasks on screen.
        if (taskListModel == null || taskListModel.getList() == null) {
            return;
        }
        taskAdapter.replaceData(taskListModel.getList());
    }

    /**
     * IsCan 1: today's sign-in is still open.
     */
    @Override
    public void onGetSignState(IntModel signStateModel) {
        // A null model or any value other than 1 shows the already-signed state.
        showSignState(signStateModel != null && signStateModel.getValue() == 1);
    }

    private void showSignState(boolean canSign) {
        btnSign.setEnabled(canSign);
        btnSign.setText(canSign ? "立即签到" : "今日已签到");
        // Half opacity dims the button while it is disabled.
        btnSign.setAlpha(canSign ? 1f : 0.5f);
    }
}
