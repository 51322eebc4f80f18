/*
 * Builds the settings screen: a list of three entries that open the system news, password change
 * and about screens by position, and a footer holding logout and a home button. Logout first opens
 * a confirm dialog activity for a result. Only an OK reply to that request starts the chat logout
 * with a SettingsCallback.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ListView listView;

	private View backButton;

	/**
	 * Parallel to headImageIds. The loop indexes both arrays by titleResIds.length, so a new title
	 * needs a matching image entry or the loop throws.
	 */
	private final int[] titleResIds = { R.string.news_system,
			R.string.modify_password, R.string.about_app };
	private final int[] headImageIds = { 0, 0, 0, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		backButton = findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(R.string.settings);
		listView = (ListView) findViewById(R.id.nearby_info);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated against the list for its layout params but not attached, since addFooterView
		// attaches it.
		View view = inflater.inflate(R.layout.settings_logout, listView, false);
		listView.addFooterView(view);
		view.findViewById(R.id.btn_logout).setOnClickListener(this);
		view.findViewById(R.id.btn_home).setVisibility(View.VISIBLE);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < titleResIds.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			// The values are resource ids, not display text, and SettingsViewBinder decides how
			// each one is bound.
			item.put("Title", titleResIds[i]);
			item.put("HeadImage", headImageIds[i]);
			data.add(item);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				R.layout.settings_item, new String[] { "Title", "HeadImage" },
				new int[] { R.id.settings_item_title, R.id.model_image });
		adapter.setViewBinder(new SettingsViewBinder(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_logout:
			String msg = getResources().getString(R.string.alert_logout);
			Intent intent = new Intent("com.quanotor.mudboyparent.alertdialogactivity").putExtra("titleIsCancel", true)
					.putExtra("msg", msg).putExtra("cancel", true);
			// 4115 must match the check in onActivityResult.
			startActivityForResult(intent, 4115);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions match the array order because the list has no header. The footer's position,
		// 3, matches no branch.
		if (position == 0) {
			Intent i = new Intent("com.quanotor.mudboyparent.newmessage");
			startActivity(i);
		} else if (position == 1) {
			Intent i = new Intent("com.quanotor.mudboyparent.pwdmodify");
			startActivity(i);
		} else if (position == 2) {
			Intent i = new Intent("com.quanotor.mudboyparent.aboutactivity");
			startActivity(i);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelling the dialog, or any other request code, does nothing here.
		if (resultCode == RESULT_OK && requestCode == 4115) {
			MainApplication.getInstance().logoutEasemob(new SettingsCallback(this));
		}
	}
}
