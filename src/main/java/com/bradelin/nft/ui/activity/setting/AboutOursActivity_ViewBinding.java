/*
 * Binds the about screen's logo image, web view and content text onto AboutOursActivity fields,
 * and nulls them on unbind. No click listeners are attached. The constructor must run before
 * unbind, which may run only once.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class AboutOursActivity_ViewBinding implements Unbinder {
  private AboutOursActivity target;

  public AboutOursActivity_ViewBinding(AboutOursActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutOursActivity_ViewBinding(AboutOursActivity target, View source) {
    this.target = target;

    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutOursActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppLogo = null;
    target.webView = null;
    target.tvContent = null;
  }
}
