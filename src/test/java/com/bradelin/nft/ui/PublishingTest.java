/*
 * Drives the app's publishing screens under Robolectric against the server from ServerRule, then
 * checks that server's kept JSON directly. Each test signs in through RequestClient and opens a
 * screen with open(). It then acts through helpers that work like a person's hands: chooseType and
 * chooseFirstTag fill the pickers, pickFromCloudDrive and pickPicture answer the screens' file
 * requests, and enterPayPassword fills the pay dialog. open() and pickFromCloudDrive set
 * host.current to the screen acted on next. The server() helpers return live JSON objects, so an
 * object read before an action shows the app's change after it, and an object the test adds is
 * served to the app.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.hasText;
import static com.bradelin.nft.AppHost.tap;
import static com.bradelin.nft.AppHost.text;
import static com.bradelin.nft.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.server.SearchOptionManager;
import com.bradelin.nft.ui.activity.arts.ApplyCommonActivity;
import com.bradelin.nft.ui.activity.arts.PublishSuccessActivity;
import com.bradelin.nft.ui.activity.cloud.MyFileActivity;
import com.bradelin.nft.ui.activity.mine.AudioEvidenceDetailActivity;
import com.bradelin.nft.ui.activity.mine.MyCopyrightActivity;
import com.bradelin.nft.ui.activity.mine.PictureEvidenceDetailActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.activity.nft.MyNftsListActivity;
import com.bradelin.nft.ui.presenter.MainPresenter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.music.player.lib.manager.MusicPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing against the server stand-in: minting a work (here from the cloud drive) with the
 * casting fee and pay password, resubmitting a refused work, registering copyright evidence, my
 * evidences, and the creator application's states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PublishingTest {

    /**
     * signIn logs in with these same six digits as the login password, so one value serves both.
     */
    private static final String PAY_PASSWORD = "123456";
    /**
     * A new AppHost per test; it holds the current activity and the last system request, which
     * follow, runUntil and the picker helpers read.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Reaches the server before any request is made; the handle is not kept, because server()
        // asks ServerRule again each time.
        ServerRule.server();
        host = new AppHost();
        // Drops the token and user cached by an earlier test, so signIn starts from nothing.
        UserData.getInstance().ClearAllCachData();
        // a fresh app process: no tap accepted yet (the app clock starts again for each test)
        java.lang.reflect.Field lastClick = com.bradelin.nft.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // With the app clock near zero, a last tap at -60000 ms puts the first tap at least 60000
        // ms later, far past the half-second guard, so that tap is not swallowed.
        lastClick.setLong(null, -60_000L);
    }

    @Test
    public void mintingACloudPictureTakesTheFeeAfterTheRightPayPassword() throws Exception {
        signIn("13800000001");
        // The balance and the work count are read before acting, so the asserts compare
        // differences rather than fixed values.
        double balance = user("13800000001").get("Balance").getAsDouble();
        int works = myWorks().size();
        // RELEASE_TYPE 1 opens the minting form; the evidence test uses 2 and the resubmission
        // uses 4.
        Activity create = open(CreateNftsActivity.class, new Intent().putExtra(CreateNftsActivity.RELEASE_TYPE, 1));
        // Waits for the form's notice text before any field is touched.
        assertTrue(host.runUntil(() -> hasText(create.getWindow().getDecorView(), "铸造须知"), 20));
        chooseTypeAndTag(create, 0);
        pickFromCloudDrive(create, "lake.png");
        type(create, R.id.et_works_name, "湖光");
        type(create, R.id.et_works_des_content, "湖面的光");
        // The price is typed from its decimal point on: "." alone is no price yet.
        type(create, R.id.et_sell_price, ".");
        type(create, R.id.et_sell_price, "100");

        tap(create.findViewById(R.id.tv_submit));
        // A wrong password must only raise the error toast: the works count read before is still
        // the count after it.
        enterPayPassword("654321");
        assertTrue(host.runUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 20));
        assertEquals(works, myWorks().size());

        // The form stays open after the refusal, so submit is tapped again on the same activity.
        tap(create.findViewById(R.id.tv_submit));
        enterPayPassword(PAY_PASSWORD);
        assertEquals(PublishSuccessActivity.class, host.follow(20).getClass());
        JsonObject minted = last(myWorks());
        assertEquals("湖光", minted.get("Name").getAsString());
        // The FileID ends with the picked drive file's path, so the work points at that file.
        assertTrue(minted.get("FileID").getAsString().endsWith("/img/cloud-lake.png"));
        // State 1 is what a fresh work holds; the resubmitted work below must reach the same
        // value.
        assertEquals(1, minted.get("State").getAsInt());
        // The fee is exactly 5: for example, a balance of 100 must read 95, within 0.001 for
        // double arithmetic.
        assertEquals(balance - 5, user("13800000001").get("Balance").getAsDouble(), 0.001);
    }

    @Test
    public void emptyNameAndMissingFileAreTheAppsOwnMessages() throws Exception {
        signIn("13800000001");
        Activity create = open(CreateNftsActivity.class, new Intent().putExtra(CreateNftsActivity.RELEASE_TYPE, 1));
        // There is no wait for data: submit on the untouched form is refused by the app's own
        // checks.
        settle();
        tap(create.findViewById(R.id.tv_submit));
        // The name is checked first, so with every field empty the name message is the one shown.
        assertEquals("请填写作品名称", ShadowToast.getTextOfLatestToast());
        chooseTypeAndTag(create, 0);
        type(create, R.id.et_works_name, "无图");
        type(create, R.id.et_works_des_content, "还没选文件");
        type(create, R.id.et_sell_price, "10");
        tap(create.findViewById(R.id.tv_submit));
        // With name, description, price, type and tag filled but no file, the file check is what
        // fails.
        assertEquals("请选择作品图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resubmittingARefusedWorkKeepsItsFieldsAndPutsItInReview() throws Exception {
        signIn("13800000001");
        // A work in State 3 with a reason, built by hand and added to the live MyWorks array so
        // the server serves it to the form.
        JsonObject refused = JsonParser.parseString("{\"ID\": \"pwt-refused\", \"State\": 3, \"FailedReason\": \"图片分辨率过低\", \"Name\": \"旧街\","
                + " \"FileType\": 1, \"CoverUrl\": \"/img/work-pwt.png\", \"ArtistId\": \"10001\", \"Price\": 50, \"CreatedAt\": 1797410000,"
                + " \"LikeTotal\": 0, \"CollectTotal\": 0, \"Column\": \"szcp\", \"Category\": \"c1\", \"Tag\": \"g2\", \"Description\": \"老城区的一条旧街\"}").getAsJsonObject();
        myWorks().add(refused);
        // RELEASE_TYPE 4, with nft_id and n_id both naming the refused work, makes the form load
        // that work's fields.
        Activity create = open(CreateNftsActivity.class, new Intent().putExtra("nft_id", "pwt-refused").putExtra("n_id", "pwt-refused")
                .putExtra(CreateNftsActivity.RELEASE_TYPE, 4));
        // The name field filling with the stored name marks the end of loading.
        assertTrue(host.runUntil(() -> "旧街".equals(text(create, R.id.et_works_name)), 20));
        // The stored codes c1 and g2 come back as display names in the type and tag fields.
        assertEquals("插画", text(create, R.id.tv_works_type));
        assertEquals("限量", text(create, R.id.tv_works_tag));
        type(create, R.id.et_works_name, "旧街（高清）");
        tap(create.findViewById(R.id.tv_submit));
        enterPayPassword(PAY_PASSWORD);
        Activity success = host.follow(20);
        assertEquals(PublishSuccessActivity.class, success.getClass());
        // The same JsonObject now reads State 1 and the new name, so the server updated the
        // refused entry in place rather than adding one.
        assertEquals(1, refused.get("State").getAsInt());
        assertEquals("旧街（高清）", refused.get("Name").getAsString());
        // No new file was picked, so the cover stays as it was.
        assertEquals("/img/work-pwt.png", refused.get("CoverUrl").getAsString());
        // The success screen's OK button leads on to the user's works list.
        tap(success.findViewById(R.id.btn_ok));
        assertEquals(MyNftsListActivity.class, host.follow(10).getClass());
    }

    @Test
    public void evidenceOfAnAudioFromTheCloudDriveIsInReview() throws Exception {
        signIn("13800000001");
        // The count is read before, so exactly one new evidence is expected.
        int evidences = server().getAsJsonArray("Evidences").size();
        // RELEASE_TYPE 2 opens the form in evidence mode, whose notice text differs.
        Activity create = open(CreateNftsActivity.class, new Intent().putExtra(CreateNftsActivity.RELEASE_TYPE, 2));
        assertTrue(host.runUntil(() -> hasText(create.getWindow().getDecorView(), "存证须知"), 20));
        // Row 2 of the type wheel, which the next assert pins to the music type.
        chooseType(create, R.id.tv_works_type, 2);
        assertEquals("音乐", text(create, R.id.tv_works_type));
        // A .wav name makes pickFromCloudDrive use the drive's audio tab (tab 2).
        pickFromCloudDrive(create, "rain-night.wav");
        type(create, R.id.et_works_name, "雨声");
        // No price or tag is set: the evidence is submitted with its type, file and name only.
        tap(create.findViewById(R.id.tv_submit));
        enterPayPassword(PAY_PASSWORD);
        assertEquals(PublishSuccessActivity.class, host.follow(20).getClass());
        assertEquals(evidences + 1, server().getAsJsonArray("Evidences").size());
        JsonObject evidence = last(server().getAsJsonArray("Evidences"));
        // FileType 3 for the audio, against 1 on the picture work in the resubmission test.
        assertEquals(3, evidence.get("FileType").getAsInt());
        assertEquals(1, evidence.get("State").getAsInt());
    }

    @Test
    public void myEvidencesListByStateOpenAndTurnIntoAWorkForSale() throws Exception {
        signIn("13800000001");
        Activity mine = open(MyCopyrightActivity.class, new Intent());
        // All three titles must show before acting, so the list has loaded its rows of several
        // states.
        assertTrue(host.runUntil(() -> hasText(mine.getWindow().getDecorView(), "临摹习作") && hasText(mine.getWindow().getDecorView(), "存证失败") && hasText(mine.getWindow().getDecorView(), "城市延时"), 20));
        // the first row of 全部 is the refused 临摹习作: deleted after the confirmation
        com.google.gson.JsonArray evidences = server().getAsJsonArray("Evidences");
        // findViewById returns the first btn_delete in the tree, which is the first row's.
        tap(mine.findViewById(R.id.btn_delete));
        // Confirms in the dialog the delete button raised.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Ok));
        assertTrue(host.runUntil(() -> !hasText(mine.getWindow().getDecorView(), "临摹习作"), 20));
        // Only ID 5004 is gone while 5003 stays, so exactly the refused row's evidence was
        // removed.
        assertTrue(evidences.toString().contains("\"5003\"") && !evidences.toString().contains("\"5004\""));
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertTrue(host.runUntil(() -> hasText(mine.getWindow().getDecorView(), "山居图") && hasText(mine.getWindow().getDecorView(), "海边的风"), 20));
        // the audio evidence's detail puts its sound in the player (the screen reads the ID as a number)
        WalletTest.click(mine.getWindow().getDecorView(), "海边的风");
        assertEquals(AudioEvidenceDetailActivity.class, host.follow(10).getClass());
        // The player's current music must carry audio ID 5002 as a long.
        assertTrue(host.runUntil(() -> MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null
                && MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId() == 5002L, 20));

        // Opened directly with evidence 5001 and state 2, the way the list row would open it.
        Activity detail = open(PictureEvidenceDetailActivity.class, new Intent().putExtra("nft_id", "5001").putExtra("state", 2));
        // Either the name or the description showing is enough to mark the end of loading.
        assertTrue(host.runUntil(() -> hasText(detail.getWindow().getDecorView(), "山水") || hasText(detail.getWindow().getDecorView(), "山居秋暝的水墨小品"), 20));
        assertEquals("已存证", text(detail, R.id.tv_evidence_state));
        // The sell button starts the minting form, which follow returns.
        tap(detail.findViewById(R.id.btn_evidence_sell));
        Activity sell = host.follow(10);
        assertTrue(host.runUntil(() -> "山居图".equals(text(sell, R.id.et_works_name)), 20));
        // Only a tag and a price are added; the name already comes from the evidence.
        chooseFirstTag(sell);
        type(sell, R.id.et_sell_price, "40");
        tap(sell.findViewById(R.id.tv_submit));
        enterPayPassword(PAY_PASSWORD);
        assertEquals(PublishSuccessActivity.class, host.follow(20).getClass());
        assertEquals("山居图", last(myWorks()).get("Name").getAsString());
        // The evidence gains a ReleaseId once its work is published.
        assertTrue(find(server().getAsJsonArray("Evidences"), "5001").has("ReleaseId"));
    }

    @Test
    public void applyingUploadsThePicturesAndPutsTheApplicationInReview() throws Exception {
        // A second account, so this application does not touch the other tests' user.
        signIn("13800001401");
        Activity state = open(ApplyCommonActivity.class, new Intent().putExtra("apply_state", 1));
        // apply_state 1 shows the first-time apply button, which must be visible before it is
        // tapped.
        assertTrue(host.runUntil(() -> state.findViewById(R.id.btn_apply_creator).isShown(), 20));
        tap(state.findViewById(R.id.btn_apply_creator));
        Activity form = host.follow(10);
        assertTrue(host.runUntil(() -> hasText(form.getWindow().getDecorView(), "申请须知"), 20));
        type(form, R.id.et_user_name_per, "小周");
        type(form, R.id.et_apply_des_per, "喜欢画城市速写");
        type(form, R.id.et_works_name_per, "街角");
        type(form, R.id.et_works_des_per, "城市街角的速写");
        chooseType(form, R.id.tv_works_type_per, 0);
        // Each of the two picture fields raises its own picker request and takes the same picture.
        pickPicture(form, R.id.iv_video_add_per);
        pickPicture(form, R.id.iv_video_add);
        Activity after = null;
        // Up to three taps, each after 600 ms of looper time so the tap guard lets it through; the
        // loop stops once follow yields a screen.
        for (int tries = 0; tries < 3 && after == null; tries++) {
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // a second tap counts only after half a second
            tap(form.findViewById(R.id.btn_apply));
            after = host.follow(10);
        }
        // The failure message carries the latest toast, so a form the app refused shows why.
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), after instanceof ApplyCommonActivity);
        // ArtistState 3 is what the server holds for the application in review.
        assertEquals(3, user("13800001401").get("ArtistState").getAsInt());
        JsonObject application = last(server().getAsJsonArray("ArtistApplications"));
        assertEquals("街角", application.get("WorkName").getAsString());
        // WorkFileURL must start with this tmp prefix, so the form sent an uploaded path rather
        // than the local file.
        assertTrue(application.get("WorkFileURL").getAsString().startsWith("tmp/14001_"));
    }

    @Test
    public void aRefusedApplicantSeesTheReasonAndCanApplyAgain() throws Exception {
        signIn("13800001402");
        // apply_state 3 shows the refused application with the server's reason.
        Activity apply = open(ApplyCommonActivity.class, new Intent().putExtra("apply_state", 3));
        assertTrue(host.runUntil(() -> hasText(apply.getWindow().getDecorView(), "作品图片不清晰"), 20));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.btn_apply_creator_again).getVisibility());
        // The first-time button is hidden, so only the again button offers a new application.
        assertFalse(apply.findViewById(R.id.btn_apply_creator).isShown());
    }

    @Test
    public void theDriveDeletesTheMarkedAudioFile() throws Exception {
        signIn("13800000001");
        // The live array, read again as text after the delete.
        com.google.gson.JsonArray files = server().getAsJsonArray("CloudFiles");
        Activity drive = open(MyFileActivity.class, new Intent()); // as a preview's delete opens it: no pick
        ((androidx.viewpager.widget.ViewPager) drive.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The third fragment is taken as the audio page the pager now shows.
        View page = ((FragmentActivity) drive).getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView list = page.findViewById(R.id.mRecycler);
        // Exactly two audio files are expected before the delete.
        assertTrue(host.runUntil(() -> list.getChildCount() == 2, 20));
        // Marks the second row's file.
        tap(list.getChildAt(1).findViewById(R.id.iv_cloud_audio_pick));
        // Without pick mode this button deletes the marked files, after the confirmation dialog
        // that follows.
        tap(page.findViewById(R.id.btn_cloud_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_one_line_right));
        assertTrue(host.runUntil(() -> list.getChildCount() == 1, 20));
        // Only the marked file is gone; the other audio file stays.
        assertTrue(!files.toString().contains("sea-wind.wav") && files.toString().contains("rain-night.wav"));
        // Confirming also closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ the person's hands

    private void signIn(String phone) throws Exception {
        // A password login with the md5 of the password; its token is stored before getUserInfo is
        // called.
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        UserData.getInstance().setUserModel(ServerRule.await(RequestClient.getInstance().getUserInfo()).data);
        // the home tab loads the search options when the app starts
        SearchOptionManager.getInstance().setOptionModel(ServerRule.await(RequestClient.getInstance().getSearchOption()).data);
        // and the main screen makes the OSS client
        new MainPresenter(host.app).initOss();
        // Lets the OSS setup and any posted work run before the test opens a screen.
        settle();
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup() carries the activity through create, start and resume; setting the class here
        // lets callers pass only extras.
        host.current = Robolectric.buildActivity(screen, intent.setClass(host.app, screen)).setup().get();
        return host.current;
    }

    /** Picks category `index` of the column and the category's first tag. */
    private void chooseTypeAndTag(Activity create, int index) throws Exception {
        // The type must come first, since the tag dialog offers the tags of the chosen category.
        chooseType(create, R.id.tv_works_type, index);
        chooseFirstTag(create);
    }

    /** Opens the type wheel from the field, turns it to row `index` and confirms. */
    private void chooseType(Activity screen, int field, int index) throws Exception {
        tap(screen.findViewById(field));
        // A one-element array lets the lambda keep the fragment it found for use after the wait.
        DialogFragment[] types = new DialogFragment[1];
        // Waits until the wheel has laid out more than index rows, so getChildAt(index) exists.
        assertTrue(host.runUntil(() -> (types[0] = latestDialogFragment(screen)) != null && types[0].getView() != null
                && ((RecyclerView) types[0].getView().findViewById(R.id.scroll_picker_view)).getChildCount() > index, 10));
        tap(((RecyclerView) types[0].getView().findViewById(R.id.scroll_picker_view)).getChildAt(index));
        // Lets the wheel react to the row tap before confirm reads it.
        settle();
        tap(types[0].getView().findViewById(R.id.tv_confirm));
    }

    /** Taps the tag field and confirms the first tag the dialog offers. */
    private void chooseFirstTag(Activity create) throws Exception {
        tap(create.findViewById(R.id.tv_works_tag));
        // The tag picker is a plain Dialog, taken as the latest one shown.
        Dialog tags = ShadowDialog.getLatestDialog();
        ((ListView) tags.findViewById(R.id.lv_tags)).setItemChecked(0, true);
        tap(tags.findViewById(R.id.tv_tags_confirm));
        settle();
    }

    /** Opens the cloud drive from the file area, marks the file and sends it back with 上传. */
    private void pickFromCloudDrive(Activity create, String name) throws Exception {
        tap(create.findViewById(R.id.iv_video_add));
        // The file area's tap starts the drive screen, which follow returns.
        Activity drive = host.follow(10);
        assertEquals(MyFileActivity.class, drive.getClass());
        // The starting intent is kept so the result answers the very request that opened the
        // drive.
        Intent started = drive.getIntent();
        // For example, "rain-night.wav" ends with neither .png nor .mp4, so it selects tab 2.
        int tab = name.endsWith(".png") ? 0 : name.endsWith(".mp4") ? 1 : 2;
        ((androidx.viewpager.widget.ViewPager) drive.findViewById(R.id.viewPager)).setCurrentItem(tab);
        View page = ((FragmentActivity) drive).getSupportFragmentManager().getFragments().get(tab).getView();
        // Image rows need not show the name as text, so a laid-out first row is also enough.
        assertTrue(host.runUntil(() -> hasText(page, name) || firstRow(page) != null, 20));
        RecyclerView list = page.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> list.getChildCount() > 0, 20));
        View row = rowShowing(list, name);
        // Pick icons by tab: picture 0, video 1, audio 2.
        int[] pickIcons = {R.id.iv_cloud_pic_pick, R.id.iv_cloud_video_pick, R.id.iv_cloud_audio_pick};
        tap(row.findViewById(pickIcons[tab]));
        // In pick mode this button sends the marked file back and finishes the drive, as the next
        // assert checks.
        tap(page.findViewById(R.id.btn_cloud_delete));
        assertTrue(drive.isFinishing());
        // The drive's result code and data are passed by hand to the form, answering the kept
        // intent.
        shadowOf(create).receiveResult(started, shadowOf(drive).getResultCode(), shadowOf(drive).getResultIntent());
        // The form is again the screen acted on.
        host.current = create;
        settle();
    }

    /**
     * Null while nothing is laid out, which keeps the wait condition above false.
     */
    private static View firstRow(View page) {
        RecyclerView list = page.findViewById(R.id.mRecycler);
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    /** The row of the image (by its address) or of the named audio or video. */
    private View rowShowing(RecyclerView list, String name) {
        // Only laid-out rows are searched, so a file scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // The adapter position maps the row to its data item, since the row view may not show
            // the name.
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
            if (item instanceof com.bradelin.nft.ui.bean.CloudFileListModel.FileListBean
                    && name.equals(((com.bradelin.nft.ui.bean.CloudFileListModel.FileListBean) item).getName())) {
                return row;
            }
        }
        // Fails the test instead of returning null, naming the missing file.
        throw new AssertionError("no row shows " + name);
    }

    /** Lets the main looper run for a moment of real time, as after a person's tap. */
    private static void settle() throws InterruptedException {
        // Thirty rounds: 30 × 10 ms = 300 ms of looper time, plus 30 × 5 ms = about 150 ms of real
        // sleep for work on other threads.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Taps the picture field (the app opens the system's picker) and picks the placeholder picture. */
    private void pickPicture(Activity screen, int field) throws Exception {
        // the app takes a tap only half a second after the last one: the person taps again when nothing opens
        for (int tries = 0; tries < 3 && host.systemRequest == null; tries++) {
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            tap(screen.findViewById(field));
            // Each try waits a little for either a screen start or a system request; the result is
            // not asserted here.
            host.runUntil(() -> host.startRequested() || host.systemRequest != null, 3);
        }
        // Three tries without a request fail here.
        assertTrue(host.systemRequest != null);
        Intent request = host.systemRequest.intent;
        // Cleared so the next call waits for a request of its own.
        host.systemRequest = null;
        Intent picked = new Intent().setData(android.net.Uri.fromFile(new java.io.File("stubs/server/media/picture.png").getAbsoluteFile()));
        // Answers the kept request with RESULT_OK and the file's Uri, as the system picker would.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked);
        settle();
    }

    private void enterPayPassword(String password) throws Exception {
        // Lets the pay dialog appear before it is taken as the latest dialog.
        settle();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText(password);
        settle();
    }

    /**
     * Returns the last DialogFragment in the manager's list, or null when none is there.
     */
    private static DialogFragment latestDialogFragment(Activity activity) {
        DialogFragment shown = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                shown = (DialogFragment) fragment;
            }
        }
        return shown;
    }

    // ------------------------------------------------------------------ the server's kept data

    private static JsonObject server() throws Exception {
        // Live data: edits made here and by the app show through the same objects.
        return ServerRule.server().data();
    }

    /** The own works BuyingRoutes lists (made if none is kept yet, as PublishingRoutes does). */
    private static com.google.gson.JsonArray myWorks() throws Exception {
        // Created when missing, so size() reads 0 instead of failing on an absent key.
        if (!server().has("MyWorks")) {
            server().add("MyWorks", new com.google.gson.JsonArray());
        }
        return server().getAsJsonArray("MyWorks");
    }

    private static JsonObject user(String phone) throws Exception {
        // Looks up by Phone; an unknown phone fails the test.
        for (JsonElement user : server().getAsJsonArray("Users")) {
            if (phone.equals(user.getAsJsonObject().get("Phone").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError(phone);
    }

    private static JsonObject find(com.google.gson.JsonArray items, String id) {
        // Looks up by ID; an unknown ID fails the test.
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get("ID").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static JsonObject last(com.google.gson.JsonArray items) {
        // An empty array fails with an index error at position -1.
        return items.get(items.size() - 1).getAsJsonObject();
    }
}
