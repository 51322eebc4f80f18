/*
 * Shows the location screen for one watch device. onCreate takes the first entry of the device
 * user list, and onResume asks the watch controller for the current location and the fence info,
 * with replies going to locationHandler. Track points built by updateLocations are listed under
 * the device's current position. Buttons refresh the location, open device settings, pick a time
 * range for a track query through a result activity (request 2) or call the device. Request 1
 * comes from the bind prompt and opens an SMS composer to the device number.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanotor.mudboyparent.location.GeoPosition;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocateInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WatchGuardActivity extends Activity implements View.OnClickListener {

    /**
     * Track points from the latest location-record query, kept in list order and rebuilt whole by
     * updateLocations.
     */
    ArrayList<GeoPosition> locations = new ArrayList<GeoPosition>();

    private List<DeviceUserInfo> devices;
    private DeviceFenceInfo fenceInfo = null;
    DeviceUserInfo device;
    TextView statusView;
    TextView positionView;
    /**
     * Set to true on each refresh request and cleared by stopLocating.
     */
    boolean locating = true;

    @SuppressLint("HandlerLeak")
    Handler locationHandler = new WatchGuardHandler(this);

    /** 根据开始时间和结束时间计算起始时间头到结束时间的宽度 */
    private static int getTimeRangeWidth(String starttime, String endtime) {
        // Stays 12 when either time fails to parse.
        int width = 12;
        int maxInterval = 24;
        Date start = null, end = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            start = sdf.parse(starttime);
            end = sdf.parse(endtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (start != null && end != null) {

            int intervalHours = (int) ((end.getTime() / 1000 - start.getTime() / 1000) / 60 / 60);// 时间间隔小时
            // Intervals are capped at a day, and each whole six-hour step adds 3. So 5h gives 12,
            // 13h gives 3*2+12 = 18, and 30h is capped to 24 and gives 24.
            intervalHours = intervalHours > 24 ? maxInterval : intervalHours;
            width = 3 * (intervalHours / 6) + 12;
        }
        return width;
    }

    static void stopLocating(WatchGuardActivity activity, boolean value) {
        activity.locating = false;
    }

    /** 将定位记录转换为轨迹点, 有记录时返回 true */
    static boolean updateLocations(WatchGuardActivity activity, List list) {
        // Cleared first, so each call replaces the points instead of appending to them.
        activity.locations.clear();
        for (DeviceLocateInfo info : (List<DeviceLocateInfo>) list) {
            String latitude = info.getClatitude();
            String longitude = info.getClongitude();
            // 校正坐标无效时使用原始坐标
            if (latitude == null || latitude.startsWith("0.00")) {
                latitude = info.getLatitude();
            }
            if (longitude == null || longitude.startsWith("0.00")) {
                longitude = info.getLongitude();
            }
            GeoPosition position = new GeoPosition(latitude, longitude, info.getAddress(), info.getLoctype(), info.getLocTime());
            activity.locations.add(position);
        }
        // Redrawn even when the list is empty, so old points leave the view.
        activity.showPositions();
        return activity.locations.size() > 0;
    }

    /** 显示当前位置, 其后是轨迹点 */
    void showPositions() {
        // Works on a copy, so the current position is never stored in locations.
        ArrayList<GeoPosition> shown = new ArrayList<GeoPosition>(locations);
        GeoPosition current = DeviceInfoManager.getInstance().getDevicePosition();
        if (current != null) {
            // Index 0 puts the current position first. Each entry is printed through GeoPosition's
            // string form, one per line.
            shown.add(0, current);
        }
        positionView.setText(TextUtils.join("\n", shown));
    }

    static void showServerSetupDialog(WatchGuardActivity activity) {
        String msg = activity.getResources().getString(R.string.watch_bind_prompt);
        String title = activity.getResources().getString(R.string.publish_dialog_title);
        String okText = activity.getResources().getString(R.string.watch_active_text);
        // A dialog activity shows the prompt; RESULT_OK with request code 1 comes back to
        // onActivityResult.
        activity.startActivityForResult(new Intent("com.quanotor.mudboyparent.alertdialogactivity").putExtra("title", title).putExtra("msg", msg).putExtra("ok_text", okText).putExtra("cancel", false).putExtra("iscanceled", false), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The body wraps the device number in a fixed command text. The smsto URI
                // addresses the same number, and sms_body only pre-fills the composer; nothing is
                // sent here.
                String body = "#CT" + device.getTNumber() + "FFFFF013203.0.113.32:8083";
                Uri smsToUri = Uri.parse("smsto:" + device.getTNumber());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
                intent.putExtra("sms_body", body);
                startActivity(intent);

            } else if (requestCode == 2) {
                if (data != null) {
                    String starttime = data.getStringExtra("starttime");
                    String endtime = data.getStringExtra("endtime");
                    // Width is computed before spaces are replaced, because the parse pattern
                    // needs the space between date and time.
                    int width = getTimeRangeWidth(starttime, endtime);
                    starttime = starttime.replaceAll(" ", "%20");
                    endtime = endtime.replaceAll(" ", "%20");
                    // Made visible here; onPause hides it again.
                    statusView.setVisibility(View.VISIBLE);
                    WatchManagerController.getInstance().getLocationInfos(locationHandler, device.getTNumber(), starttime, endtime, width);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_view:
            onBackPressed();
            break;

        case R.id.loc_updateButton:
            // Marks a refresh before the request; the reply goes to locationHandler.
            locating = true;
            WatchManagerController.getInstance().getCurrentLocationInfo(locationHandler, device.getTNumber());

            if (fenceInfo != null) {
                // 围栏生效的星期
                String lridWeek = fenceInfo.getLridWeek();
                // 围栏时间, 格式 H:mm-H:mm
                String lridTime = fenceInfo.getLridTime();
                // Splits lridTime at its first colon, the dash and the first colon after the dash,
                // so 8:30-17:45 gives start 8 and 30 and end 17 and 45.
                String starttime_hour = lridTime.substring(0, lridTime.indexOf(":"));
                String endtime_hour = lridTime.substring(lridTime.indexOf("-") + 1, lridTime.indexOf(":", lridTime.indexOf("-")));
                String starttime_min = lridTime.substring(lridTime.indexOf(":") + 1, lridTime.indexOf("-"));
                String endtime_min = lridTime.substring(lridTime.indexOf(":", lridTime.indexOf("-")) + 1, lridTime.length());

                Calendar ca = Calendar.getInstance();
                // The clock is read in GMT+8, whatever the phone's own zone is.
                ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

                // 获取当前星期
                int weekday = ca.get(Calendar.DAY_OF_WEEK);
                // Calendar counts Sunday as 1. This maps Monday to Saturday to 1 to 6 and Sunday
                // to 7, which is the digit searched for in lridWeek.
                weekday = weekday == 1 ? 7 : weekday - 1;

                int hour = ca.get(Calendar.HOUR_OF_DAY);
                int minute = ca.get(Calendar.MINUTE);

                if (lridWeek.contains(weekday + "")
                        && (hour <= Integer.valueOf(starttime_hour) || hour >= Integer.valueOf(endtime_hour))
                        && (hour != Integer.valueOf(starttime_hour) || minute < Integer.valueOf(starttime_min))
                        && hour == Integer.valueOf(endtime_hour)) {
                    Integer.valueOf(endtime_min);
                }
            }
            break;
        case R.id.guard_namebutton:
            Intent settingsIntent = new Intent("com.quanotor.mudboyparent.watchsetting");
            settingsIntent.putExtra("value_username", device.getTName());
            settingsIntent.putExtra("number", device.getTNumber());
            startActivity(settingsIntent);
            break;
        case R.id.guard_setterbutton:
            Intent timeIntent = new Intent("com.quanotor.mudboyparent.footerset");
            // The picker answers with request code 2 and starttime and endtime extras.
            startActivityForResult(timeIntent, 2);
            break;
        case R.id.guard_callbutton:
            Uri callUri = Uri.parse("tel:" + device.getTNumber());
            // ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
            // permission.
            Intent intent = new Intent(android.content.Intent.ACTION_CALL, callUri);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_guard_layout);
        devices = DeviceInfoManager.getInstance().getDeviceUserInfo();
        // With no device list, the screen closes before any view is bound or listener set.
        if (devices == null) {
            finish();
            return;
        }
        // The first device is the one this screen shows and controls.
        device = devices.get(0);
        View backView = findViewById(R.id.title_left_view);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(R.string.millet_device);
        statusView = (TextView) findViewById(R.id.loc_statusTextView);
        positionView = (TextView) findViewById(R.id.loc_positionTextView);
        findViewById(R.id.loc_updateButton).setOnClickListener(this);
        findViewById(R.id.guard_namebutton).setOnClickListener(this);
        findViewById(R.id.guard_setterbutton).setOnClickListener(this);
        findViewById(R.id.guard_recorderbutton).setOnClickListener(this);
        findViewById(R.id.guard_callbutton).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Hides the track status line whenever the screen leaves the foreground.
        statusView.setVisibility(View.GONE);
        super.onPause();
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, so coming back from settings or the time picker refreshes both the
        // position and the fence.
        WatchManagerController.getInstance().getCurrentLocationInfo(locationHandler, device.getTNumber());

        WatchManagerController.getInstance().getFenceInfos(locationHandler, device.getTNumber());
        // Checked after the requests are sent; if the device list is gone by then, the screen
        // closes.
        if (DeviceInfoManager.getInstance().getDeviceUserInfo() == null) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
