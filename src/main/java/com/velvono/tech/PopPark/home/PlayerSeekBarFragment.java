/*
 * Shows a seek bar for playback position and turns the user's drags into player status events
 * posted on the EventBus. The bar is built in code in onCreateView. After that, setInit sets the
 * end label and maximum for a track, and setPro moves the thumb from outside. While the user
 * drags, each progress value is stored and shown as time text in a floating indicator. Touch start
 * posts status 10, and touch release posts status 12 with the stored position as the seek time.
 */
package com.velvono.tech.PopPark.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.servers.MusicPlayerSatus;
import com.velvono.tech.PopPark.util.Util;
import com.warkiz.widget.IndicatorSeekBar;

import org.greenrobot.eventbus.EventBus;

public class PlayerSeekBarFragment extends Fragment {

    /**
     * Assigned only in onCreateView and null before it, so setInit and setPro need the view to
     * have been created first.
     */
    private IndicatorSeekBar indicatorSeekBar;

    /**
     * Last progress value the listener reported, in the bar's own units; it becomes the seek time
     * when tracking stops.
     */
    private int musicPlayerSecond;

    /**
     * A single event object that is changed and reposted on every touch, so any subscriber holding
     * an earlier post sees later field changes too.
     */
    private MusicPlayerSatus musicPlayerSatus = new MusicPlayerSatus(0);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.seek_bar_layout,container,false);

        LinearLayout seekBarLayout=view.findViewById(R.id.seek_bar_layout);

        // The indicator content is inflated on its own and handed to the builder, so the progress
        // listener can update its text view directly.
        final View showSeekView=inflater.inflate(R.layout.seekbar_show,container,false);

        final TextView showSeekTextView=showSeekView.findViewById(R.id.text);

       // The bar starts at a range of 0 to 100 with both end labels at 00:00; setInit later
       // replaces the right label and the maximum.
       indicatorSeekBar=new IndicatorSeekBar
                .Builder(getContext())
               .setThumbDrawable(R.mipmap.ic_launcher)
               .setSeekBarType(1)
               .setMax(100)
               .setMin(0)
               .setLeftEndText("00:00")
               .setRightEndText("00:00")
               .setTextColor(Color.parseColor("#3F230F"))
               .setIndicatorCustomTopContentView(showSeekView)
               .setProgress(0)
               .setBackgroundTrackSize(1)
               .setBackgroundTrackColor(Color.parseColor("#FF0000"))
               .setProgressTrackSize(3)
               .setProgressTrackColor(Color.parseColor("#FF0000"))
               .showIndicator(true)
               .setIndicatorType(0)
               .setIndicatorColor(Color.parseColor("#FF0000"))
               .build();

        // The bar has no XML declaration, so it is attached to the placeholder layout here.
        seekBarLayout.addView(indicatorSeekBar);

        indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                musicPlayerSecond=progress;
                // Progress is treated as a time value and formatted for the floating indicator
                // text.
                showSeekTextView.setText(Util.getUtil().getTimeString(progress));
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                // Posted as soon as the finger goes down, before any seek time is set.
                postMusicStatus(10);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                postMusicStatus(12);
            }
        });

        return view;
    }

    /**
     * Prepares the bar for a new track by putting the left label back to 00:00, setting the right
     * label to endString and the maximum to maxInt, and moving the thumb back to 0. Each builder
     * change is applied on its own.
     */
    public void setInit(String endString, int maxInt){

        Log.i("ypz",endString);


        indicatorSeekBar.getBuilder().setLeftEndText("00:00").apply();
        indicatorSeekBar.getBuilder().setRightEndText(endString).apply();
        indicatorSeekBar.setMax(maxInt);
        indicatorSeekBar.setProgress(0);
    }

    /**
     * Only status 12 updates the seek time. Any other status is posted with the seek time the
     * shared object last held.
     */
    private void postMusicStatus(int status){
        // 12: seek finished, carry the chosen position
        if (status==12){
            musicPlayerSatus.setSeekTime(musicPlayerSecond);
        }
        musicPlayerSatus.setMps(status);
        EventBus.getDefault().post(musicPlayerSatus);
    }

    /**
     * Moves the thumb to progress within the bar's current range.
     */
    public void setPro(int progress){

        indicatorSeekBar.setProgress(progress);
    }

    public void changeTimeText(int time){

    }
}
