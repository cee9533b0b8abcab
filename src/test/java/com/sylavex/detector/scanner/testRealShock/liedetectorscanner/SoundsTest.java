/*
 * Opens each sound screen with Robolectric's fake media player and sound pool and checks what
 * plays. The two sound grids share checkSoundGrid. Their raw clips must first be registered with
 * the shadow media player, and the helper reads the activity's current player field after each
 * tap, because a tap swaps in a new player. The hair clipper is checked across its life cycle. The
 * piano is checked through its SoundPool plays, key label margins, tune selection and the timeline
 * it records while recording is on.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_FunnySoundActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_HairCliperActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_HilariousSoundActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_PianoActivity;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_SoundActivityLD;

import app.lie.scanner.TuneCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** J7-J12: sounds menu, funny and hilarious sounds, hair clipper, piano and its recording. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    /** Host set-up: the media player finds each raw clip that it is given. */
    static void registerClips(int... rawIds) {
        for (int id : rawIds) {
            // MediaInfo(1000, 0) gives each clip a 1000 ms duration and no preparation delay, so a
            // tap can play at once without idling the looper.
            ShadowMediaPlayer.addMediaInfo(clip(id), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuTilesOpenTheFourSoundScreens() {
        LD_SoundActivityLD menu = Robolectric.buildActivity(LD_SoundActivityLD.class).setup().get();
        assertEquals("Sounds", ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        menu.findViewById(R.id.ll_hair).performClick();
        assertEquals(LD_HairCliperActivityLD.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.ll_funny).performClick();
        assertEquals(LD_FunnySoundActivityLD.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.ll_piano).performClick();
        assertEquals(LD_PianoActivity.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.ll_hilirous).performClick();
        assertEquals(LD_HilariousSoundActivityLD.class.getName(), nextStarted(menu));
        menu.findViewById(R.id.img_back).performClick();
        assertTrue(menu.isFinishing());
    }

    /**
     * Checks a sound grid's size and first tile, then taps two tiles: each plays its own clip, the
     * second stops and releases the first player, and leaving the screen pauses.
     */
    static void checkSoundGrid(ActivityController<? extends Activity> controller, int tiles, String firstTitle,
            int firstIcon, int firstColor, int firstClip, int other, int otherClip) {
        Activity activity = controller.get();
        // Idling lets the grid lay out its rows, because findViewHolderForAdapterPosition returns
        // null for any position without a laid-out holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycleSounds);
        assertEquals(tiles, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        ImageView icon = first.itemView.findViewById(R.id.imgIcon);
        assertEquals(firstTitle, ((TextView) first.itemView.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(firstIcon, drawableOf(icon));
        // PorterDuffColorFilter equality compares color and mode, so this checks that the tint
        // uses SRC_ATOP with the given color.
        assertEquals(new PorterDuffColorFilter(firstColor, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());

        first.itemView.performClick();
        MediaPlayer firstPlayer = player(activity);
        assertTrue(firstPlayer.isPlaying());
        assertEquals(clip(firstClip), shadowOf(firstPlayer).getDataSource());

        // This position must also be laid out at this point, or its holder is null and the click
        // throws.
        grid.findViewHolderForAdapterPosition(other).itemView.performClick();
        MediaPlayer otherPlayer = player(activity);
        assertNotSame(firstPlayer, otherPlayer);
        // END is the state a released player reaches, so the first tap's player was released, not
        // just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());
        assertEquals(clip(otherClip), shadowOf(otherPlayer).getDataSource());
        assertTrue(otherPlayer.isPlaying());

        controller.pause();
        // PAUSED, not END, shows that leaving the screen pauses the current player without
        // releasing it.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(otherPlayer).getState());
    }

    static DataSource clip(int rawId) {
        return DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
    }

    static MediaPlayer player(Activity activity) {
        // Any activity other than these two is cast to LD_HilariousSoundActivityLD and throws
        // ClassCastException.
        return activity instanceof LD_FunnySoundActivityLD
                ? ((LD_FunnySoundActivityLD) activity).mediaPlayer
                : ((LD_HilariousSoundActivityLD) activity).mediaPlayer;
    }

    @Test
    public void funnySoundTilesPlayTheirClips() {
        registerClips(R.raw.funny_air_horn, R.raw.fart_new);
        // Nine tiles in three columns make three full rows, and position 3 is the first tile of
        // the second row.
        checkSoundGrid(Robolectric.buildActivity(LD_FunnySoundActivityLD.class).setup(), 9, "Air Horn",
                R.drawable.ic_air_horn, Color.parseColor("#33C8FF"), R.raw.funny_air_horn, 3, R.raw.fart_new);
    }

    @Test
    public void hilariousSoundTilesPlayTheirClips() {
        registerClips(R.raw.sound_cat, R.raw.sound_ghost);
        // Eight tiles in three columns leave two tiles in the third row, and position 7 is the
        // last of them.
        checkSoundGrid(Robolectric.buildActivity(LD_HilariousSoundActivityLD.class).setup(), 8, "Cat",
                R.drawable.ic_cat, Color.parseColor("#FF5858"), R.raw.sound_cat, 7, R.raw.sound_ghost);
    }

    @Test
    public void hairClipperPowerTogglesLoopingClipAndVibration() {
        registerClips(R.raw.shaving);
        ActivityController<LD_HairCliperActivityLD> controller =
                Robolectric.buildActivity(LD_HairCliperActivityLD.class).setup();
        LD_HairCliperActivityLD clipper = controller.get();
        Vibrator vibrator = (Vibrator) clipper.getSystemService(Context.VIBRATOR_SERVICE);
        ImageView power = clipper.findViewById(R.id.powerbutton);
        MediaPlayer player = clipper.mediaPlayer;
        // The clip is already the player's source before the power button is touched, so it is set
        // while the screen is created.
        assertEquals(clip(R.raw.shaving), shadowOf(player).getDataSource());

        power.performClick();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.drawable.razer_on, drawableOf(power));
        // Vibration is checked only after 300 ms of clock, so it need not begin inside the click
        // itself. Each pulse is 250 ms long.
        waitFor(300);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[] {250}, shadowOf(vibrator).getPattern());

        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());

        power.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.razer_off, drawableOf(power));
        // 600 ms is more than twice the 250 ms pulse, so a vibration still running here would have
        // to be one started after the power went off.
        waitFor(600);
        assertFalse(shadowOf(vibrator).isVibrating());

        controller.pause().stop().destroy();
        // The player is checked for release only after the full pause, stop and destroy sequence.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    static void press(LD_PianoActivity piano, int keyId, int action) {
        piano.findViewById(keyId).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    static LD_PianoActivity piano() {
        LD_PianoActivity piano = Robolectric.buildActivity(LD_PianoActivity.class).setup().get();
        // Gives tasks posted during creation 150 ms of clock to run before any key is pressed.
        waitFor(150);
        return piano;
    }

    @Test
    public void pianoKeysPlayTheSelectedTunesSoundAndLabelsDrop() {
        LD_PianoActivity piano = piano();
        assertEquals(46, piano.soundIds.size());
        float density = piano.getResources().getDisplayMetrics().density;

        press(piano, R.id.s40_btn, MotionEvent.ACTION_DOWN);
        assertTrue(shadowOf(piano.soundPool).wasResourcePlayed(R.raw.s40));
        // While the key is down, the label's bottom margin is 20 dp rounded to pixels. At density
        // 1.5 that is (int) (30 + 0.5) = 30 px.
        assertEquals((int) (density * 20 + 0.5f), ((FrameLayout.LayoutParams) piano.s40Tv.getLayoutParams()).bottomMargin);
        press(piano, R.id.s40_btn, MotionEvent.ACTION_UP);
        // Releasing the key restores 30 dp, for example (int) (45 + 0.5) = 45 px at density 1.5.
        assertEquals((int) (density * 30 + 0.5f), ((FrameLayout.LayoutParams) piano.s40Tv.getLayoutParams()).bottomMargin);

        shadowOf(piano.soundPool).clearPlayed();
        piano.findViewById(R.id.t11_btn).performClick();
        press(piano, R.id.s65_btn, MotionEvent.ACTION_DOWN);
        // With tune t11 selected, key s65 plays s76, since 65 + 11 = 76, and not its own sound.
        assertTrue(shadowOf(piano.soundPool).wasResourcePlayed(R.raw.s76));
        assertFalse(shadowOf(piano.soundPool).wasResourcePlayed(R.raw.s65));

        piano.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(piano.isFinishing());
    }

    static int[] notes(List<TuneCounter> slot) {
        // Keeps each record's tunes value in list order, so the assertions also check the order of
        // events within a slot.
        return slot.stream().mapToInt(record -> record.tunes).toArray();
    }

    /** The piano's clock is the host's, so that the test can move it. */
    @Test
    @Config(instrumentedPackages = "com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity")
    public void pianoRecordsPressesAndTuneChangesBy25MsSlot() {
        // The instrumented package lets the activity's own System.currentTimeMillis calls read
        // ShadowSystem, the same clock recordStart is taken from below.
        LD_PianoActivity piano = piano();
        ShadowChoreographer.setPaused(true); // redraws of pressed keys do not move the clock
        piano.recording = true;
        piano.recordStart = ShadowSystem.currentTimeMillis();
        // Both presses come at elapsed 0 ms and fall into slot 0 in press order.
        press(piano, R.id.s32_btn, MotionEvent.ACTION_DOWN);
        press(piano, R.id.s34_btn, MotionEvent.ACTION_DOWN);
        piano.recordStart -= 1037; // the host's clock stands still, so the start moves back instead
        // Elapsed time is now 1037 ms, and 1037 / 25 = 41.48. The tune change and the next key
        // therefore land in slot 41, with tune t2 recorded as 1002 ahead of key 33.
        piano.findViewById(R.id.t2_btn).performClick();
        press(piano, R.id.s33_btn, MotionEvent.ACTION_DOWN);

        // Only slots 0 and 41 exist, so no empty slots are filled in between.
        assertEquals(2, piano.timeline.size());
        assertArrayEquals(new int[] {32, 34}, notes(piano.timeline.get(0L)));
        assertArrayEquals(new int[] {1002, 33}, notes(piano.timeline.get(41L)));
    }
}
