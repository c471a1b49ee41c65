/*
 * An EditText that passes the back-key release, caught in onKeyPreIme before the input method sees
 * it, to an optional listener registered with setOnKeyBoardHideListener.
 */
package com.bradelin.music.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class TextEditTextView extends EditText  {

	OnKeyBoardHideListener onKeyBoardHideListener;
	
	public TextEditTextView(Context context) {
		super(context);
	}

	public TextEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextEditTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release of back is intercepted: the base handling still runs, then the listener
		// is called if one is set, and returning false lets the event go on to the input method.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			super.onKeyPreIme(keyCode, event);
			if (onKeyBoardHideListener != null) {
				onKeyBoardHideListener.onKeyHide(keyCode, event);
			}
			return false;
		}
		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * 设置软键盘回退监听器
	 */
	public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoard) {
		onKeyBoardHideListener = onKeyBoard;
	}

	/**
	 * 软键盘回退监听接口
	 */
	public interface OnKeyBoardHideListener {
		public void onKeyHide(int keyCode, KeyEvent event);
	}

}
