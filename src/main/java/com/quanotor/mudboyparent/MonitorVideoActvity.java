/*
 * Shows the video-monitoring screen: a MonitorFragment placed in the content layout under a title
 * bar. onClick passes every view it gets to that fragment.
 */
package com.quanotor.mudboyparent;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.quanotor.mudboyparent.fragment.MonitorFragment;

public class MonitorVideoActvity extends FragmentActivity {
    private MonitorFragment videoFragment;

    /**
     * Relies on onCreate having set videoFragment.
     */
    public void onClick(View view) {
        videoFragment.onClick(view);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.monitor_video);
        // A new fragment is created on a first onCreate; a recreated activity keeps the one restored.
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up first avoids adding a second copy after recreation.
        videoFragment = (MonitorFragment) fm.findFragmentById(R.id.monitor_content_layout);
        if (videoFragment == null) {
            videoFragment = new MonitorFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.monitor_content_layout, videoFragment).commit();
        }
        View leftButton = findViewById(R.id.title_left_button);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new CloseClickListener(this));
        ((TextView) findViewById(R.id.title_middle_text)).setText(R.string.video_monitoring);
    }
}
