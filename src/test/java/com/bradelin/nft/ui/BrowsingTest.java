/*
 * Exercises browsing from a signed-in MainActivity under Robolectric. setUp signs in through the
 * API, launches the main screen and waits for its hot list; each test then finds views by id or by
 * shown text, taps them and follows the screens they open through AppHost, with all data coming
 * from the NftServer from ServerRule. The helpers look only for what a person could see (shown,
 * on-screen texts and lists with laid-out rows) and climb to the nearest clickable parent before
 * tapping. Like, collect and follow checks toggle twice and compare with the first counts, so they
 * pass from either starting state and leave the server's data as they found it.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.find;
import static com.bradelin.nft.AppHost.hasText;
import static com.bradelin.nft.AppHost.tap;
import static com.bradelin.nft.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.home.RankHomeActivity;
import com.bradelin.nft.ui.activity.home.WebViewActivity;
import com.bradelin.nft.ui.activity.mine.SubjectListActivity;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsPictureDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsAudioDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsVideoDetailActivity;
import com.bradelin.nft.ui.activity.nft.MyNftDetailActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.SubjectCoverActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.activity.subject.SearchSubjectActivity;
import com.bradelin.nft.utils.PrefUtils;
import com.bradelin.nft.views.dialog.ConfinuePayDialog;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicWindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The browsing jobs from the signed-in main screen against the server stand-in: the home tab's
 * banners, shortcuts and "more" links, the mall, subjects, NFT and subject-work details, rankings
 * and creator pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class BrowsingTest {

    private AppHost host;
    /**
     * The signed-in main screen each test starts from.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        ServerRule.server();
        host = new AppHost();
        UserData.getInstance().ClearAllCachData();
        // Signs in through the API instead of the UI, so each test starts right at the main
        // screen.
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword("13800000001", CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        main = host.launch(MainActivity.class);
        // recycler_hot showing laid-out rows marks the home tab as loaded.
        assertTrue(host.runUntil(() -> shownList(main.getWindow().getDecorView(), R.id.recycler_hot) != null, 20));
    }

    /** Runs what the last tap queued (the click debouncer's re-enabling, shared by later tests). */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void marketNftDetailKeepsLikeCollectAndFollowChanges() throws Exception {
        // Opens the resale market list, then searches it so the wanted work is on screen.
        tap(main.findViewById(R.id.tv_more_new_resell));
        search(main, "墨竹");
        Activity detail = openByText(main, "墨竹");
        assertEquals(NftsPictureDetailActivity.class, detail.getClass());
        // tv_nfu_number fills in once the detail has loaded, so the counts read next come from the
        // server and not from the layout.
        assertTrue(host.runUntil(() -> text(detail, R.id.tv_nfu_number).length() > 0, 20));
        int likes = Integer.parseInt(text(detail, R.id.tv_prise_nun));
        int collects = Integer.parseInt(text(detail, R.id.tv_collect_nun));
        // The certificate and trade-history dialogs say what they show, with no placeholder words.
        tap(detail.findViewById(R.id.ll_nft_num));
        // The certificate dialog opened from ll_nft_num must name the work.
        assertTrue(host.runUntil(() -> hasText(shownDialog(), "墨竹"), 20));
        assertTrue(hasText(shownDialog(), "藏品信息") && hasText(shownDialog(), "哈希值") && !placeholder(shownDialog()));
        // Dismissed so the next wait cannot pass on this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail.findViewById(R.id.ll_trade));
        assertTrue(host.runUntil(() -> hasText(shownDialog(), "流转记录") && !placeholder(shownDialog()), 20));
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail.findViewById(R.id.rl_love));
        // The like may be added or removed depending on the seeded state, so only a change of
        // exactly one is required; the collect check below works the same way.
        assertTrue(host.runUntil(() -> Math.abs(Integer.parseInt(text(detail, R.id.tv_prise_nun)) - likes) == 1, 20));
        tap(detail.findViewById(R.id.ll_collect));
        assertTrue(host.runUntil(() -> Math.abs(Integer.parseInt(text(detail, R.id.tv_collect_nun)) - collects) == 1, 20));
        String likedNow = text(detail, R.id.tv_prise_nun);
        String collectedNow = text(detail, R.id.tv_collect_nun);

        // Finishing the detail and starting what is queued returns to the list; the reopened
        // detail must then show the changed counts, which proves the server kept them.
        detail.finish();
        host.startRequested();
        Activity again = openByText(main, "墨竹");
        assertTrue(host.runUntil(() -> text(again, R.id.tv_prise_nun).equals(likedNow)
                && text(again, R.id.tv_collect_nun).equals(collectedNow), 20));
        // Toggling again returns both counts to their first values, which also leaves the server's
        // data as before.
        tap(again.findViewById(R.id.rl_love));
        assertTrue(host.runUntil(() -> text(again, R.id.tv_prise_nun).equals(String.valueOf(likes)), 20));
        tap(again.findViewById(R.id.ll_collect));
        assertTrue(host.runUntil(() -> text(again, R.id.tv_collect_nun).equals(String.valueOf(collects)), 20));

        tap(again.findViewById(R.id.ll_anchor));
        Activity creator = host.follow(20);
        assertEquals(CreatorDetailActivity.class, creator.getClass());
        // The count's layout text is 0: the creator's name shows when the real count is in.
        assertTrue(host.runUntil(() -> !text(creator, R.id.tv_creator_name).isEmpty(), 20));
        int fans = Integer.parseInt(text(creator, R.id.tv_follower));
        // Following and then unfollowing must move the follower count by one and then restore it.
        tap(creator.findViewById(R.id.btn_follow));
        assertTrue(host.runUntil(() -> Math.abs(Integer.parseInt(text(creator, R.id.tv_follower)) - fans) == 1, 20));
        tap(creator.findViewById(R.id.btn_follow));
        assertTrue(host.runUntil(() -> Integer.parseInt(text(creator, R.id.tv_follower)) == fans, 20));
        // The creator's works list must also load.
        assertTrue(host.runUntil(() -> shownList(creator.getWindow().getDecorView(), R.id.mRecycler) != null, 20));
    }

    @Test
    public void subjectWorkWithAnUnpaidOrderOffersToResumeIt() throws Exception {
        tap(main.findViewById(R.id.ll_tab_home_mall));
        Activity work = openByText(main, "弄堂口");
        assertEquals(PictureSubjectActivity.class, work.getClass());
        // The continue-pay dialog comes up by itself for a work with an unpaid order.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfinuePayDialog
                && ShadowDialog.getLatestDialog().isShowing(), 20));
        // the seeded order lapses 15 minutes after the server's start, well inside the countdown's 24 hours
        assertTrue(host.runUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_countdown)).getText().toString()
                .matches("订单倒计时：00:(0\\d|1[0-4]):\\d\\d"), 10));
    }

    @Test
    public void subjectListSearchesAndOpensASubjectsWorks() throws Exception {
        tap(main.findViewById(R.id.tv_home_subject));
        Activity subjects = host.follow(20);
        assertEquals(SubjectListActivity.class, subjects.getClass());
        // Each row is the subject's cover, the list's width, with no placeholder word.
        assertTrue(host.runUntil(() -> shownList(subjects.getWindow().getDecorView(), R.id.mRecycler) != null, 20));
        RecyclerView rows = shownList(subjects.getWindow().getDecorView(), R.id.mRecycler);
        // The cover must be wider than three quarters of the list: for a list 1080px wide, over
        // 810px.
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_subject_pic).getWidth() > rows.getWidth() * 3 / 4);
        assertTrue(!hasText(rows, "内容"));
        // Opens the row at position 1, which must be the subject whose title and work are checked
        // next.
        Activity cover = openItem(subjects, R.id.mRecycler, 1);
        assertEquals(SubjectCoverActivity.class, cover.getClass());
        assertTrue(host.runUntil(() -> text(cover, R.id.tv_title).equals("城市声音")
                && hasText(cover.getWindow().getDecorView(), "弄堂口"), 20));

        // tv_base_subtitle in the subject list's title bar opens the subject search.
        tap(subjects.findViewById(R.id.tv_base_subtitle));
        Activity search = host.follow(20);
        assertEquals(SearchSubjectActivity.class, search.getClass());
        EditText field = search.findViewById(R.id.et_search_subject);
        field.setText("山海");
        // onEditorAction with the search action runs the field's listener as the keyboard's search
        // key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.runUntil(() -> {
            RecyclerView list = search.findViewById(R.id.mRecycler_result);
            // Exactly one result is expected for the keyword.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        }, 20));
    }

    @Test
    public void rankingsShowPopularWorksAndCreators() throws Exception {
        tap(main.findViewById(R.id.tv_more_creator));
        Activity ranks = host.follow(20);
        assertEquals(RankHomeActivity.class, ranks.getClass());
        assertTrue(host.runUntil(() -> hasText(ranks.getWindow().getDecorView(), "墨白工作室"), 20));
        // The unselected tab's title reads on the dark bar.
        com.flyco.tablayout.SegmentTabLayout tabs = ranks.findViewById(R.id.segment_tab);
        // 1 - currentTab picks the other of the two tabs: 0 gives 1 and 1 gives 0. A luminance
        // above 0.3 means a light title colour.
        assertTrue(android.graphics.Color.luminance(tabs.getTitleView(1 - tabs.getCurrentTab()).getCurrentTextColor()) > 0.3f);
    }

    private static View shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog up, an empty detached view is returned, so text checks simply fail while
        // waiting instead of throwing.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : new View(RuntimeEnvironment.getApplication());
    }

    /** Whether a shown text is a layout's placeholder word. */
    static boolean placeholder(View root) {
        return find(root, v -> v instanceof TextView && v.isShown()
                && java.util.Arrays.asList("内容", "标题").contains(((TextView) v).getText().toString())) != null;
    }

    @Test
    public void bannersOpenTheirPagesAndTheH5PageGetsItsBridge() throws Exception {
        // The banner pager is any ViewPager other than the mall's with at least three pages; it is
        // searched again below to get hold of it once the wait has passed.
        assertTrue(host.runUntil(() -> find(main.getWindow().getDecorView(), v -> v instanceof ViewPager
                && ((ViewPager) v).getChildCount() >= 3 && v.getId() != R.id.mall_viewPager) != null, 20));
        ViewPager pages = (ViewPager) find(main.getWindow().getDecorView(), v -> v instanceof ViewPager
                && ((ViewPager) v).getChildCount() >= 3 && v.getId() != R.id.mall_viewPager);
        Set<String> opened = new HashSet<>();
        Intent web = null;
        // Each banner tap queues a start and getNextStartedActivity consumes it, so every tap's
        // target is read exactly once.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent next = shadowOf(host.app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                opened.add(next.getComponent().getShortClassName());
                // Keeps the last WebViewActivity intent seen, for the checks below.
                web = next.getComponent().getClassName().equals(WebViewActivity.class.getName()) ? next : web;
            }
        }
        assertTrue(opened.toString(), opened.contains(".ui.activity.nft.PictureSubjectActivity"));
        assertNotNull(opened.toString(), web);
        assertTrue(web.getBooleanExtra("isActivity", false));
        // The web page is built from the captured intent outside AppHost, so its WebView can be
        // inspected directly.
        Activity page = org.robolectric.Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        android.webkit.WebView view = page.findViewById(R.id.mwebview);
        // The H5 page must load the server's /h5/music page and register the JS_NAME JavaScript
        // bridge.
        assertEquals(ServerRule.server().url() + "/h5/music", shadowOf(view).getLastLoadedUrl());
        assertNotNull(shadowOf(view).getJavascriptInterface(WebViewActivity.JS_NAME));
    }

    @Test
    public void audioAndVideoNftsPlayTheServedFiles() throws Exception {
        tap(main.findViewById(R.id.ll_tab_home_mall));
        Activity audio = openFiltered("音乐", "地铁末班车");
        assertEquals(NftsAudioDetailActivity.class, audio.getClass());
        // Opening the audio detail loads its track into the shared player before any tap.
        assertTrue(host.runUntil(() -> MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null, 20));
        assertEquals(ServerRule.server().url() + "/media/n3.wav", MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioPath());
        tap(audio.findViewById(R.id.iv_audio_play));
        assertTrue(host.runUntil(() -> MusicPlayerManager.getInstance().isPlaying(), 20));
        // Finishing and starting what is queued brings the main screen back before the next work
        // is opened.
        audio.finish();
        host.startRequested();

        Activity video = openFiltered("影像", "量子花园");
        assertEquals(NftsVideoDetailActivity.class, video.getClass());
        assertTrue(host.runUntil(() -> hasText(video.getWindow().getDecorView(), "00:01"), 20));
        // url is a private field of the GSY player base class, read by reflection to learn which
        // file each player was given.
        java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(ServerRule.server().url() + "/media/clip.mp4", url.get(video.findViewById(R.id.detail_player)));
        video.finish();
        host.startRequested();

        // A video subject work shows its player, whose tap plays the served file.
        openMallPage("首发");
        // Taps the shown 已售 label on the 首发 page before the work is looked for.
        tapShown("已售");
        Activity subject = openByText(main, "烛龙");
        assertEquals(VideoSubjectActivity.class, subject.getClass());
        View player = subject.findViewById(R.id.detail_player);
        // The title is waited on so the player is checked only after the work has loaded.
        assertTrue(host.runUntil(() -> text(subject, R.id.tv_title).equals("烛龙"), 20));
        assertTrue(player.isShown());
        AppHost.touch(player);
        assertTrue(host.runUntil(() -> hasText(player, "00:01"), 20));
        assertEquals(ServerRule.server().url() + "/media/clip.mp4", url.get(player));

        // Allowed over other apps, a main screen started again (as a login does) shows the last
        // track in the mini player, whose tap plays it.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        host.launch(MainActivity.class);
        assertTrue(host.runUntil(() -> MusicWindowManager.getInstance().isWindowShowing(), 20));
        // The first view shown over other apps is taken as the music mini player.
        View mini = AppHost.overApps().get(0);
        assertEquals(View.VISIBLE, mini.getVisibility());
        tap(mini);
        assertTrue(host.runUntil(() -> MusicPlayerManager.getInstance().isPlaying(), 20));
    }

    @Test
    public void creatorCardOnAnOwnedItemFollowsAndUnfollows() throws Exception {
        tap(main.findViewById(R.id.ll_tab_home_mine));
        tap(main.findViewById(R.id.tv_order));
        Activity mine = host.follow(20);
        Activity item = openByText(mine, "白泽图");
        assertEquals(MyNftDetailActivity.class, item.getClass());
        assertTrue(host.runUntil(() -> hasText(item.getWindow().getDecorView(), "墨白工作室"), 20));
        tap(item.findViewById(R.id.ll_anchor));
        // The card dialog counts as ready once its name shows the creator.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_anchor_name)).getText().toString().equals("墨白工作室"), 20));
        Dialog card = ShadowDialog.getLatestDialog();
        String before = ((TextView) card.findViewById(R.id.tv_follow_anchor)).getText().toString();
        // The expected text after one tap is the other of the two labels, whichever one the seeded
        // state started with.
        String after = before.equals("关注") ? "已关注" : "关注";
        card.findViewById(R.id.ll_follow_anchor).performClick();
        assertTrue(host.runUntil(() -> ((TextView) card.findViewById(R.id.tv_follow_anchor)).getText().toString().equals(after), 20));
        card.findViewById(R.id.ll_follow_anchor).performClick();
        // The second tap must bring the first label back, which also undoes the follow on the
        // server.
        assertTrue(host.runUntil(() -> ((TextView) card.findViewById(R.id.tv_follow_anchor)).getText().toString().equals(before), 20));
    }

    // ------------------------------------------------------------------ helpers

    /** On the mall's 推荐 page, filters by the category and opens the item with the title, as a person's taps on what shows. */
    private Activity openFiltered(String category, String title) throws Exception {
        host.runUntil(() -> false, 2); // the mall tab and its pager come in first
        openMallPage("推荐");
        tapShown("筛选");
        tapShown(category);
        tapShown("确认");
        return openByText(main, title);
    }

    /** Taps the mall's page title and lets the pager slide to that page. */
    private void openMallPage(String title) throws Exception {
        tapShown(title);
        // Found by id anywhere in the main screen's views.
        ViewPager pager = (ViewPager) find(main.getWindow().getDecorView(), v -> v.getId() == R.id.mall_viewPager);
        // the pager slides to the page as the screen's frames are drawn: here, by asking it each step
        assertTrue(host.runUntil(() -> {
            pager.computeScroll();
            // The slide is done when the scroll offset equals the page index times the width: page
            // 2 of a 1000px pager ends at 2000.
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        }, 20));
    }

    /** Taps the view on screen that shows the text (or the one around it that takes taps). */
    private void tapShown(String label) throws Exception {
        // The on-screen rectangle check leaves out texts on a pager page that is not in view,
        // which isShown alone would still accept.
        Predicate<View> shown = v -> v instanceof TextView && !(v instanceof EditText) && v.isShown()
                && v.getGlobalVisibleRect(new android.graphics.Rect()) && ((TextView) v).getText().toString().equals(label);
        assertTrue(label, host.runUntil(() -> find(main.getWindow().getDecorView(), shown) != null, 20));
        View view = find(main.getWindow().getDecorView(), shown);
        // Labels are often plain texts inside a clickable row, so the tap goes to the nearest
        // ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps item N of the shown list with the id once it has loaded, and returns the screen it opens. */
    private Activity openItem(Activity screen, int listId, int position) throws Exception {
        View root = screen.getWindow().getDecorView();
        assertTrue(host.runUntil(() -> {
            RecyclerView list = shownList(root, listId);
            // Waits until more rows than the position are laid out, so the row asked for exists.
            return list != null && list.getChildCount() > position;
        }, 20));
        RecyclerView list = shownList(root, listId);
        // Looks the row up through the layout manager, so position is the adapter position and not
        // a child index.
        list.getLayoutManager().findViewByPosition(position).performClick();
        Activity next = host.follow(20);
        assertNotNull(next);
        return next;
    }

    /** Searches the mall list on the screen (not the pager's other page) for the keyword, as the keyboard's search key does. */
    private void search(Activity screen, String keyword) throws Exception {
        host.runUntil(() -> false, 1); // the tab and its pager's page come in first
        // The on-screen rectangle check picks the search field on the page in view, not the field
        // with the same id on the pager's other page.
        EditText field = (EditText) find(screen.getWindow().getDecorView(), v -> v.getId() == R.id.et_search && v.getGlobalVisibleRect(new android.graphics.Rect()));
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private Activity openByText(Activity screen, String text) throws Exception {
        assertTrue(host.runUntil(() -> hasText(screen.getWindow().getDecorView(), text), 20));
        // Runs the queued main-looper work once more, so the row holding the text is settled
        // before it is clicked.
        ShadowLooper.idleMainLooper();
        clickText(screen.getWindow().getDecorView(), text);
        Activity next = host.follow(20);
        assertNotNull(next);
        return next;
    }

    /**
     * Only a shown list with laid-out rows counts, so null means the list is not loaded yet.
     */
    private static RecyclerView shownList(View root, int id) {
        return (RecyclerView) find(root, v -> v.getId() == id && v instanceof RecyclerView && v.isShown()
                && ((RecyclerView) v).getChildCount() > 0);
    }

    private static void clickText(View root, String text) {
        View view = find(root, v -> v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().equals(text));
        // Unlike tapShown, climbs only while the parent is a View, and asserts that a tappable
        // view was found, naming the text when none was.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(text, view);
        view.performClick();
    }
}
