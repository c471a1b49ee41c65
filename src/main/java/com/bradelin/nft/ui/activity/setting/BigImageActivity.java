package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.StringUtils;

/**
 * Shows one image full screen. Extras: "images" (image URIs, e.g. "file://..."), "idList" (their
 * names, shown as the title), "page" (which of them to show) and "type" ("0" for a downloaded local
 * file). Tapping the image closes the page.
 */
public class BigImageActivity extends BaseActivity {

    private ImageView ivBigImage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        ivBigImage = findViewById(R.id.iv_big_image);
        ivBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getInitData() {
        String[] images = getIntent().getStringArrayExtra("images");
        String[] names = getIntent().getStringArrayExtra("idList");
        int page = getIntent().getIntExtra("page", 0);
        if (images == null || images.length == 0) {
            setTitle("");
            return;
        }
        // An out-of-range page falls back to the first image.
        if (page < 0 || page >= images.length) {
            page = 0;
        }
        if (names != null && page < names.length && !StringUtils.isEmpty(names[page])) {
            setTitle(names[page]);
        } else {
            setTitle("");
        }
        Glide.with(this).load(images[page]).into(ivBigImage);
    }
}
