/*
 * Shows three alert toggles for new messages (notify, sound and vibrate) and keeps each one in
 * step with the chat options held by EasemobManager. onCreate reads the current options into the
 * boolean fields and shows them on the toggle images through their selected state. onClick then
 * flips a field, updates its image and writes the new value straight back to the chat options, so
 * there is no separate save step. Turning notify off also hides the notify-detail and sound
 * layouts.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.easemob.EasemobManager;

public class NewMessageSettings extends Activity implements View.OnClickListener {
    private View backButton;
    private View notifyDetailView;
    private View soundDetailView;

    /**
     * Local copies of the chat options. Each click flips a copy and pushes it back, so onCreate
     * must set the copies before any click arrives.
     */
    private boolean notifyEnabled;
    private boolean soundEnabled;
    private boolean vibrateEnabled;
    private ImageView notifyToggle;
    private ImageView soundToggle;
    private ImageView vibrateToggle;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.new_message_enable_notify_toggle:
            notifyEnabled = !notifyEnabled;
            notifyToggle.setSelected(notifyEnabled);
            // Only visibility changes here. The stored sound and vibrate options keep their values
            // while notify is off.
            if (!notifyEnabled) {
                notifyDetailView.setVisibility(View.GONE);
                soundDetailView.setVisibility(View.GONE);
            } else {
                notifyDetailView.setVisibility(View.VISIBLE);
                soundDetailView.setVisibility(View.VISIBLE);
            }
            // The option is written on every click, so leaving the screen by any route keeps the
            // latest choice.
            EasemobManager.getInstance().getChatOptions().setNotifyEnabled(notifyEnabled);
            break;

        case R.id.new_message_sound_toggle:
            soundEnabled = !soundEnabled;
            soundToggle.setSelected(soundEnabled);
            EasemobManager.getInstance().getChatOptions().setSoundEnabled(soundEnabled);
            break;

        case R.id.new_message_vibrate_toggle:
            vibrateEnabled = !vibrateEnabled;
            vibrateToggle.setSelected(vibrateEnabled);
            EasemobManager.getInstance().getChatOptions().setVibrateEnabled(vibrateEnabled);
            break;

        case R.id.quanotor_back:
            onBackPressed();
            break;

        default:
            break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_settings);

        notifyDetailView = findViewById(R.id.new_message_notify_text_layout);
        soundDetailView = findViewById(R.id.new_message_sound_layout);

        notifyToggle = (ImageView) findViewById(R.id.new_message_enable_notify_toggle);
        soundToggle = (ImageView) findViewById(R.id.new_message_sound_toggle);
        vibrateToggle = (ImageView) findViewById(R.id.new_message_vibrate_toggle);

        // The toggles start from whatever the chat options hold now, not from saved screen state.
        notifyEnabled = EasemobManager.getInstance().getChatOptions().isNotifyEnabled();
        soundEnabled = EasemobManager.getInstance().getChatOptions().isSoundEnabled();
        vibrateEnabled = EasemobManager.getInstance().getChatOptions().isVibrateEnabled();

        // The selected state is how each toggle shows on or off here, so it must match the values
        // read just above.
        notifyToggle.setSelected(notifyEnabled);
        soundToggle.setSelected(soundEnabled);
        vibrateToggle.setSelected(vibrateEnabled);

        notifyToggle.setOnClickListener(this);
        soundToggle.setOnClickListener(this);
        vibrateToggle.setOnClickListener(this);

        ((TextView) findViewById(R.id.title)).setText(R.string.label_settings_new_message);

        // The back button is made visible and sent to onClick, which calls onBackPressed.
        backButton = findViewById(R.id.quanotor_back);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
    }

}
