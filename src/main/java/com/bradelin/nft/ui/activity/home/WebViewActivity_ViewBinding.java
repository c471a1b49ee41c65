/*
 * Binds nothing to a WebViewActivity: both other constructors end in the Context overload, whose
 * body is empty, and unbind is empty as well, so no field or listener is ever set or cleared.
 */
package com.bradelin.nft.ui.activity.home;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target);
  }

  @Deprecated
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this(target, source.getContext());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
