/*
 * Screen for editing the profile description. It pre-fills the input from the "description" intent
 * extra and keeps an "n/128" counter under it. It also cuts any text longer than 128 characters
 * back to 128. On submit it sends the text through RequestClient. A successful response shows a
 * toast and closes the screen.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

public class EditDescriptionActivity extends BaseActivity {

    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("个人简介");
        // The watcher reacts to every change to the text, including setText calls made from code,
        // so the pre-fill and the truncation below also update the counter.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows 0/128. Every other length goes through the else branch.
                if (s.length() == 0) {
                    tvCountNum.setText("0/128");
                } else {
                    // String.length counts UTF-16 chars, so a character outside the basic plane,
                    // such as many emoji, counts as 2 toward the limit.
                    int length = s.toString().length();
                    tvCountNum.setText(length + "/128");
                    // For example, pasting to reach 130 chars shows 130/128 and then calls setText
                    // with the first 128. That re-enters this listener with length 128, which
                    // rewrites the counter to 128/128 and stops without trimming again.
                    if (length > 128) {
                        etInput.setText(s.toString().substring(0, 128));
                        ToastUtils.showCenterToast("描述不能超过128个字");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getInitData() {
        // The field is pre-filled only when the extra is non-empty. A missing or empty extra
        // leaves it blank.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("description"))) {
            etInput.setText(getIntent().getStringExtra("description"));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_description;
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The text is sent untrimmed and without an emptiness check.
                editDescription(etInput.getText().toString());
                break;
        }
    }

    public void editDescription(String des) {
        // Only onNext is overridden, so finish runs only after a successful response. Failures
        // fall to ProgressSubscriber's own handling.
        RequestClient.getInstance().editDescrpiton(des).subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
            @Override
            public void onNext(BaseResponseModel data) {
                ToastUtils.showToastShort("保存成功！");
                finish();
            }
        });
    }
}
