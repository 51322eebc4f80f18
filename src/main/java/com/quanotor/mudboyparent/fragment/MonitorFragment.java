/*
 * Shows live video from one of the school's monitor cameras, with mute and quality buttons and,
 * when there are several cameras, a spinner to switch between them. On view creation it either
 * reuses a session cached in preferences or asks the server for one. Both routes end in
 * MonitorHandler's login message, which signs into the camera SDK and creates cameraPlayer.
 * PlayerStatusCallback reports playback and saves the session once video plays. The
 * package-private fields are the shared state these helpers read and write, and the lifecycle
 * methods pause, resume and release the player.
 */
package com.quanotor.mudboyparent.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.MonitorInfo;
import com.quanotor.mudboyparent.databeans.MonitorSession;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.qihoo.jiasdk.CameraVideoView;
import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.entity.UserToken;
import com.qihoo.jiasdk.play.CameraPlayer;

import java.util.ArrayList;
import java.util.List;

public final class MonitorFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	private TextView titleView, descriptionView;
	TextView settingsView;
    /**
     * Session of the current camera, set by MonitorHandler on login or by restoreCachedSession.
     * PlayerStatusCallback writes it to preferences.
     */
    MonitorSession monitorSession;
	private String schoolCode, username;
	private List<MonitorInfo> monitorInfos;
	View loadingView, muteButton, qualityButton, controlsView;
	FrameLayout videoContainer;
	static String appKey = "YOUR_APP_KEY";
	/**
	 * One token object is reused for every login, and MonitorHandler overwrites its fields each
	 * time.
	 */
	UserToken loginToken = new UserToken();
	Camera camera;
	CameraPlayer cameraPlayer;
    /**
     * Camera being shown. It starts as the first monitor entry and changes only through the
     * spinner.
     */
    MonitorInfo currentMonitor;
	CameraVideoView cameraVideoView;
	Activity activity;
	private Spinner ipcSpinner;
	@SuppressLint("HandlerLeak")
    Handler handler = new MonitorHandler(this);
	private CameraCallback cameraCallback;

	// Cached session format: uid|usid|pushKey|ipcSn|snToken|expire
	private boolean restoreCachedSession() {
        // A cached entry is reused only when it has at least six fields, belongs to the current
        // user, has not expired and matches the current camera's serial. The expiry is in seconds
        // since the epoch: an expiry of 1000 passes against a current time of 999, but 999 does
        // not. A malformed expiry number is caught and treated as no cache.
        String info = AppPrefs.getInstance().getMonitorInfos();
        if(!TextUtils.isEmpty(info)) {
            try {
                String[] fields = info.split("\\|");
                long currentTime = System.currentTimeMillis() / 1000;
                if(fields.length >= 6 && username.equals(fields[0]) && Long.valueOf(fields[5]) > currentTime
                        && currentMonitor.getIpcSn().equals(fields[3])) {
                    monitorSession = new MonitorSession(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Assumes user info is loaded with at least one bound child and one monitor. The school
		// code comes from the first child, and the first monitor is shown initially.
		activity = getActivity();
		UserInfoResponse userInfoResponse = UserInfoController.getInstance()
				.getUserInfo();
		monitorInfos = UserInfoController.getInstance().getUserInfo().getMonitorInfo();
		MultiChildInfo childInfo = userInfoResponse.getBindInfo().get(0);
		schoolCode = childInfo.getSchoolCode();
		username = AppPrefs.getInstance().getUsername();
        currentMonitor = monitorInfos.get(0);
		return inflater.inflate(R.layout.fragment_monitor, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		videoContainer = (FrameLayout) view.findViewById(R.id.video);
		loadingView = view.findViewById(R.id.player_layout);
		titleView = (TextView)view.findViewById(R.id.ipc_title_tv);
        titleView.setText(currentMonitor.getIpcTitle());
        descriptionView = (TextView)view.findViewById(R.id.ipc_desc_tv);
        descriptionView.setText(currentMonitor.getIpcDesc());
		settingsView = (TextView) view.findViewById(R.id.settings_tvw);
		// The settings text is shown only for these usernames, and its visibility later decides
		// whether MonitorHandler starts CameraSettingsThread.
		if(username.startsWith("123456789")||username.equals("19900000000")) {
			settingsView.setVisibility(View.VISIBLE);
		}
		controlsView = view.findViewById(R.id.control_panel);
		muteButton = view.findViewById(R.id.mute_button);
		muteButton.setOnClickListener(this);
		qualityButton = view.findViewById(R.id.quality_button);
		qualityButton.setOnClickListener(this);
		// The title bar and spinner appear only with more than one camera. Spinner rows follow
		// monitorInfos order, so a position indexes it directly.
		if(monitorInfos.size()>1) {
			view.findViewById(R.id.ipc_title_layout).setVisibility(View.VISIBLE);
			ipcSpinner = (Spinner)view.findViewById(R.id.ipc_spinner);
			List<String> ipcTitles = new ArrayList<String>();
			for (MonitorInfo info: monitorInfos) {
				ipcTitles.add(info.getIpcTitle());
                currentMonitor.getIpcSn().equals(info.getIpcSn());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                    R.layout.spinner_item_no_padding, ipcTitles);
			ipcSpinner.setAdapter(adapter);
			ipcSpinner.setOnItemSelectedListener(this);
		}
		cameraCallback = new CameraCallback(this);
		// The SDK callback is registered before any login, so errors raised during login and
		// playback are logged.
		Qihoo360Camera.setQihooCallback(cameraCallback);
        // Either way, the outcome arrives as the login message on handler. The cached case builds
        // that message itself with arg1 0, so MonitorHandler treats it as a successful login.
        if(!restoreCachedSession()) {
            UserInfoController.getInstance().getMonitorInfo(handler, schoolCode, username,
                    currentMonitor.getIpcSn());
        } else {
            Message msg = handler.obtainMessage(NetworkController.NETWORK_DONE_ON_MONITOR_LOGIN, 0,
                    0, monitorSession);
            handler.sendMessage(msg);
        }
	}

	@Override
	public void onResume() {
		// The player exists only after a successful login, so resuming earlier does nothing here.
		if(cameraPlayer!=null) {
			cameraPlayer.startPlay();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// The mute applied before stopping is undone on the next Playing status, which reapplies
		// the mute button's state.
		if(cameraPlayer!=null) {
			cameraPlayer.setMute(true);
			cameraPlayer.stopPlay();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		if(cameraPlayer!=null) {
			cameraPlayer.onDestroy();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if(cameraPlayer!=null) {
			cameraPlayer.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.mute_button:
			// The button's selected state is what decides mute, here and on every Playing status,
			// so a tap while there is no player yet (or while switching camera) takes effect once
			// the stream plays.
			if(muteButton.isSelected()) {
				if(cameraPlayer!=null) {
					cameraPlayer.setMute(false);
				}
				muteButton.setSelected(false);
			} else {
				if(cameraPlayer!=null) {
					cameraPlayer.setMute(true);
				}
				muteButton.setSelected(true);
			}
			break;
		case R.id.quality_button:
			// Users for whom isParent returns true get a toast, and the quality stays as it is.
			if(UserInfoController.getInstance().isParent()) {
				ToastUtil.getInstance().showToast(activity, R.string.stream_quality_unauthorized, Toast.LENGTH_SHORT);
				break;
			}
			// Selected means changeQuality(3) and unselected means changeQuality(1), once a player
			// exists. MonitorHandler sets the same state from the camera's reported resolution.
			if(cameraPlayer==null) {
				break;
			}
			if(qualityButton.isSelected()) {
				cameraPlayer.changeQuality(1);
				qualityButton.setSelected(false);
			} else {
				cameraPlayer.changeQuality(3);
				qualityButton.setSelected(true);
			}
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		// Choosing the camera already shown is ignored, so the spinner's initial selection of row
		// 0 does not restart playback.
		switch(parent.getId()) {
		case R.id.ipc_spinner:
			MonitorInfo info = monitorInfos.get(position);
			if(!info.getIpcSn().equals(currentMonitor.getIpcSn())) {
				titleView.setText(info.getIpcTitle());
				descriptionView.setText(info.getIpcDesc());
				// The old player is stopped, released and cleared, so lifecycle and quality calls
				// skip it until MonitorHandler creates a new one.
				if(cameraPlayer!=null) {
					cameraPlayer.stopPlay();
					cameraPlayer.onDestroy();
                    cameraPlayer = null;
				}
				// Loading stays visible until PlayerStatusCallback reports playing or a failure,
				// or the login request fails.
				loadingView.setVisibility(View.VISIBLE);
				currentMonitor = info;
				UserInfoController.getInstance().getMonitorInfo(handler, schoolCode, username,
                        currentMonitor.getIpcSn());
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
