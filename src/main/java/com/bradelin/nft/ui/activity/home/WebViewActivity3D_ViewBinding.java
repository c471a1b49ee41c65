/*
 * WebViewActivity3D has nothing to bind: every constructor ends in the Context overload, which
 * does nothing, and unbind has nothing to clear. The activity constructor passes the activity
 * itself as the Context, and the deprecated View overload passes the view's context.
 */
package com.bradelin.nft.ui.activity.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class WebViewActivity3D_ViewBinding implements Unbinder {
  @UiThread
  public WebViewActivity3D_ViewBinding(WebViewActivity3D target) {
    this(target, target);
  }

  @UiThread
  @Deprecated
  public WebViewActivity3D_ViewBinding(WebViewActivity3D target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public WebViewActivity3D_ViewBinding(WebViewActivity3D target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
