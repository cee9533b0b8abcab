/*
 * Shows a three-column grid of eight sound tiles and plays the tapped tile's raw clip through a
 * single MediaPlayer field. onCreate sets the layout, a banner ad and the toolbar, then initPlayer
 * wires the grid and creates a blank player. A tap runs the adapter's listener, which animates the
 * icon and calls playSound to replace the field with a player for that clip. onPause and back
 * pause it, and onDestroy releases whichever player the field holds.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import java.util.ArrayList;

import ads.AdsManager;

import app.lie.scanner.TuneInfo;
import app.lie.scanner.UiHelper;

public class LD_HilariousSoundActivityLD extends AppCompatActivity {

    public MediaPlayer mediaPlayer;
    public RecyclerView recyclerView;

    /**
     * The grid is wired before the player exists; this works because no tile can be tapped until
     * onCreate returns and the field is set.
     */
    public final void initPlayer() {
        setupRecycler();
        // A blank player whose only role is to be stopped and released by the first playSound, or
        // released by onDestroy.
        this.mediaPlayer = new MediaPlayer();
    }

    /**
     * Stops and releases the current player before creating one for raw resource sound. Clips
     * never overlap, and the old player's native resources are freed.
     */
    public void playSound(int sound) {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        // create returns a prepared player, so start can be called right away.
        this.mediaPlayer = MediaPlayer.create(this, sound);
        this.mediaPlayer.start();
    }

    /**
     * Entries are numbered 1 to 8; list order is grid order, and the adapter reads each entry's
     * title, icon, tint color and sound id.
     */
    public ArrayList<TuneInfo> buildSoundList() {
        ArrayList<TuneInfo> arrayList = new ArrayList<>();
        arrayList.add(new TuneInfo(1, "Cat", R.drawable.ic_cat, R.raw.sound_cat, Color.parseColor("#FF5858")));
        arrayList.add(new TuneInfo(2, "Broke", R.drawable.ic_broke, R.raw.sound_glass, Color.parseColor("#68DAFF")));
        arrayList.add(new TuneInfo(3, "Mouse", R.drawable.ic_mouse, R.raw.sound_mouse, Color.parseColor("#B062FF")));
        arrayList.add(new TuneInfo(4, "Dog", R.drawable.ic_dog, R.raw.sound_dog, Color.parseColor("#FFA82B")));
        arrayList.add(new TuneInfo(5, "Bomb", R.drawable.ic_bomb, R.raw.sound_bomb, Color.parseColor("#52FF24")));
        arrayList.add(new TuneInfo(6, "Fart", R.drawable.ic_fart, R.raw.fart_new, Color.parseColor("#FF632C")));
        arrayList.add(new TuneInfo(7, "Door", R.drawable.ic_door, R.raw.sound_knock, Color.parseColor("#FF2C8F")));
        arrayList.add(new TuneInfo(8, "Ghost", R.drawable.ic_ghost, R.raw.sound_ghost, Color.parseColor("#FFFFFF")));
        return arrayList;
    }

    public void setupRecycler() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycleSounds);
        // With three columns the eight entries fill rows of 3, 3 and 2; Door, at index 6, starts
        // the third row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(new HilariousSoundAdapter(buildSoundList()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Pause is skipped when nothing is playing; finishing then leads to onDestroy, which
        // releases the player.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_activity_hilirous);

        AdsManager ads = new AdsManager(this);
        ads.initAds(this);

        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        UiHelper.setupToolbar(this, "Hilarious Sounds");
        // Must follow setContentView, since setupRecycler looks up recycleSounds in that layout.
        initPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.release();
    }

    /**
     * An inner class, so the click listener can reach the activity's playSound.
     */
    public class HilariousSoundAdapter extends RecyclerView.Adapter<HilariousSoundAdapter.HilariousSoundViewHolder> {

        /**
         * The constructor's list, kept by reference rather than copied.
         */
        public ArrayList<TuneInfo> items;

        public class HilariousSoundViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView title;

            public HilariousSoundViewHolder(View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.imgIcon);
                this.title = (TextView) itemView.findViewById(R.id.txtTitle);
            }
        }

        public HilariousSoundAdapter(ArrayList<TuneInfo> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(HilariousSoundViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.title.setText(this.items.get(position).getTitle());
            holder.icon.setImageResource(this.items.get(position).getIcon());
            holder.icon.setColorFilter(this.items.get(position).getColor());
            // The listener captures the bound position; this file never changes the list after
            // construction, so the position matches this tile's entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.getInstance().animateClick(holder.icon);
                    // The enclosing activity's playSound swaps out the shared player.
                    playSound(items.get(position).getSound());
                }
            });
        }

        @Override
        public HilariousSoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new HilariousSoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hilarious_sound, parent, false));
        }
    }
}
