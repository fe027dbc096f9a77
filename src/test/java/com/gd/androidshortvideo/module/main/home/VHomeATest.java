/*
 * Exercises the home short-video feed end to end under Robolectric. Each test reaches the feed
 * through the welcome screen, then drives the episode pager, the player's progress reports, the
 * episode list, locking with points, the gift code, and the tab, share and collect buttons. The
 * private helpers share the controller and home fields that openHome sets, and most of them read
 * the settled pager row through page(), so openHome must run before they do. Playback is driven
 * two ways: idling the main looper lets the player's own reports arrive, while report() hands a
 * progress bundle straight to a paused page. Points, key status and the stored film are read back
 * through the shared-preference wrappers.
 */
package com.gd.androidshortvideo.module.main.home;

import com.android.billingclient.api.TestPlayStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.exchange.VExchangeA;
import com.gd.androidshortvideo.module.main.mine.VMineA;
import com.gd.androidshortvideo.module.main.theater.VTheaterA;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;
import com.gd.androidshortvideo.module.welcome.VWelComeA;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.sp.PointsSharedPreferences;
import com.gd.androidshortvideo.sp.VideoSharedPreferences;
import com.gd.androidshortvideo.utils.EventUtil;
import com.gd.androidshortvideo.video.view.VLastVideoDialog;
import com.gd.androidshortvideo.video.view.VPayKeyDialog;
import com.gd.androidshortvideo.video.view.VVideoBaseView;
import com.tencent.rtmp.TXLiveConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class VHomeATest extends AppTestBase {

    /**
     * The Robolectric application; the points preferences, the device id set-up and the intents
     * built below all use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read after redeem and unlock steps to check bind points, recharge points and the auto-unlock
     * key status.
     */
    private final PointsSharedPreferences points = new PointsSharedPreferences(app);
    /**
     * Set by openHome and swapped when a test opens a second feed, so the helpers act on whichever
     * feed controller and home point to at the time.
     */
    private ActivityController<VHomeA> controller;
    private VHomeA home;

    /** A phone has an ANDROID_ID (Robolectric leaves it unset); the app read it when it was created. */
    @Before
    public void giveDeviceAnId() {
        // The value goes into the system settings first so that EventUtil.getAndroidId reads it
        // back; the result is then put into the static field, which the direct model calls further
        // down also pass.
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "a1b2c3d4e5f60718");
        VApplication.sAndroidId = EventUtil.getAndroidId(app);
    }

    /** From the launcher (config and login) to the home feed, its first page playing. */
    private void openHome() {
        VWelComeA welcome = Robolectric.buildActivity(VWelComeA.class).setup().get();
        waitUntil(welcome::isFinishing);
        // The home screen is built from the intent the welcome screen started, so it gets whatever
        // extras the launcher put there.
        controller = Robolectric.buildActivity(VHomeA.class, shadowOf(welcome).getNextStartedActivity()).setup();
        home = controller.get();
        // The pager lays out its rows after setup, so a settled row is awaited before the player
        // clock is run.
        waitUntil(() -> page() != null);
        play(500);
    }

    /** Lets the player clock run: it reports progress every 500 ms. */
    private static void play(int ms) {
        // idleFor moves the main looper's clock forward and runs every posted task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The episode page the pager has settled on. */
    private VVideoBaseView page() {
        RecyclerView pager = home.findViewById(R.id.rv_super_short_video);
        LinearLayoutManager layout = (LinearLayoutManager) pager.getLayoutManager();
        // Only a fully visible row counts: mid-scroll no position is fully visible,
        // findFirstCompletelyVisibleItemPosition gives NO_POSITION, findViewByPosition then finds
        // no view, and page() returns null.
        View row = layout.findViewByPosition(layout.findFirstCompletelyVisibleItemPosition());
        return row == null ? null : row.findViewById(R.id.baseItemView);
    }

    private View find(int id) {
        // Throws a NullPointerException when no page has settled, so callers use it only after a
        // wait on page() or title().
        return page().findViewById(id);
    }

    private String title() {
        // An empty title stands for no settled page, which lets waits compare titles during a
        // swipe without a null check.
        return page() == null ? "" : ((TextView) find(R.id.id_v_video_title)).getText().toString();
    }

    /** Whether the page reports progress once the player clock has run half a second. */
    private boolean playing() {
        play(500);
        // The check is only that the seek bar is off zero once the looper has run for half a
        // second.
        return progress() > 0;
    }

    private int progress() {
        return ((SeekBar) find(R.id.seekbar_short_video)).getProgress();
    }

    /** Drags the seek bar; the page takes the next report once its 500 ms (wall clock) guard has passed. */
    private void seek(int ms) throws InterruptedException {
        SeekBar bar = (SeekBar) find(R.id.seekbar_short_video);
        // The tracking callbacks are called directly around setProgress, so the page sees the
        // change as a drag, as it would with a finger on the bar.
        page().onStartTrackingTouch(bar);
        bar.setProgress(ms);
        page().onStopTrackingTouch(bar);
        // Idling the looper does not move wall-clock time, so a real sleep is needed to pass the
        // guard; the following second of looper time then lets the next report through.
        Thread.sleep(500);
        play(1000);
    }

    /** The player's progress report at this point of an episode this long, taken by the page after its 500 ms guard. */
    private void report(int ms, int durationMs) throws InterruptedException {
        Bundle progress = new Bundle();
        // Both the second and millisecond keys are filled by integer division; for example, 29_500
        // of 30_000 gives progress 29, duration 30, 29500 ms and 30000 ms.
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, ms / 1000);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000);
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, ms);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        Thread.sleep(500);
        page().onProgress(progress);
    }

    private long giftDialogs() {
        // Counts the VLastVideoDialog fragments on the home screen, so a test can tell whether the
        // gift dialog was added more than once.
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VLastVideoDialog).count();
    }

    /** A swipe up or down the pager to another episode. */
    private void swipeTo(int position) {
        ((RecyclerView) home.findViewById(R.id.rv_super_short_video)).scrollToPosition(position);
        // Episode titles count from 1, so position 2 settles on EP 3; the wait is needed because
        // scrollToPosition settles later.
        waitUntil(() -> title().equals("EP " + (position + 1)));
    }

    /** Picks an episode in the episode list. */
    private void pick(int position) {
        click(find(R.id.id_v_video_collection));
        // The list sits in the dialog the collection button opens, and its rows bind after the
        // dialog shows, hence the wait for a holder at that position.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.id_v_video_recycler);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private boolean shown(int id) {
        return find(id).getVisibility() == View.VISIBLE;
    }

    /** Watches episodes 1 to 3 (the film's giftCondition) to their end: the gift code comes up. */
    private DialogFragment watchToGift() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            // Each episode runs one minute (see the 00:30/01:00 check), so seeking to 59 s
            // finishes it and moves on; three seeks finish episodes 1 to 3.
            seek(59_000);
        }
        // The gift dialog fragment is added under an empty tag, which is how it is found here and
        // after recreation.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("") != null);
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
    }

    /** Redeems the gift code on the redeem screen and comes back to the feed: 50 bonus points. */
    private void earnGiftPoints() throws InterruptedException {
        Dialog gift = watchToGift().getDialog();
        String code = ((TextView) gift.findViewById(R.id.id_v_last_video_exchange_code)).getText().toString();
        // The dialog is closed and the feed paused and stopped, as leaving for another screen
        // would do, before the redeem screen is built.
        click(gift.findViewById(R.id.id_v_last_video_close));
        controller.pause().stop();
        // flag 1 is the value the Mine rows send when they open this screen (see VMineATest).
        VExchangeA redeem = Robolectric.buildActivity(VExchangeA.class,
                new Intent(app, VExchangeA.class).putExtra("content", "").putExtra("flag", "1")).setup().get();
        // The code goes into the dialog the redeem screen opens during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_v_exchange_input_edittext)).setText(code);
        Thread.sleep(500); // the button's guard against repeated taps
        click(dialog.findViewById(R.id.id_v_exchange_button));
        waitUntil(redeem::isFinishing);
        // The feed reloads on resume alongside the points, and its reply moves the pager back to the
        // last watched episode: wait for both (the reload sets the film id again), or a late reload
        // undoes the next swipe.
        VideoSharedPreferences video = new VideoSharedPreferences(app);
        video.setFilmId("");
        controller.restart().resume();
        // 50 is the bonus the gift code promises in the dialog text checked in
        // giftCodeComesAfterGiftConditionEpisodes; 101 is the first film's id, the one the share
        // link carries.
        waitUntil(() -> points.getBindPoints() == 50 && "101".equals(video.getFilmId()));
    }

    @Test
    public void homeFeedResumesFromTheLastWatchedEpisode() throws Exception {
        openHome();
        assertEquals("EP 1", title());
        seek(59_000); // the end of episode 1 moves on to episode 2, which is recorded as watched
        assertEquals("EP 2", title());
        assertTrue(playing());

        // A second openHome runs the launcher again over the same stored state, so the feed opens
        // on the recorded episode and plays it.
        openHome();
        assertEquals("EP 2", title());
        assertTrue(playing());
    }

    @Test
    public void anotherFilmWithoutARecordOpensAtItsFirstEpisode() throws Exception {
        openHome();
        seek(59_000); // episode 2 of the first film is recorded as watched
        openHome(); // and the feed opens there
        assertEquals("EP 2", title());
        VideoSharedPreferences video = new VideoSharedPreferences(app);
        // A film id stored with flag 1 asks the feed for that film; pause and resume make the
        // running screen pick it up.
        video.setFilmId("103");
        video.setFlag(1);
        controller.pause().resume();
        // The wait matches the description, because the title EP 1 alone could not tell the new
        // film from the old one.
        waitUntil(() -> page() != null && ((TextView) find(R.id.id_v_video_content)).getText().toString().startsWith("Dragon Gate Academy"));
        assertEquals("EP 1", title());
    }

    @Test
    public void filmWatchedInTheTheaterPlaysOnReturnAtTheSameEpisode() {
        openHome();
        // The feed is paused and stopped as it would be under the theater screen, which is then
        // kept open on film 102 until its first player page exists.
        controller.pause().stop();
        ActivityController<TheaterVideoA> film = Robolectric.buildActivity(TheaterVideoA.class,
                new Intent(app, TheaterVideoA.class).putExtra("filmId", "102")).setup();
        waitUntil(() -> playerPage(film.get(), 0) != null);
        film.pause().stop().destroy();
        controller.restart().resume(); // the feed now recommends film 102, at its episode 1 as well
        waitUntil(() -> page() != null && ((TextView) find(R.id.id_v_video_content)).getText().toString().equals("Return of the Heiress, episode 1"));
        assertTrue(playing());
    }

    @Test
    public void shortEpisodeMovesOnAtItsEnd() throws Exception {
        openHome();
        click(find(R.id.tcv_video_view)); // paused: only the reports below reach the page
        report(29_500, 30_000); // 98 % of a 30 s episode
        report(30_000, 30_000); // half a second on it is at its end
        // Reaching EP 2 shows that a report at the full duration moves on even while playback is
        // paused.
        waitUntil(() -> title().equals("EP 2"));
    }

    @Test
    public void longEpisodeAsksForTheGiftOnce() throws Exception {
        openHome();
        swipeTo(1);
        swipeTo(2); // episode 3 completes the film's giftCondition
        click(find(R.id.tcv_video_view));
        report(297_000, 300_000); // 99 % of a five-minute episode
        report(297_500, 300_000); // still 99 %
        // The count must first reach at least one, so the exact check below can catch a second
        // dialog from a repeated request.
        waitUntil(() -> giftDialogs() >= 1);
        for (int i = 0; i < 20; i++) { // time for the replies to a second request
            Thread.sleep(100);
            // Each pass sleeps real time and then runs whatever the main looper has ready, two
            // seconds in all, so late replies are handled before the count.
            play(0);
        }
        assertEquals(1, giftDialogs());
    }

    @Test
    public void halfADragSetsUpNoPageUntilReleased() {
        openHome();
        RecyclerView pager = home.findViewById(R.id.rv_super_short_video);
        float x = pager.getWidth() / 2f;
        // The pager height is split into tenths: the finger goes down at the middle (5 steps) and
        // moves up in eight 20 ms steps, the last at 3 steps above the top (5 − 8 = −3).
        float step = pager.getHeight() / 10f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 5 * step, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, (5 - i) * step, 0));
        }
        // Held most of the way to episode 2: that page is not set up yet, episode 1 plays on.
        assertEquals("", ((TextView) playerPage(home, 1).findViewById(R.id.id_v_video_title)).getText().toString());
        // The release comes at that same point, 500 ms after the down, and lets the pager settle
        // on episode 2.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, -3 * step, 0));
        play(1000);
        waitUntil(() -> title().equals("EP 2"));
        assertTrue(playing());
    }

    @Test
    public void storedFilmPlaysWhenTheFlagIsSet() {
        VideoSharedPreferences video = new VideoSharedPreferences(app);
        video.setFilmId("103");
        video.setFlag(1);
        openHome();
        assertEquals("Dragon Gate Academy, episode 1", ((TextView) find(R.id.id_v_video_content)).getText().toString());
        // The flag reads 0 once the home screen has opened with it, so opening uses it up.
        assertEquals(0, video.getFlag());
    }

    @Test
    public void tabsOpenTheaterAndMineAndTwoBacksExit() {
        openHome();
        click(home.findViewById(R.id.id_v_player_frame_theater));
        // getNextStartedActivity takes each intent off the queue, so each tab's check sees only
        // the start it caused.
        assertEquals(VTheaterA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.id_v_player_mine));
        assertEquals(VMineA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The first back only shows a toast; the second one finishes the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.v_again_up), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tapPausesAndResumesAndSeekMovesTheProgress() throws Exception {
        openHome();
        // A tap on the video shows the pause icon, and tapping the icon hides it again.
        click(find(R.id.tcv_video_view));
        assertTrue(shown(R.id.iv_pause));
        click(find(R.id.iv_pause));
        assertFalse(shown(R.id.iv_pause));

        seek(30_000);
        // 30 s into a 60 s episode reads as 00:30/01:00.
        assertEquals("00:30/01:00", ((TextView) find(R.id.tv_progress_time)).getText().toString());
    }

    @Test
    public void episodeListPlaysTheChosenEpisodeButNotOnePastALockedOne() {
        openHome();
        // Positions count from 0, so pick(2) plays EP 3.
        pick(2);
        assertEquals("EP 3", title());
        pick(4); // episode 4 is locked
        // The toast and the unchanged title show that a pick past a locked episode is refused and
        // the feed stays on EP 3.
        assertEquals(home.getString(R.string.v_video_unable_to_unlock_beyond_sets), ShadowToast.getTextOfLatestToast());
        assertEquals("EP 3", title());
    }

    @Test
    public void giftCodeComesAfterGiftConditionEpisodes() throws Exception {
        openHome();
        Dialog gift = watchToGift().getDialog();
        assertEquals("Redeem this code under Points > Redeem code for 50 bonus points.",
                ((TextView) gift.findViewById(R.id.id_v_last_video_exchange_content)).getText().toString());
        String code = ((TextView) gift.findViewById(R.id.id_v_last_video_exchange_code)).getText().toString();
        // Only the length of the code is checked: 10 characters.
        assertEquals(10, code.length());
        click(gift.findViewById(R.id.id_v_last_video_exchange_code_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Turning the phone makes the screen anew: the dialog still shows the code and copies it.
        controller.recreate();
        home = controller.get();
        gift = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        assertEquals(code, ((TextView) gift.findViewById(R.id.id_v_last_video_exchange_code)).getText().toString());
        // The clipboard is cleared first, so the code seen afterwards can only come from the
        // rebuilt dialog.
        clipboard.clearPrimaryClip();
        click(gift.findViewById(R.id.id_v_last_video_exchange_code_copy));
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unlockWithEnoughPointsPlaysTheEpisodeAndLowersTheBalance() throws Exception {
        openHome();
        earnGiftPoints();
        swipeTo(4); // episode 5, while episode 4 is still locked
        assertTrue(shown(R.id.id_v_video_is_key_linear));
        click(find(R.id.id_v_video_key_success));
        // Unlocking EP 5 is refused while EP 4 is still locked, with the same toast the episode
        // list uses.
        assertEquals(home.getString(R.string.v_video_unable_to_unlock_beyond_sets), ShadowToast.getTextOfLatestToast());

        swipeTo(3);
        assertTrue(shown(R.id.id_v_video_is_key_linear));
        click(find(R.id.id_v_video_key_success));
        waitUntil(() -> !shown(R.id.id_v_video_is_key_linear));
        assertEquals("EP 4", title());
        assertTrue(playing());
        // Each unlock takes 10 of the 50 bonus points: 50 → 40 here, then 40 → 30 for EP 5.
        assertEquals(40, points.getBindPoints());

        // Episode 5 too, watched to its end: five episodes watched are counted.
        swipeTo(4);
        click(find(R.id.id_v_video_key_success));
        waitUntil(() -> !shown(R.id.id_v_video_is_key_linear) && points.getBindPoints() == 30);
        assertTrue(playing());
        seek(59_000);
        // Finishing EP 5 makes five watched episodes, checked through the analytics log line for
        // the achieved_5episodes event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("logEvent achieved_5episodes")));
    }

    @Test
    public void episodeUnlockedOnAnotherFeedIsNotChargedAgain() throws Exception {
        openHome();
        earnGiftPoints();
        // pick(3) lands on EP 4, still locked, so its unlock button shows.
        pick(3);
        assertTrue(shown(R.id.id_v_video_key_success));
        controller.pause().stop();

        // The Mine tab's Home opens a second feed; the first stays below it, on the locked episode.
        ActivityController<VHomeA> first = controller;
        // Built without the welcome intent, the second feed opens on EP 3, the last watched
        // episode; it then unlocks EP 4 itself, taking the balance from 50 to 40.
        controller = Robolectric.buildActivity(VHomeA.class).setup();
        home = controller.get();
        waitUntil(() -> page() != null && title().equals("EP 3"));
        pick(3);
        click(find(R.id.id_v_video_key_success));
        waitUntil(() -> points.getBindPoints() == 40);
        controller.pause().stop().destroy();

        controller = first;
        home = first.get();
        // Back on the first feed, still showing EP 4 as locked: its unlock must not charge again,
        // so the balance stays at 40.
        controller.restart().resume();
        click(find(R.id.id_v_video_key_success)); // the server answers 3014: already unlocked
        waitUntil(() -> !shown(R.id.id_v_video_is_key_linear));
        assertEquals("EP 4", title());
        assertTrue(playing());
        assertEquals(40, points.getBindPoints());
    }

    @Test
    public void autoUnlockSwitchUnlocksEpisodesInOrderOnArrival() throws Exception {
        openHome();
        earnGiftPoints();
        pick(3);
        click(find(R.id.id_v_video_key_check));
        // The switch tap is confirmed once the stored key status reads 1.
        waitUntil(() -> points.getKeyStatus() == 1);

        swipeTo(4); // not while episode 4 is locked: the next unlock leaves 40, not 30
        swipeTo(3);
        waitUntil(this::playing);
        // Arriving on EP 4 with the switch on unlocks it (50 → 40); arriving on EP 5 then unlocks
        // that one too (40 → 30).
        assertEquals(40, points.getBindPoints());
        swipeTo(4);
        waitUntil(this::playing);
        assertEquals(30, points.getBindPoints());
    }

    @Test
    public void tooFewPointsOffersPointsForSaleInsteadOfUnlocking() {
        TestPlayStore.setPaid(true); // the store lists its prices to an account that can pay
        openHome();
        pick(3);
        assertTrue(shown(R.id.id_v_video_key_linear));
        // With no points, the key_linear panel shows while is_key_linear stays hidden, and
        // key_linear is still shown after the pay dialog opens.
        assertFalse(shown(R.id.id_v_video_is_key_linear));
        click(find(R.id.id_v_video_item_pay));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VPayKeyDialog);
        assertTrue(shown(R.id.id_v_video_key_linear));
        // Both balances add up to zero, so nothing was earned or spent.
        assertEquals(0, points.getBindPoints() + points.getRechargePoints());

        // Nor does the server unlock it when asked straight through the app's model.
        LoginInfoSharedPreferences login = new LoginInfoSharedPreferences(app);
        VHomeM model = new VHomeM();
        // The calls pass the stored openid and token and the device id; blockingFirst waits for
        // the first reply, so its code (3015 for keyVideo, 3016 for getNextVideo) can be compared
        // directly.
        assertEquals("3015", model.keyVideo(app, login.getOpenId(), login.getToken(), "android", VApplication.sAndroidId,
                "0", "", "en_US", "Google", "10104", "", "101").blockingFirst().code);
        assertEquals("3016", model.getNextVideo(app, login.getOpenId(), login.getToken(), "android", VApplication.sAndroidId,
                "0", "", "en_US", "Google", "10104", "", "1", "101").blockingFirst().code);
    }

    @Test
    public void playGameOfferOpensTheGameLink() {
        openHome();
        pick(3);
        assertTrue(shown(R.id.id_v_video_item_play_game));
        click(find(R.id.id_v_video_item_play_game));
        // The play-game button opens a dialog whose confirm button starts a VIEW intent for the
        // game link.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_v_video_now_play_game));
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("https://app.adjust.com/ADJUST_TRACKER_TOKEN", game.getDataString());
    }

    @Test
    public void collectThenUncollectTheFilm() {
        openHome();
        click(find(R.id.id_v_video_collect));
        // mDataBean is null until the feed's data arrives, so the first wait checks for that too;
        // collect then goes from 1 back to 0.
        waitUntil(() -> home.mDataBean != null && home.mDataBean.collect == 1);
        click(find(R.id.id_v_video_collect));
        waitUntil(() -> home.mDataBean.collect == 0);

        // While the server is down, a collect tap shows a connection-failure toast; the reset
        // clears earlier toasts so the wait sees only this one.
        whileServerDown(() -> {
            ShadowToast.reset();
            click(find(R.id.id_v_video_collect));
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        });
    }

    @Test
    public void shareSendsTheFilmLinkByLineMessengerOrMore() {
        openHome();
        click(find(R.id.id_v_video_share));
        // Opening the share dialog leaves the video paused, as the pause icon shows.
        assertTrue(shown(R.id.iv_pause));
        Dialog share = ShadowDialog.getLatestDialog();

        click(share.findViewById(R.id.id_v_share_line));
        Intent line = shadowOf(home).getNextStartedActivity();
        assertTrue(line.getDataString().startsWith("https://line.me/R/msg/text/?"));
        // The first share button puts the film link URL-encoded into the intent data, so
        // filmId=101 appears as filmId%3D101.
        assertTrue(line.getDataString().contains("filmId%3D101"));

        click(share.findViewById(R.id.id_v_share_messenger));
        assertTrue(ShadowLog.getLogsForTag("MessageDialog").get(0).msg.contains("filmId=101"));

        click(share.findViewById(R.id.id_v_share_more));
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, more.getAction());
        // The more button wraps a plain-text intent in a chooser, so the link is read from the
        // wrapped intent's EXTRA_TEXT.
        Intent text = more.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("filmId=101"));
    }
}
