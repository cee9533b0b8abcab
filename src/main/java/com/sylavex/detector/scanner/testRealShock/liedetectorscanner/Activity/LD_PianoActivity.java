/*
 * Runs an on-screen piano keyboard with twelve selectable tunes and an optional log of presses.
 * onCreate shows the layout and calls bindViews, which finds the views, creates the SoundPool,
 * maps each tune radio button to an index 0 to 11, and routes each key image's touches through a
 * per-key handler into onKeyTouch. onKeyTouch moves the key's label, plays the sound stored in
 * soundIds under selectedTune plus the key number, and, while recording is true, files the press
 * under its 25 ms slot in timeline. Tune changes go into the same timeline. Nothing in this file
 * adds to soundIds or sets recording to true.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import app.lie.scanner.SoundPreloader;
import app.lie.scanner.TuneCounter;

public class LD_PianoActivity extends Activity {

	/**
	 * Gates the logging in onKeyTouch and in the tune listener. Nothing in this file sets it to
	 * true, and nothing clears timeline.
	 */
	public boolean recording = false;

	/**
	 * Wall-clock milliseconds from System.currentTimeMillis. Each logged event stores its offset
	 * from this value, divided into 25 ms slots.
	 */
	public long recordStart = 0L;

	/**
	 * The twelve tune choices. bindViews maps each one's view id to its index, from t0Btn as 0 to
	 * t11Btn as 11.
	 */
	public RadioButton t0Btn, t1Btn, t2Btn, t3Btn, t4Btn, t5Btn, t6Btn, t7Btn,
			t8Btn, t9Btn, t10Btn, t11Btn;
	public RadioGroup tunesGroup;
	/**
	 * The 35 key images, numbered 31 to 65. Each gets a touch listener in bindViews that hands its
	 * own number to onKeyTouch.
	 */
	public ImageView s32Btn, s33Btn, s35Btn, s37Btn, s39Btn, s40Btn, s42Btn,
			s44Btn, s45Btn, s47Btn, s49Btn, s51Btn, s52Btn, s54Btn, s56Btn,
			s57Btn, s59Btn, s61Btn, s63Btn, s64Btn, s31Btn, s34Btn, s36Btn,
			s38Btn, s41Btn, s43Btn, s46Btn, s48Btn, s50Btn, s53Btn, s55Btn,
			s58Btn, s60Btn, s62Btn, s65Btn;
	/**
	 * Labels exist for only 20 of the keys. Keys without one pass null to onKeyTouch, and their
	 * label step is skipped.
	 */
	public TextView s32Tv, s33Tv, s35Tv, s37Tv, s39Tv, s40Tv, s42Tv, s44Tv,
			s45Tv, s47Tv, s49Tv, s51Tv, s52Tv, s54Tv, s56Tv, s57Tv, s59Tv,
			s61Tv, s63Tv, s64Tv;

	/**
	 * Maps a 25 ms slot index to the events logged in that slot, in the order they arrived. Key
	 * presses store the key number, and tune changes store 1000 plus the tune index.
	 */
	public Map<Long, List<TuneCounter>> timeline = new HashMap<Long, List<TuneCounter>>();
	/**
	 * Starts at 0 until a radio button is checked. It is added to the key number to form the
	 * soundIds key, so tune 2 on key 40 looks up 42, the same key as tune 0 on key 42.
	 */
	public int selectedTune = 0;

	/**
	 * Filled once in bindViews. The group listener reads it to turn the checked view id into
	 * selectedTune.
	 */
	public Map<Integer, Integer> radioIdToTune = new HashMap<Integer, Integer>();
	/**
	 * Read by onKeyTouch with the sum of tune and key number. This file only reads from it.
	 */
	public Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	public SoundPool soundPool;

	/**
	 * Shared body of all 35 key handlers. It returns false on every path, so the touch is never
	 * consumed here and still reaches the view's own onTouchEvent.
	 */
	public boolean onKeyTouch(TextView label, int note,
			MotionEvent event, View view) {
		// On release the label's bottom margin goes back to 30 dp.
		if ((label != null)
				&& (event.getAction() == MotionEvent.ACTION_UP)) {
			// The +0.5F rounds dp to the nearest pixel. At density 2.0, 30 dp gives (int)(60.5) =
			// 60 px.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			params.setMargins(0, 0, 0, (int)(getResources()
					.getDisplayMetrics().density * 30.0F + 0.5F));
			label.setLayoutParams(params);
		}
		
		// Only ACTION_DOWN goes on to play and record. Up, move and cancel stop here, so one touch
		// gives one note.
		if ((event != null)
				&& (event.getAction() != MotionEvent.ACTION_DOWN)) {
			return false;
		}

		// On press the label's bottom margin drops to 20 dp, 10 dp less than the release value, so
		// the label sits lower while the key is held. At density 2.0 that is 40 px instead of 60.
		if (label != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			params.setMargins(0, 0, 0, (int)(getResources()
					.getDisplayMetrics().density * 20.0F + 0.5F));
			label.setLayoutParams(params);
		}

		// Needs an entry for selectedTune + note; a missing key makes the unboxing
		// throw. Arguments: full left and right volume, priority 0, no loop, normal rate.
		soundPool.play(this.soundIds.get(this.selectedTune + note), 1.0F, 1.0F, 0, 0, 1.0F);
		// Example: a press 1,060 ms after recordStart gives 1060 / 25 = 42 by integer division, so
		// every event between 1,050 and 1,074 ms lands in slot 42.
		if (recording) {
			long delta = System.currentTimeMillis() - this.recordStart;
			long gridMs = 25;
			long gridTime = delta / gridMs;
			// The touched view is passed to TuneCounter with the key number. Tune-change records
			// pass null instead.
			TuneCounter record = new TuneCounter(note, view);
			// Two presses in the same slot join one list in the order pressed, so a slot can hold
			// several notes played together.
			if (this.timeline.containsKey(gridTime)) {
				(this.timeline.get(gridTime)).add(record);
			} else {
				List<TuneCounter> newList = new ArrayList<TuneCounter>();
				newList.add(record);
				this.timeline.put(gridTime, newList);
			}
		}
		return false;
	}

	/**
	 * Each onS…Touch method fixes one key's number and label, or null where the key has no label,
	 * and forwards to onKeyTouch. The listeners in bindViews are the only callers shown.
	 */
	public boolean onS61Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s61Tv, 61, event, view);
	}

	public boolean onS62Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 62, event, view);
	}

	public boolean onS63Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s63Tv, 63, event, view);
	}

	public boolean onS64Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s64Tv, 64, event, view);
	}

	public boolean onS65Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 65, event, view);
	}

	public boolean onS35Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s35Tv, 35, event, view);
	}

	public boolean onS36Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 36, event, view);
	}

	public boolean onS37Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s37Tv, 37, event, view);
	}

	public boolean onS38Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 38, event, view);
	}

	public boolean onS39Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s39Tv, 39, event, view);
	}

	public boolean onS40Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s40Tv, 40, event, view);
	}

	/**
	 * Must run after setContentView. Otherwise findViewById returns null and the getId() calls
	 * below throw.
	 */
	public final void bindViews() {

		t0Btn = (RadioButton) findViewById(R.id.t0_btn);
		t1Btn = (RadioButton) findViewById(R.id.t1_btn);
		t2Btn = (RadioButton) findViewById(R.id.t2_btn);
		t3Btn = (RadioButton) findViewById(R.id.t3_btn);
		t4Btn = (RadioButton) findViewById(R.id.t4_btn);
		t5Btn = (RadioButton) findViewById(R.id.t5_btn);
		t6Btn = (RadioButton) findViewById(R.id.t6_btn);
		t7Btn = (RadioButton) findViewById(R.id.t7_btn);
		t8Btn = (RadioButton) findViewById(R.id.t8_btn);
		t9Btn = (RadioButton) findViewById(R.id.t9_btn);
		t10Btn = (RadioButton) findViewById(R.id.t10_btn);
		t11Btn = (RadioButton) findViewById(R.id.t11_btn);
		tunesGroup = (RadioGroup) findViewById(R.id.tunes);

		s32Btn = (ImageView) findViewById(R.id.s32_btn);
		s33Btn = (ImageView) findViewById(R.id.s33_btn);
		s35Btn = (ImageView) findViewById(R.id.s35_btn);
		s37Btn = (ImageView) findViewById(R.id.s37_btn);
		s39Btn = (ImageView) findViewById(R.id.s39_btn);
		s40Btn = (ImageView) findViewById(R.id.s40_btn);
		s42Btn = (ImageView) findViewById(R.id.s42_btn);
		s44Btn = (ImageView) findViewById(R.id.s44_btn);
		s45Btn = (ImageView) findViewById(R.id.s45_btn);
		s47Btn = (ImageView) findViewById(R.id.s47_btn);
		s49Btn = (ImageView) findViewById(R.id.s49_btn);
		s51Btn = (ImageView) findViewById(R.id.s51_btn);
		s52Btn = (ImageView) findViewById(R.id.s52_btn);
		s54Btn = (ImageView) findViewById(R.id.s54_btn);
		s56Btn = (ImageView) findViewById(R.id.s56_btn);
		s57Btn = (ImageView) findViewById(R.id.s57_btn);
		s59Btn = (ImageView) findViewById(R.id.s59_btn);
		s61Btn = (ImageView) findViewById(R.id.s61_btn);
		s63Btn = (ImageView) findViewById(R.id.s63_btn);
		s64Btn = (ImageView) findViewById(R.id.s64_btn);
		s31Btn = (ImageView) findViewById(R.id.s31_btn);
		s34Btn = (ImageView) findViewById(R.id.s34_btn);
		s36Btn = (ImageView) findViewById(R.id.s36_btn);
		s38Btn = (ImageView) findViewById(R.id.s38_btn);
		s41Btn = (ImageView) findViewById(R.id.s41_btn);
		s43Btn = (ImageView) findViewById(R.id.s43_btn);
		s46Btn = (ImageView) findViewById(R.id.s46_btn);
		s48Btn = (ImageView) findViewById(R.id.s48_btn);
		s50Btn = (ImageView) findViewById(R.id.s50_btn);
		s53Btn = (ImageView) findViewById(R.id.s53_btn);
		s55Btn = (ImageView) findViewById(R.id.s55_btn);
		s58Btn = (ImageView) findViewById(R.id.s58_btn);
		s60Btn = (ImageView) findViewById(R.id.s60_btn);
		s62Btn = (ImageView) findViewById(R.id.s62_btn);
		s65Btn = (ImageView) findViewById(R.id.s65_btn);
		s32Tv = (TextView) findViewById(R.id.s32_tv);
		s33Tv = (TextView) findViewById(R.id.s33_tv);
		s35Tv = (TextView) findViewById(R.id.s35_tv);
		s37Tv = (TextView) findViewById(R.id.s37_tv);
		s39Tv = (TextView) findViewById(R.id.s39_tv);
		s40Tv = (TextView) findViewById(R.id.s40_tv);
		s42Tv = (TextView) findViewById(R.id.s42_tv);
		s44Tv = (TextView) findViewById(R.id.s44_tv);
		s45Tv = (TextView) findViewById(R.id.s45_tv);
		s47Tv = (TextView) findViewById(R.id.s47_tv);
		s49Tv = (TextView) findViewById(R.id.s49_tv);
		s51Tv = (TextView) findViewById(R.id.s51_tv);
		s52Tv = (TextView) findViewById(R.id.s52_tv);
		s54Tv = (TextView) findViewById(R.id.s54_tv);
		s56Tv = (TextView) findViewById(R.id.s56_tv);
		s57Tv = (TextView) findViewById(R.id.s57_tv);
		s59Tv = (TextView) findViewById(R.id.s59_tv);
		s61Tv = (TextView) findViewById(R.id.s61_tv);
		s63Tv = (TextView) findViewById(R.id.s63_tv);
		s64Tv = (TextView) findViewById(R.id.s64_tv);
		// Five streams at most, so a sixth overlapping note stops one already playing. Stream type
		// STREAM_MUSIC is the media volume, and quality 0 is the default. It is made before the
		// touch listeners are attached, so a press never finds soundPool null.
		this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// Keys are the radio buttons' runtime view ids, and values are the tune indexes 0 to 11
		// that selectedTune takes on.
		this.radioIdToTune.put(this.t0Btn.getId(), 0);
		this.radioIdToTune.put(this.t1Btn.getId(), 1);
		this.radioIdToTune.put(this.t2Btn.getId(), 2);
		this.radioIdToTune.put(this.t3Btn.getId(), 3);
		this.radioIdToTune.put(this.t4Btn.getId(), 4);
		this.radioIdToTune.put(this.t5Btn.getId(), 5);
		this.radioIdToTune.put(this.t6Btn.getId(), 6);
		this.radioIdToTune.put(this.t7Btn.getId(), 7);
		this.radioIdToTune.put(this.t8Btn.getId(), 8);
		this.radioIdToTune.put(this.t9Btn.getId(), 9);
		this.radioIdToTune.put(this.t10Btn.getId(), 10);
		this.radioIdToTune.put(this.t11Btn.getId(), 11);

		this.tunesGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
						// checkedId needs an entry in radioIdToTune, or unboxing the null into int
						// throws. selectedTune is updated before the log entry, so the record
						// holds the new tune.
						LD_PianoActivity.this.selectedTune = LD_PianoActivity.this.radioIdToTune
								.get(checkedId);
						// Uses the same 25 ms slotting as onKeyTouch, so a tune change and a key
						// press can share one slot list. A change at 1,010 ms goes to slot 40.
						if (LD_PianoActivity.this.recording) {
							long delta = System.currentTimeMillis()
									- LD_PianoActivity.this.recordStart;
							long gridMs = 25;
							long gridTime = delta / gridMs;
							// tune changes are recorded as 1000 + tune index
							TuneCounter record = new TuneCounter(1000
									+ LD_PianoActivity.this.selectedTune, null);
							// Key presses and tune changes in the same 25 ms slot share one list.
							if (LD_PianoActivity.this.timeline.containsKey(gridTime)) {
								(LD_PianoActivity.this.timeline.get(gridTime)).add(record);
							} else {
								List<TuneCounter> newList = new ArrayList<TuneCounter>();
								newList.add(record);
								LD_PianoActivity.this.timeline.put(gridTime, newList);
							}
						}
					}
				});
		// The Handler is created on the thread running onCreate, so SoundPreloader runs on that
		// thread's looper about 100 ms later, after onCreate has returned. It receives this
		// activity.
		new Handler().postDelayed(new SoundPreloader(this), 100L);

		// Each listener returns its handler's result, which is false from onKeyTouch, so the
		// ImageView's default touch handling still runs.
		this.s31Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS31Touch(view,
								event);
					}
				});
		this.s32Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS32Touch(view,
								event);
					}
				});
		this.s33Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS33Touch(view,
								event);
					}
				});
		this.s34Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS34Touch(view,
								event);
					}
				});
		this.s35Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS35Touch(view,
								event);
					}
				});
		this.s36Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS36Touch(view,
								event);
					}
				});
		this.s37Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS37Touch(view,
								event);
					}
				});
		this.s38Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS38Touch(view,
								event);
					}
				});
		this.s39Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS39Touch(view,
								event);
					}
				});
		this.s40Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS40Touch(view,
								event);
					}
				});
		this.s41Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS41Touch(view,
								event);
					}
				});
		this.s42Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS42Touch(view,
								event);
					}
				});
		this.s43Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS43Touch(view,
								event);
					}
				});
		this.s44Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS44Touch(view,
								event);
					}
				});
		this.s45Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS45Touch(view,
								event);
					}
				});
		this.s46Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS46Touch(view,
								event);
					}
				});
		this.s47Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS47Touch(view,
								event);
					}
				});
		this.s48Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS48Touch(view,
								event);
					}
				});
		this.s49Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS49Touch(view,
								event);
					}
				});
		this.s50Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS50Touch(view,
								event);
					}
				});
		this.s51Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS51Touch(view,
								event);
					}
				});
		this.s52Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS52Touch(view,
								event);
					}
				});
		this.s53Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS53Touch(view,
								event);
					}
				});
		this.s54Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS54Touch(view,
								event);
					}
				});
		this.s55Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS55Touch(view,
								event);
					}
				});
		this.s56Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS56Touch(view,
								event);
					}
				});
		this.s57Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS57Touch(view,
								event);
					}
				});
		this.s58Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS58Touch(view,
								event);
					}
				});
		this.s59Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS59Touch(view,
								event);
					}
				});
		this.s60Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS60Touch(view,
								event);
					}
				});
		this.s61Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS61Touch(view,
								event);
					}
				});
		this.s62Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS62Touch(view,
								event);
					}
				});
		this.s63Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS63Touch(view,
								event);
					}
				});
		this.s64Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS64Touch(view,
								event);
					}
				});
		this.s65Btn
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public final boolean onTouch(View view,
							MotionEvent event) {
						return LD_PianoActivity.this.onS65Touch(view,
								event);
					}
				});
	}

	/**
	 * Keys 31, 34, 36, 38, 41, 43, 46, 48, 50, 53, 55, 58, 60, 62 and 65 pass a null label. They
	 * still play and log, but their label step is skipped.
	 */
	public boolean onS31Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 31, event, view);
	}

	public boolean onS32Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s32Tv, 32, event, view);
	}

	public boolean onS34Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 34, event, view);
	}

	public boolean onS33Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s33Tv, 33, event, view);
	}

	public boolean onS41Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 41, event, view);
	}

	public boolean onS42Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s42Tv, 42, event, view);
	}

	public boolean onS46Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 46, event, view);
	}

	public boolean onS44Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s44Tv, 44, event, view);
	}

	public boolean onS48Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 48, event, view);
	}

	public boolean onS47Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s47Tv, 47, event, view);
	}

	public boolean onS50Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 50, event, view);
	}

	public boolean onS49Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s49Tv, 49, event, view);
	}

	public boolean onS53Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 53, event, view);
	}

	public boolean onS45Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s45Tv, 45, event, view);
	}

	public boolean onS58Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 58, event, view);
	}

	/**
	 * Key 55 has an s55Btn but no s55Tv field, hence the null label.
	 */
	public boolean onS55Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 55, event, view);
	}

	public boolean onS43Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 43, event, view);
	}

	public boolean onS60Touch(View view, MotionEvent event) {
		return onKeyTouch(null, 60, event, view);
	}

	public boolean onS59Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s59Tv, 59, event, view);
	}

	public boolean onS56Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s56Tv, 56, event, view);
	}

	public boolean onS54Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s54Tv, 54, event, view);
	}

	public boolean onS52Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s52Tv, 52, event, view);
	}

	public boolean onS51Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s51Tv, 51, event, view);
	}

	public boolean onS57Touch(View view, MotionEvent event) {
		return onKeyTouch(this.s57Tv, 57, event, view);
	}

	/**
	 * Closes the activity. onDestroy then releases the SoundPool.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * The order matters: window flags, then the layout, then bindViews, which looks up views from
	 * that layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar, set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ld_activity_piano);
		bindViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// soundPool was created in bindViews during onCreate. After release it frees its loaded
		// sounds and cannot play again.
		this.soundPool.release();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish() runs on key down, and the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			onBackPressed();
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * onPause, onResume, onStart and onStop only call super. Playback, the selected tune and any
	 * recording all carry across them unchanged.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
