/*
 * Shows a three-column grid of nine sound tiles and plays the tapped tile's raw clip through one
 * MediaPlayer field. onCreate sets the layout, a banner ad and the toolbar, then initPlayer makes
 * a blank player and wires the grid. A tap goes from the adapter's click listener to the
 * activity's playSound, which swaps the field for a new player on that clip. Back and onPause only
 * pause the current player, and onDestroy releases it.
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

public class LD_FunnySoundActivityLD extends AppCompatActivity {

    /**
     * Shared by playSound, onPause, onBackPressed and onDestroy, which all dereference it, so
     * initPlayer must set it before any of them runs.
     */
    public MediaPlayer mediaPlayer;

    public RecyclerView recyclerView;

    public final void initPlayer() {
        // A blank, unprepared player that only gives the first playSound call, or onDestroy,
        // something to stop and release.
        mediaPlayer = new MediaPlayer();
        setupRecycler();
    }

    /**
     * sound is a raw resource id. The current player is stopped and released before the reference
     * is replaced, so at most one clip plays and the old player's native resources are freed.
     */
    public void playSound(int sound) {
        mediaPlayer.stop();
        mediaPlayer.release();
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        mediaPlayer = MediaPlayer.create(this, sound);
        mediaPlayer.start();
    }

    /**
     * Entries are numbered 1 to 9 and shown in list order; the adapter reads each entry's title,
     * icon, tint color and raw sound id.
     */
    public ArrayList<TuneInfo> buildSoundList() {
        ArrayList<TuneInfo> arrayList = new ArrayList<>();
        arrayList.add(new TuneInfo(1, "Air Horn", R.drawable.ic_air_horn, R.raw.funny_air_horn, Color.parseColor("#33C8FF")));
        arrayList.add(new TuneInfo(2, "Laugh", R.drawable.ic_laughing, R.raw.funny_laugh, Color.parseColor("#ECFF16")));
        arrayList.add(new TuneInfo(3, "Claps", R.drawable.ic_clapps, R.raw.funny_claps, Color.parseColor("#2AFF48")));
        arrayList.add(new TuneInfo(4, "Fart", R.drawable.ic_fart, R.raw.fart_new, Color.parseColor("#FF632C")));
        arrayList.add(new TuneInfo(5, "Whistle", R.drawable.ic_whistle, R.raw.funny_whistle, Color.parseColor("#00FFFC")));
        arrayList.add(new TuneInfo(6, "Punch", R.drawable.ic_punch, R.raw.funny_punch, Color.parseColor("#877EFF")));
        arrayList.add(new TuneInfo(7, "OMG", R.drawable.ic_omg, R.raw.funny_omg, Color.parseColor("#F93BF2")));
        arrayList.add(new TuneInfo(8, "Police", R.drawable.ic_police, R.raw.funny_police, Color.parseColor("#FF002A")));
        arrayList.add(new TuneInfo(9, "Remote", R.drawable.ic_remote_control, R.raw.funny_car_remote, Color.parseColor("#F6FF00")));
        return arrayList;
    }

    public void setupRecycler() {

        this.recyclerView = (RecyclerView) findViewById(R.id.recycleSounds);
        // Three columns lay the nine entries out in three rows; for example index 3, Fart, starts
        // the second row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(new FunnySoundAdapter(buildSoundList()));
    }

    @Override
    public void onBackPressed() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Finishing leads to onDestroy, where the player is released.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_activity_funny_sound);

        AdsManager ads = new AdsManager(this);
        ads.initAds(this);
        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        UiHelper.setupToolbar(this, "Funny Sounds");
        // Runs after setContentView because setupRecycler looks up recycleSounds in that layout.
        initPlayer();
    }

    /**
     * Only pauses. The player is kept until the next tap replaces it in playSound, or onDestroy
     * releases it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The isPlaying check skips pause when nothing is playing, for example before the first
        // tap.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * An inner class, so each tile's click listener can call the activity's playSound directly.
     */
    public class FunnySoundAdapter extends RecyclerView.Adapter<FunnySoundAdapter.FunnySoundViewHolder> {

        public ArrayList<TuneInfo> items;

        public class FunnySoundViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView title;

            /**
             * Looks up the icon and title once per inflated item, so binding only sets values.
             */
            public FunnySoundViewHolder(View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.imgIcon);
                this.title = (TextView) itemView.findViewById(R.id.txtTitle);
            }
        }

        public FunnySoundAdapter(ArrayList<TuneInfo> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(FunnySoundViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.title.setText(this.items.get(position).getTitle());
            holder.icon.setImageResource(this.items.get(position).getIcon());
            holder.icon.setColorFilter(this.items.get(position).getColor());
            // The listener captures the bound position; this file never changes the list after
            // construction, so that position keeps pointing at this tile's entry.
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
        public FunnySoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            return new FunnySoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_funny_sound, parent, false));
        }
    }
}
