/*
 * Base RxJava Subscriber that shows a loading dialog when the subscription starts, then hides it
 * and calls onFinish on completion or error. Errors become user messages by type: network timeouts
 * and dropped connections, ApiException codes from the server, HTTP status codes, and anything
 * else. The dialog is driven through a ProgressDialogHandler, which calls onCancelProgress here on
 * a user cancel to unsubscribe. Subclasses supply onNext and may override onFinish.
 */
package com.bradelin.nft.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 功能：自定义Rxjava订阅者 回调
 */
public abstract class ProgressSubscriber<T>  extends Subscriber<T> implements ProgressDialogListener {

    private Context context;

    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * When false, onStart skips the dialog; a later dismiss still posts a message, which finds no
     * dialog and only resets the handler's field.
     */
    private boolean showDialog=true;

    private TwoLineDialog walletPathDialog;
    public ProgressSubscriber(Context context){
        this.context=context;
        // The handler is built non-cancelable, so it never installs the cancel callback that would
        // reach onCancelProgress.
        mProgressDialogHandler = new ProgressDialogHandler(false,this,context);
    }

    public ProgressSubscriber(Context context,boolean showDialog){
        this.context=context;
        mProgressDialogHandler = new ProgressDialogHandler(false,this,context);
        this.showDialog=showDialog;
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_DIALOG).sendToTarget();
        }
    }

    /**
     * 关闭进度条
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_DIALOG).sendToTarget();
            // Nulling the handler makes dismissal one-shot: later calls post nothing, and onStart
            // on this instance would show nothing.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        // The dialog is shown on the looper of the thread that constructed this subscriber,
        // whatever thread onStart runs on.
        if (showDialog){
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        onFinish();
        Log.e("onCompleted()-----","onCompleted()");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // A timeout and a refused or broken connection show the same network message.
        if(e instanceof SocketTimeoutException) {//请求超时

            ToastUtils.showToastShort(context.getString(R.string.network_error_please_check));
        }
        else if(e instanceof ConnectException) {//网络中断
            ToastUtils.showToastShort(context.getString(R.string.network_error_please_check));
        }
        else if(e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            String errorCode = exception.code;
            // Codes -200 and 30000 show nothing; 603 logs the user out without a toast; 14005
            // opens a one-button dialog; 2302 shows a long toast; any other code shows its message
            // as a short toast.
            if ("-200".equals(errorCode)||"30000".equals(errorCode)){//不提示

            }else if ("603".equals(errorCode)){
                UserData.getInstance().logoutClearData();
            }else if ("14005".equals(errorCode)){
                showWalletPathError(exception.getMessage());
            }else if ("2302".equals(errorCode)){
                ToastUtils.showToastLong(exception.getMessage());
            }else {
                ToastUtils.showToastShort(exception.getMessage());
            }
        }
        else if(e instanceof HttpException) {

            HttpException httpException = (HttpException) e;
            int responseCode = httpException.code();

            // Status codes below 500 show nothing.
            if(responseCode >= 500){
                ToastUtils.showToastShort(  "当前网络繁忙，请您歇一歇再试~");
            }

        } else {
            // Any other throwable is shown by its own message.
            ToastUtils.showToastShort(e.getMessage());
        }

        // Runs after every branch, so the dialog closes and onFinish is called for every error
        // type.
        dismissProgressDialog();
        onFinish();

    }

    /**
     * Lets callers close the dialog and run onFinish early; a repeat call still runs onFinish but
     * posts no second dismiss.
     */
    public void dissMissDialog(){
        dismissProgressDialog();
        onFinish();
    }

    @Override
    public void onCancelProgress() {
        Log.e("onCancelProgress()-----","onCancelProgress()");
        // The guard makes a repeated cancel do nothing.
        if (!this.isUnsubscribed()){
            this.unsubscribe();
        }

    }

    /**
     * Builds a new cancelable, one-button dialog showing the server message each time it is
     * called; the first button only closes it, and the second does nothing.
     */
    private void showWalletPathError(String msg){
        walletPathDialog = new TwoLineDialog(context);
        walletPathDialog.setTitle("提示");
        walletPathDialog.setTitleColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setButtonTitle("好的");
        walletPathDialog.setOneBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setMessage(msg);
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
     * Hook run after the dismiss is posted on completion, on error and from dissMissDialog; the
     * default only logs.
     */
    public void onFinish(){
        Log.e("onFinish()-----","onFinish()");
    }

}
