/*
 * Shows a result screen with no title bar and no back button. Butter Knife fills the annotated
 * fields and sends taps to onViewClicked, where a tap on tv_ensure calls returnMainActivity.
 */
package com.bradelin.nft.ui.activity.nft;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;

public class CreateNftsSuccessActivity extends BaseActivity {

  @BindView(R.id.iv_result_tip)
  ImageView ivResultTip;
  @BindView(R.id.tv_result_tip)
  TextView tvResultTip;
  @BindView(R.id.tv_result_content)
  TextView tvResultContent;
  @BindView(R.id.tv_result_tip_2)
  TextView tvResultTip2;
  @BindView(R.id.tv_ensure)
  TextView tvEnsure;

  @Override
  public void onCreateNew(Bundle savedInstanceState) {
    setShowTitleBar(false);
    setShowBack(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding searches the activity's window for the annotated ids, so it runs after
    // super.onCreate rather than before it.
    ButterKnife.bind(this);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_create_nfts_success;
  }

  @Override
  public void getInitData() {

  }

  @OnClick({R.id.iv_result_tip, R.id.tv_ensure})
  public void onViewClicked(View view) {
    int i = view.getId();
    // Only the tv_ensure tap is acted on here, even though two ids are wired to this handler.
    if (i == R.id.tv_ensure) {
      returnMainActivity(this);
    }
  }
}
