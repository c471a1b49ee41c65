/*
 * Adds a video player above the shared evidence detail views. onCreateNew sizes the player from
 * the screen width and hides its title and back button, and updateUI starts playback once the
 * loaded detail carries a play URL. The lifecycle methods resume, pause and release the player.
 * isPlay records whether playback was set up, so onDestroy releases only a player that was
 * started.
 */
package com.bradelin.nft.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Evidence detail screen for a video file: the shared evidence information with a player on top.
 */
public class VideoEvidenceDetailActivity extends BaseEvidenceDetailActivity {

    @BindView(R.id.evidence_player)
    StandardGSYVideoPlayer evidencePlayer;

    private boolean isPlay = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_evidence_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Super reads the extras and shows the initial state before the player is configured.
        super.onCreateNew(savedInstanceState);
        // 16:9 from the screen width.
        int width = ScreenUtils.getScreenWidth(this);
        // The multiplication comes first so integer division loses as little as possible: a
        // 1080-pixel width gives 9 * 1080 / 16 = 607 pixels.
        evidencePlayer.getLayoutParams().height = 9 * width / 16;
        evidencePlayer.getTitleTextView().setVisibility(View.GONE);
        evidencePlayer.getBackButton().setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void updateUI(NftsDetailModel nftsDetailModel) {
        super.updateUI(nftsDetailModel);
        String playUrl = nftsDetailModel.getPlayUrl();
        // 播放地址不为空时开始播放
        if (StringUtils.isNotEmpty(playUrl, true)) {
            evidencePlayer.setUp(playUrl.replace("\\u0026", "&"), nftsDetailModel.getTitle());
            evidencePlayer.startPlayLogic();
            isPlay = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        evidencePlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        evidencePlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            evidencePlayer.getCurrentPlayer().release();
        }
    }
}
