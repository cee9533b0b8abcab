/*
 * Loads the piano activity's note clips into its SoundPool and records each returned sound ID in
 * soundIds. The key is the number in the clip's resource name, giving 46 entries from 31 through
 * 76 with no gaps. As a Runnable it can be run on a separate thread, so the load calls need not
 * run where the screen is built. Code that plays a key can look its ID up in soundIds, but
 * SoundPool decodes each clip after load returns, so an ID may not play until its load has
 * completed.
 */
package app.lie.scanner;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_PianoActivity;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

public class SoundPreloader implements Runnable {

    /**
     * Supplies both the SoundPool and the soundIds table, so both must already exist before run is
     * called.
     */
    public final LD_PianoActivity activity;

    public SoundPreloader(LD_PianoActivity activity) {
        this.activity = activity;
    }

    /**
     * Every clip is loaded first and only then are the IDs stored, so soundIds gains no entries
     * until all of the load calls have returned.
     */
    @Override
    public void run() {
        // load returns a sound ID at once and decoding continues in the pool; the last argument is
        // the priority, which current SoundPool ignores, so 1 is passed for every clip.
        int s31 = activity.soundPool.load(activity, R.raw.s31, 1);
        int s32 = activity.soundPool.load(activity, R.raw.s32, 1);
        int s33 = activity.soundPool.load(activity, R.raw.s33, 1);
        int s34 = activity.soundPool.load(activity, R.raw.s34, 1);
        int s35 = activity.soundPool.load(activity, R.raw.s35, 1);
        int s36 = activity.soundPool.load(activity, R.raw.s36, 1);
        int s37 = activity.soundPool.load(activity, R.raw.s37, 1);
        int s38 = activity.soundPool.load(activity, R.raw.s38, 1);
        int s39 = activity.soundPool.load(activity, R.raw.s39, 1);
        int s40 = activity.soundPool.load(activity, R.raw.s40, 1);
        int s41 = activity.soundPool.load(activity, R.raw.s41, 1);
        int s42 = activity.soundPool.load(activity, R.raw.s42, 1);
        int s43 = activity.soundPool.load(activity, R.raw.s43, 1);
        int s44 = activity.soundPool.load(activity, R.raw.s44, 1);
        int s45 = activity.soundPool.load(activity, R.raw.s45, 1);
        int s46 = activity.soundPool.load(activity, R.raw.s46, 1);
        int s47 = activity.soundPool.load(activity, R.raw.s47, 1);
        int s48 = activity.soundPool.load(activity, R.raw.s48, 1);
        int s49 = activity.soundPool.load(activity, R.raw.s49, 1);
        int s50 = activity.soundPool.load(activity, R.raw.s50, 1);
        int s51 = activity.soundPool.load(activity, R.raw.s51, 1);
        int s52 = activity.soundPool.load(activity, R.raw.s52, 1);
        int s53 = activity.soundPool.load(activity, R.raw.s53, 1);
        int s54 = activity.soundPool.load(activity, R.raw.s54, 1);
        int s55 = activity.soundPool.load(activity, R.raw.s55, 1);
        int s56 = activity.soundPool.load(activity, R.raw.s56, 1);
        int s57 = activity.soundPool.load(activity, R.raw.s57, 1);
        int s58 = activity.soundPool.load(activity, R.raw.s58, 1);
        int s59 = activity.soundPool.load(activity, R.raw.s59, 1);
        int s60 = activity.soundPool.load(activity, R.raw.s60, 1);
        int s61 = activity.soundPool.load(activity, R.raw.s61, 1);
        int s62 = activity.soundPool.load(activity, R.raw.s62, 1);
        int s63 = activity.soundPool.load(activity, R.raw.s63, 1);
        int s64 = activity.soundPool.load(activity, R.raw.s64, 1);
        int s65 = activity.soundPool.load(activity, R.raw.s65, 1);
        int s66 = activity.soundPool.load(activity, R.raw.s66, 1);
        int s67 = activity.soundPool.load(activity, R.raw.s67, 1);
        int s68 = activity.soundPool.load(activity, R.raw.s68, 1);
        int s69 = activity.soundPool.load(activity, R.raw.s69, 1);
        int s70 = activity.soundPool.load(activity, R.raw.s70, 1);
        int s71 = activity.soundPool.load(activity, R.raw.s71, 1);
        int s72 = activity.soundPool.load(activity, R.raw.s72, 1);
        int s73 = activity.soundPool.load(activity, R.raw.s73, 1);
        int s74 = activity.soundPool.load(activity, R.raw.s74, 1);
        // Number 75 is skipped here and is loaded directly in its put call below, after 76.
        int s76 = activity.soundPool.load(activity, R.raw.s76, 1);

        // Putting a key that is already present replaces its ID, so running this a second time
        // loads every clip again and leaves each key pointing at the new ID.
        activity.soundIds.put(31, s31);
        activity.soundIds.put(32, s32);
        activity.soundIds.put(33, s33);
        activity.soundIds.put(34, s34);
        activity.soundIds.put(35, s35);
        activity.soundIds.put(36, s36);
        activity.soundIds.put(37, s37);
        activity.soundIds.put(38, s38);
        activity.soundIds.put(39, s39);
        activity.soundIds.put(40, s40);
        activity.soundIds.put(41, s41);
        activity.soundIds.put(42, s42);
        activity.soundIds.put(43, s43);
        activity.soundIds.put(44, s44);
        activity.soundIds.put(45, s45);
        activity.soundIds.put(46, s46);
        activity.soundIds.put(47, s47);
        activity.soundIds.put(48, s48);
        activity.soundIds.put(49, s49);
        activity.soundIds.put(50, s50);
        activity.soundIds.put(51, s51);
        activity.soundIds.put(52, s52);
        activity.soundIds.put(53, s53);
        activity.soundIds.put(54, s54);
        activity.soundIds.put(55, s55);
        activity.soundIds.put(56, s56);
        activity.soundIds.put(57, s57);
        activity.soundIds.put(58, s58);
        activity.soundIds.put(59, s59);
        activity.soundIds.put(60, s60);
        activity.soundIds.put(61, s61);
        activity.soundIds.put(62, s62);
        activity.soundIds.put(63, s63);
        activity.soundIds.put(64, s64);
        activity.soundIds.put(65, s65);
        activity.soundIds.put(66, s66);
        activity.soundIds.put(67, s67);
        activity.soundIds.put(68, s68);
        activity.soundIds.put(69, s69);
        activity.soundIds.put(70, s70);
        activity.soundIds.put(71, s71);
        activity.soundIds.put(72, s72);
        activity.soundIds.put(73, s73);
        activity.soundIds.put(74, s74);
        // Loaded inline, so this is the last load call in the method; the table still ends up
        // covering every key from 74 through 76.
        activity.soundIds.put(75, activity.soundPool.load(activity, R.raw.s75, 1));
        activity.soundIds.put(76, s76);
    }
}
