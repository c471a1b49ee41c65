/*
 * Exercises the social screens under Robolectric, signed in before each test as 13800000001
 * through RequestClient. The screens are the feed, moment lists, comments, publishing, topics,
 * search, follows, fans, collections and likes. Tests open screens with open(), which records
 * host.current, then act through performClick and wait with host.runUntil. Results are checked
 * both in the views and by reading back through RequestClient or the server's live JSON. Row
 * lookups pair texts(), which reads laid-out rows in child order, with view(), which finds a row
 * by adapter position. Moments that tests add with moment() go into the server's shared array and
 * are removed in a finally block, so later tests see the list without them.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.mall.SearchTopicActivity;
import com.bradelin.nft.ui.activity.setting.MyCollectActivity;
import com.bradelin.nft.ui.activity.setting.MyCreatorActivity;
import com.bradelin.nft.ui.activity.setting.MyFansActivity;
import com.bradelin.nft.ui.activity.setting.MyLikeActivity;
import com.bradelin.nft.ui.activity.social.ActivityDynamicSecondComment;
import com.bradelin.nft.ui.activity.social.ActivitySocialDynamicDetails;
import com.bradelin.nft.ui.activity.social.MySocialPublishActivity;
import com.bradelin.nft.ui.activity.social.PublishDynamicActivity;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.ui.fragment.social.HomeSocialFragment;
import com.bradelin.nft.ui.fragment.social.SocialCommonFragment;
import com.bradelin.nft.ui.fragment.social.SocialRecFragment;
import com.bradelin.nft.ui.fragment.social.SocialTopicActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import nftserver.NftServer;

/**
 * The social and people jobs against the server stand-in, signed in as 13800000001: the moments
 * feed, a moment in a list, a moment's comments, publishing, my moments, a topic, the search, my
 * follows, my fans and the collected and liked works.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class SocialTest {

    /**
     * A new AppHost per test; open() records the screen in front in it.
     */
    private AppHost host;
    /**
     * Kept to read and edit the server's data and to get the last SMS code.
     */
    private NftServer server;

    @Before
    public void signIn() throws Exception {
        server = ServerRule.server();
        host = new AppHost();
        // Drops the cached user from an earlier test before the new login.
        UserData.getInstance().ClearAllCachData();
        // Sends the md5 of the password and keeps the returned token for every request that
        // follows.
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword("13800000001", CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        // The user model is fetched with the new token and cached like the token.
        UserData.getInstance().setUserModel(ServerRule.await(RequestClient.getInstance().getUserInfo()).data);
    }

    @Test
    public void feedTabsFilterAndTheDotTellsOfAFollowedAuthorsNewPost() throws Exception {
        // setup() carries MainActivity to resumed; the controller is kept so it can be paused and
        // resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        host.current = main;
        main.findViewById(R.id.ll_tab_home_social).performClick();
        // The recommended feed's fragment exists only after the social tab has been shown.
        assertTrue(host.runUntil(() -> fragment(main, SocialRecFragment.class) != null, 20));
        View feed = fragment(main, SocialRecFragment.class).getView();
        RecyclerView list = feed.findViewById(R.id.mRecycler);
        // More than one row is needed, so the filters below have something to narrow.
        assertTrue(host.runUntil(() -> rows(list) > 1, 20));

        // The official filter must leave only the studio's moments.
        feed.findViewById(R.id.tv_rec_official).performClick();
        assertTrue(host.runUntil(() -> rows(list) > 0 && texts(list, R.id.tv_creator_name).stream().allMatch("墨白工作室"::equals), 20));
        // This filter must leave exactly the one moment with this text.
        feed.findViewById(R.id.tv_novel).performClick();
        assertTrue(host.runUntil(() -> texts(list, R.id.tv_msg_content).equals(List.of("第一次来，大家好！")), 20));

        View social = fragment(main, HomeSocialFragment.class).getView();
        SlidingTabLayout tabs = social.findViewById(R.id.tab_subject);
        // A condition that never holds gives the host one round to drain pending work before the
        // new moment exists; the result is ignored.
        host.runUntil(() -> false, 1);
        // The test relies on the signed-in user following author 20001: the dot and the followed
        // feed below show this moment.
        JsonObject post = moment("20001", "墨白工作室的新作预告");
        try {
            // The dot is expected only after a pause and resume, not before.
            controller.pause().resume();
            assertTrue(host.runUntil(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE, 20));
            ((ViewPager) social.findViewById(R.id.subject_view_pager)).setCurrentItem(1);
            // Opening the followed page hides the dot at once.
            assertEquals(View.GONE, tabs.getMsgView(1).getVisibility());
            RecyclerView followed = fragment(main, SocialCommonFragment.class).getView().findViewById(R.id.mRecycler);
            assertTrue(host.runUntil(() -> texts(followed, R.id.tv_msg_content).contains("墨白工作室的新作预告"), 20));
            // The server's flag is cleared as well: IsUp reads 0 after the page was viewed.
            assertEquals(0, ServerRule.await(RequestClient.getInstance().getFollowDot()).data.getIsUp());
        } finally {
            // Removed even when an assert fails, so the shared Moments array returns to its
            // earlier contents.
            server.data().getAsJsonArray("Moments").remove(post);
        }
    }

    @Test
    public void inAListALikeStaysAndTheAuthorIsFollowedAndUnfollowed() throws Exception {
        Activity topic = open(SocialTopicActivity.class, "topicId", "t2", "topicName", "每日打卡");
        RecyclerView list = topic.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> rows(list) > 1, 20));
        // indexOf gives -1 when 林深 has no laid-out row, and view() then fails.
        int row = texts(list, R.id.tv_creator_name).indexOf("林深");
        TextView like = view(list, row, R.id.tv_msg_like);
        // A disabled button means the moment is liked already, so the click and the count check
        // run only when it is enabled.
        if (like.isEnabled()) {
            int before = Integer.parseInt(like.getText().toString());
            like.performClick();
            assertTrue(host.runUntil(() -> !like.isEnabled(), 20));
            assertEquals(String.valueOf(before + 1), like.getText().toString());
        }
        // Either way the server must report m3 as liked; the test takes the 林深 row to be m3.
        SocialListModel.ListDTO m3 = ServerRule.await(RequestClient.getInstance().appMomentDetail("m3")).data;
        assertEquals(1, m3.getIsLike());

        TextView follow = view(list, row, R.id.tv_follow);
        // The starting state decides which label each click must reach, so the test works whatever
        // earlier tests left.
        boolean followed = "已关注".equals(follow.getText().toString());
        follow.performClick();
        // For example, when followed is true the wait ends on 关注; when it is false, on any text
        // other than 关注.
        assertTrue(host.runUntil(() -> followed == "关注".equals(follow.getText().toString()), 20));
        // The server agrees: IsFollow 0 after unfollowing, 1 after following.
        assertEquals(followed ? 0 : 1, ServerRule.await(RequestClient.getInstance().appMomentDetail("m3")).data.getIsFollow());
        follow.performClick();
        // The second click puts the follow back the way it was.
        assertTrue(host.runUntil(() -> followed == "已关注".equals(follow.getText().toString()), 20));

        // The share count is read from the server before the share, so the asserts expect one
        // more.
        int shares = ServerRule.await(RequestClient.getInstance().appMomentDetail("m3")).data.getShareTotal();
        view(list, row, R.id.tv_msg_share).performClick();
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copy_link) != null, 20));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copy_link).performClick();
        // Copying the link is confirmed with the app's own string resource.
        assertEquals(topic.getString(R.string.dlg_share_link_copied), ShadowToast.getTextOfLatestToast());
        // Both the row and the server show exactly one more share.
        assertTrue(host.runUntil(() -> ((TextView) view(list, row, R.id.tv_msg_share)).getText().toString().equals(String.valueOf(shares + 1)), 20));
        assertEquals(shares + 1, ServerRule.await(RequestClient.getInstance().appMomentDetail("m3")).data.getShareTotal());
    }

    @Test
    public void aMomentsCommentsTakeACommentAReplyAndSecondLevelReplies() throws Exception {
        // A fresh moment with no comments, so the counts below hold only this test's comments.
        JsonObject post = moment("20002", "评论测试的动态");
        try {
            String id = post.get("ID").getAsString();
            // The moment's generated ID is passed as the extra the detail screen reads.
            Activity detail = open(ActivitySocialDynamicDetails.class, "dynDetailsId", id);
            RecyclerView comments = detail.findViewById(R.id.recycler_comment);
            assertTrue(host.runUntil(() -> ((TextView) detail.findViewById(R.id.tv_msg_content)).getText().toString().equals("评论测试的动态"), 20));

            detail.findViewById(R.id.rela_socdn_comment).performClick();
            // An empty comment is refused with a toast.
            send("");
            assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
            // Reopens the comment sheet for the real comment.
            detail.findViewById(R.id.rela_socdn_comment).performClick();
            send("第一条评论");
            // A sent comment answers with the review notice dialog.
            assertTrue(host.runUntil(() -> hasDialogText("内容已提交至官方进行审核请耐心等待"), 20));

            // pull to refresh
            ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) detail).onRefresh(null);
            // After the refresh, the new comment is the only top-level comment.
            assertTrue(host.runUntil(() -> texts(comments, R.id.tv_comment_content).equals(List.of("第一条评论")), 20));
            // The first row's reply button opens the sheet for a reply to that comment.
            view(comments, 0, R.id.img_news_reply).performClick();
            send("回复第一条");
            // Checked on the server's data, since a reply is not in the top-level list.
            assertTrue(host.runUntil(() -> server.data().getAsJsonArray("MomentComments").toString().contains("回复第一条"), 20));
            ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) detail).onRefresh(null);
            // After a second refresh the row counts one reply.
            assertTrue(host.runUntil(() -> ((TextView) view(comments, 0, R.id.tv_twocom_num)).getText().toString().equals("共1条回复"), 20));

            // The reply count area opens the second-level page, which follow returns.
            view(comments, 0, R.id.rela_two_commentnum).performClick();
            Activity second = host.follow(20);
            assertEquals(ActivityDynamicSecondComment.class, second.getClass());
            RecyclerView replies = second.findViewById(R.id.recycler_comment);
            assertTrue(host.runUntil(() -> texts(replies, R.id.tv_comment_content).equals(List.of("回复第一条")), 20));
            // findViewById takes the first reply button on the second page.
            second.findViewById(R.id.img_news_reply).performClick();
            send("二级页里回复");
            // Right after sending, the list still holds one reply while the review dialog shows.
            assertTrue(host.runUntil(() -> texts(replies, R.id.tv_comment_content).size() == 1 && hasDialogText("内容已提交至官方进行审核请耐心等待"), 20));
            ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) second).onRefresh(null);
            // After the refresh the newer reply lists first.
            assertTrue(host.runUntil(() -> texts(replies, R.id.tv_comment_content).equals(List.of("二级页里回复", "回复第一条")), 20));
            // The detail screen behind must also show two replies.
            assertTrue(host.runUntil(() -> ((TextView) view(comments, 0, R.id.tv_twocom_num)).getText().toString().equals("共2条回复"), 20));
            // Three on the same live object: one top-level comment and two replies.
            assertEquals(3, post.get("CommentTotal").getAsInt());
        } finally {
            server.data().getAsJsonArray("Moments").remove(post);
        }
    }

    @Test
    public void aPublishedMomentWithATopicShowsFirstInMyMomentsAndTheFollowersFeed() throws Exception {
        // The main account's token is saved, so the test can switch to the new user and back.
        String me = UserData.getInstance().getToken();
        // For example, a nanoTime of 1234567890123 gives 67890123 after the modulo, so the phone
        // is 13967890123; %08d pads shorter remainders with zeros.
        String phone = String.format("139%08d", System.nanoTime() % 100000000);
        ServerRule.await(RequestClient.getInstance().sendVerifyCode(phone));
        // Registers with the code the server last sent by SMS; the token becomes the new user's.
        String fan = ServerRule.await(RequestClient.getInstance().registerByCode(phone, server.lastSmsCode(), "")).data.getToken();
        UserData.getInstance().setToken(fan);
        // The new user follows 10001, whose moment must later head this user's followed feed.
        ServerRule.await(RequestClient.getInstance().followCreator("10001"));
        // Back to the main account for the publishing itself.
        UserData.getInstance().setToken(me);

        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.ll_tab_home_social).performClick();
        // shown() ignores hidden copies of the button that lists may hold.
        assertTrue(host.runUntil(() -> shown(main.getWindow().getDecorView(), R.id.rela_social_publish) != null, 20));
        shown(main.getWindow().getDecorView(), R.id.rela_social_publish).performClick();
        Activity publish = host.follow(20);
        assertEquals(PublishDynamicActivity.class, publish.getClass());
        RecyclerView topics = publish.findViewById(R.id.rcv_hot_subject);
        assertTrue(host.runUntil(() -> rows(topics) >= 2, 20));
        // Submitting with no text is refused with a toast.
        publish.findViewById(R.id.tv_submit).performClick();
        assertEquals("发布动态内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_publishdyn_des_com)).setText("  今天的打卡  ");
        // Taps the row whose title is the topic; indexOf is used as the adapter position.
        topics.findViewHolderForAdapterPosition(texts(topics, R.id.tv_title).indexOf("每日打卡")).itemView.performClick();
        GridView pictures = publish.findViewById(R.id.dragGrid);
        // Clicking grid position 0 starts the picker that pick() answers.
        pictures.performItemClick(null, 0, 0);
        pick("media/picture.png");
        // host.startRequested() is called in each round, as in pick(), before the grid's count is
        // read.
        assertTrue(host.runUntil(() -> {
            host.startRequested();
            return pictures.getAdapter().getCount() == 2;
        }, 20));
        // A second of real time passes before submitting.
        Thread.sleep(1000);
        // Submitting now carries the text, the topic and the picture.
        publish.findViewById(R.id.tv_submit).performClick();
        assertTrue(host.runUntil(() -> hasDialogText("内容已提交至官方进行审核请耐心等待"), 20));

        Activity mine = open(MySocialPublishActivity.class);
        RecyclerView list = mine.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> rows(list) > 0, 20));
        // The newest moment is first and shows the text without the spaces typed around it.
        assertEquals("今天的打卡", texts(list, R.id.tv_msg_content).get(0));
        // The row's own topic list names only the chosen topic.
        assertEquals(List.of("每日打卡"), texts(view(list, 0, R.id.rcv_hot_subject), R.id.tv_title));
        assertEquals(View.VISIBLE, view(list, 0, R.id.iv_social_pic).getVisibility());
        // Every row here is the signed-in user's own.
        assertTrue(texts(list, R.id.tv_creator_name).stream().allMatch("小林"::equals));
        // Switches to the new user to read that user's followed feed.
        UserData.getInstance().setToken(fan);
        try {
            // The first item of the followed feed must be the moment just published.
            SocialListModel.ListDTO posted = ServerRule.await(RequestClient.getInstance().getSocialFollowList(1, 10)).data.getList().get(0);
            assertEquals("今天的打卡", posted.getContent());
            // the picture as the app compressed and uploaded it, kept in the bucket and served from there
            try (InputStream in = new URL(posted.getPictures().get(0)).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        } finally {
            // Restored even when an assert fails, so the remaining steps run as the main account.
            UserData.getInstance().setToken(me);
        }
    }

    @Test
    public void aTopicsMomentsSortAsTheTabsSayAndAClosedTopicTakesNoPosts() throws Exception {
        Activity topic = open(SocialTopicActivity.class, "topicId", "t1", "topicName", "数字藏品");
        RecyclerView list = topic.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> rows(list) >= 3, 20));
        // In the default order the studio's moment comes first.
        assertEquals("墨白工作室", texts(list, R.id.tv_creator_name).get(0));
        topic.findViewById(R.id.tv_rec_new).performClick();
        // The newest tab must change the first row.
        assertTrue(host.runUntil(() -> !texts(list, R.id.tv_creator_name).get(0).equals("墨白工作室"), 20));
        // An open topic shows the publish bar.
        assertEquals(View.VISIBLE, topic.findViewById(R.id.ll_publish_bottom).getVisibility());

        Activity closed = open(SocialTopicActivity.class, "topicId", "t3", "topicName", "新人报到");
        assertTrue(host.runUntil(() -> rows(closed.findViewById(R.id.mRecycler)) > 0, 20));
        // The closed topic t3 lists moments but hides the publish bar.
        assertEquals(View.GONE, closed.findViewById(R.id.ll_publish_bottom).getVisibility());
    }

    @Test
    public void searchFindsMomentsByTextOrTopicAndHotTopicsOpenTheirScreen() throws Exception {
        Activity search = open(SearchTopicActivity.class);
        RecyclerView hot = search.findViewById(R.id.rcv_hot_subject);
        assertTrue(host.runUntil(() -> rows(hot) >= 2, 20));
        // The closed topic is left out of the hot topics.
        assertFalse(texts(hot, R.id.tv_title).contains("新人报到"));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("量子");
        // The search runs on the keyboard's search action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recycler_search_result);
        // Exactly one moment matches the text.
        assertTrue(host.runUntil(() -> texts(results, R.id.tv_msg_content).equals(List.of("量子花园的拍摄花絮。")), 20));

        // The first hot topic opens the topic screen, which follow returns.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity topic = host.follow(20);
        assertEquals(SocialTopicActivity.class, topic.getClass());
        assertTrue(host.runUntil(() -> rows(topic.findViewById(R.id.mRecycler)) > 0, 20));
    }

    @Test
    public void myFollowsUnfollowRemovesTheRowAndTheFollow() throws Exception {
        // Follows 20003 first, so the row exists whatever earlier tests did.
        ServerRule.await(RequestClient.getInstance().followCreator("20003"));
        Activity follows = open(MyCreatorActivity.class);
        RecyclerView list = follows.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> texts(list, R.id.tv_creator_name).contains("星野"), 20));
        int row = texts(list, R.id.tv_creator_name).indexOf("星野");
        view(list, row, R.id.btn_follow).performClick();
        // Unfollowing asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_one_line_right).performClick();
        assertTrue(host.runUntil(() -> !texts(list, R.id.tv_creator_name).contains("星野"), 20));
        // The server's follow list no longer holds 20003.
        assertFalse(ServerRule.await(RequestClient.getInstance().getFollowList(1, 10)).data.getList().stream()
                .anyMatch(c -> "20003".equals(c.getUserId())));
    }

    @Test
    public void myFansFollowBackAndUndo() throws Exception {
        Activity fans = open(MyFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> rows(list) >= 2, 20));
        int row = texts(list, R.id.tv_creator_name).indexOf("星野");
        TextView button = view(list, row, R.id.btn_follow);
        // The starting state decides the labels each click must reach.
        boolean mutual = "互相关注".equals(button.getText().toString());
        button.performClick();
        // For example, when mutual is true the wait ends on 关注; when false, on any text other than
        // 关注.
        assertTrue(host.runUntil(() -> mutual == "关注".equals(button.getText().toString()), 20));
        // The server's fan entry for 20003 is mutual exactly when the button now offers to undo
        // it.
        assertEquals(!mutual, ServerRule.await(RequestClient.getInstance().getFansList(1, 10, null)).data.getList().stream()
                .anyMatch(f -> "20003".equals(f.getUserID()) && f.isMutual()));
        button.performClick();
        assertTrue(host.runUntil(() -> mutual == "互相关注".equals(button.getText().toString()), 20));
    }

    @Test
    public void collectedAndLikedWorksListTheUsersOwn() throws Exception {
        Activity collected = open(MyCollectActivity.class);
        RecyclerView list = collected.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> rows(list) >= 2, 20));
        // Both titles must be among the collected works; other rows may be there too.
        assertTrue(texts(list, R.id.tv_art_name).containsAll(List.of("墨竹", "火星黄昏")));

        Activity liked = open(MyLikeActivity.class);
        RecyclerView likes = liked.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> rows(likes) >= 2, 20));
        assertTrue(texts(likes, R.id.tv_art_name).containsAll(List.of("量子花园", "地铁末班车")));
        // Opening a liked work is only tapped; no screen is checked afterwards.
        view(likes, texts(likes, R.id.tv_art_name).indexOf("量子花园"), R.id.tv_art_name).performClick();
    }

    // ---------------------------------------------------------------- helpers

    /** A moment of the given author, posted now, kept by the server until the test removes it. */
    private JsonObject moment(String author, String content) {
        JsonObject moment = new JsonObject();
        // The nanoTime suffix keeps IDs apart, so remove() takes out only this object.
        moment.addProperty("ID", "social-test-" + System.nanoTime());
        moment.addProperty("UserId", author);
        moment.addProperty("Content", content);
        moment.add("Pictures", new JsonArray());
        moment.add("Topics", new JsonArray());
        moment.addProperty("MomentType", 0);
        moment.addProperty("SortAt", 0);
        // Seconds since the epoch, the unit the other CreatedAt values use.
        moment.addProperty("CreatedAt", System.currentTimeMillis() / 1000);
        // The counters start at zero, so a test's total counts only its own actions.
        for (String key : new String[]{"LikeTotal", "CommentTotal", "ShareTotal"}) {
            moment.addProperty(key, 0);
        }
        // Added to the live array, so the server serves it at once; the caller removes it.
        server.data().getAsJsonArray("Moments").add(moment);
        return moment;
    }

    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(host.app, type);
        // Extras are key/value pairs: ("topicId", "t2", "topicName", "每日打卡") gives two extras; an
        // odd count fails at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() carries the activity to resumed before host.current is pointed at it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        host.current = activity;
        return activity;
    }

    /** Answers the picker the screen opened with a file under stubs/server, as the system does. */
    private void pick(String name) throws Exception {
        // host.startRequested() is called in each round, and the wait ends once a system request
        // is recorded.
        assertTrue(host.runUntil(() -> {
            host.startRequested();
            return host.systemRequest != null;
        }, 20));
        Intent request = host.systemRequest.intent;
        // Cleared so a later pick waits for a new request.
        host.systemRequest = null;
        // The result goes to the activity that made the request, not to host.current.
        shadowOf(host.systemRequestFrom).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/" + name).getAbsoluteFile())));
    }

    /** Types into the comment input sheet that shows and sends it. */
    private void send(String text) throws Exception {
        // The sheet counts only once it shows and holds the comment field.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_comment) != null, 20));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_comment)).setText(text);
        sheet.findViewById(R.id.btn_send).performClick();
        // One round with a condition that never holds, so the send's work starts before the caller
        // checks.
        host.runUntil(() -> false, 1);
    }

    /** The shown view with this id (lists may hold hidden ones of the same id). */
    private static View shown(View view, int id) {
        // AppHost.find applies the test to the tree and returns the matching view.
        return find(view, v -> v.getId() == id && v.isShown());
    }

    private static boolean hasDialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so a notice that was dismissed does not match.
        return dialog != null && dialog.isShowing() && textsIn(dialog.getWindow().getDecorView()).contains(text);
    }

    private static List<String> textsIn(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView) {
            // A view's own text comes before its children's, depth first.
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                result.addAll(textsIn(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type, or null when none is attached yet.
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /** How many rows of data the list holds once laid out (its empty view aside). */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // An adapter with no laid-out child counts 0, so waits on rows also cover layout.
        if (adapter == null || list.getChildCount() == 0) {
            return 0;
        }
        // For BaseQuickAdapter the data list leaves out the header and empty views that
        // getItemCount counts.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The text of the view with this id in each row laid out. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        // Rows follow child order, and a row without a TextView of this id adds nothing; callers
        // use indexOf as an adapter position, which needs each laid-out row to hold the view and
        // the first child to be position 0.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                result.add(((TextView) view).getText().toString());
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V view(RecyclerView list, int row, int id) {
        // The row must be laid out: otherwise the view holder is null and this throws.
        V view = (V) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
