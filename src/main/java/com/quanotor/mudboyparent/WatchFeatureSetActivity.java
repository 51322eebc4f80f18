/*
 * Shows and edits one settings list for the watch whose number comes from the "number" extra.
 * onCreate builds either a LocReportAdapter or, for fences, a DeviceFenceAdapter with a retry
 * footer. It then asks WatchManagerController to load data, and replies come back through handler
 * to WatchFeatureSetHandler. The right button submits through the adapter: if the adapter reports
 * that a request went out, the screen waits for the reply; otherwise it leaves at once.
 * removeInvalidFences drops fences that point to a location report missing from the given list and
 * sends a cleared copy of each to editFenceInfo.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quanotor.mudboyparent.adapter.DeviceFenceAdapter;
import com.quanotor.mudboyparent.adapter.LocReportAdapter;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Edits one watch feature list chosen by the "publish_type" extra. 1 is alarms, 2 is location
 * reports, 3 is the getVoidDisturbInfos list, and 4 is fences. Only one of adapter or fenceAdapter
 * is created, so code that uses them must check featureType first.
 */
public class WatchFeatureSetActivity extends Activity implements View.OnClickListener {
    @SuppressLint("HandlerLeak")
	Handler handler = new WatchFeatureSetHandler(this);
    View loadingView;
    View footerView;
    private ListView listView;

    private int titleId;
    LocReportAdapter adapter;
    List<DeviceLocreportInfo> locReportInfos;
    DeviceFenceAdapter fenceAdapter;
    int featureType;
    String deviceNumber;

    @Override
    public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_selectlocaltype_back:
			onBackPressed();
			break;
		case R.id.rightbtn:
			// Only the adapter that exists for this featureType is touched. A true return means a
			// request went out, so the loading view is shown and the screen stays open for the
			// reply. A false return falls through to onBackPressed.
			if (featureType == 4){
				if (fenceAdapter.submitFences(handler, deviceNumber)){
					loadingView.setVisibility(View.VISIBLE);
					break;
				}
			}else {
				if (adapter.saveReports(handler, deviceNumber)){
					loadingView.setVisibility(View.VISIBLE);
					break;
				}
			}
			
			onBackPressed();
			break;
		case R.id.network_too_bad_refresh:
			// The retry footer exists only in fence mode, so other types ignore this click. The
			// fence submission here is given a null device number.
			if (featureType == 4){
				loadingView.setVisibility(View.VISIBLE);
				fenceAdapter.submitFences(handler, null);
			}
			break;
		default:
			break;
		}
	}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.watch_set_feature);

        deviceNumber = getIntent().getStringExtra("number");
        titleId = getIntent().getIntExtra("value_title", 0);
        // Defaults to 0, which creates a LocReportAdapter and starts no load in the switch below.
        featureType = getIntent().getIntExtra("publish_type", 0);

        loadingView = this.findViewById(R.id.loading_progressbar);
        // Made visible before any request is sent.
        loadingView.setVisibility(View.VISIBLE);
        listView = (ListView) this.findViewById(R.id.watch_list);
        
        TextView title = (TextView) this.findViewById(R.id.common_title);
        title.setText(titleId);
        
        View backBtn = this.findViewById(R.id.header_selectlocaltype_back);
        TextView rightBtn = (TextView) this.findViewById(R.id.rightbtn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.finish);
        rightBtn.setOnClickListener(this);
        
        if (featureType == 4){
        	LayoutInflater inflater = (LayoutInflater) 
			this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	// Inflated with listView as parent for its layout params but not attached (false). It
        	// is then added as a footer and kept hidden.
        	footerView = inflater.inflate(R.layout.network_too_bad, listView, false);
        	listView.addFooterView(footerView);
        	footerView.setVisibility(View.GONE);
        	Button btn = (Button) this.footerView.findViewById(R.id.network_too_bad_refresh);
        	btn.setText(R.string.watch_get_update);
        	btn.setOnClickListener(this);
        	
        	fenceAdapter = new DeviceFenceAdapter(this);
            listView.setAdapter(fenceAdapter);
        }else {
	        adapter = new LocReportAdapter(this, featureType);
	        listView.setAdapter(adapter);
        }
        // A transparent selector removes the pressed highlight on rows.
        listView.setSelector(android.R.color.transparent);

        switch (featureType) {
            case 1:
                WatchManagerController.getInstance().getAlarmInfos(handler, deviceNumber);
                break;
            case 2:
                WatchManagerController.getInstance().getLocReportInfos(handler, deviceNumber);
                break;
            case 3:
                WatchManagerController.getInstance().getVoidDisturbInfos(handler, deviceNumber);
                break;
            // Fence mode loads location reports here, not fences.
            case 4:
                WatchManagerController.getInstance().getLocReportInfos(handler, deviceNumber);
                break;
        }
    }

    // Unlinks and drops fences whose location report no longer exists;
    // returns whether the last checked fence still had a matching report.
    boolean removeInvalidFences(List<DeviceFenceInfo> fences, List<DeviceLocreportInfo> reports) {
        // The flag is overwritten for each fence, so only the last fence decides the result. An
        // empty list, or a last fence with a null LRID, yields false.
        boolean found = false;
        Iterator<DeviceFenceInfo> fenceIterator = fences.iterator();
        while (fenceIterator.hasNext()) {
            DeviceFenceInfo fence = fenceIterator.next();
            String lrid = fence.getLRID();
            if (lrid == null) {
                // Fences with no LRID are kept unchanged.
                found = false;
                continue;
            }
            found = false;
            for (DeviceLocreportInfo report : reports) {
                if (lrid.equals(report.getID())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The cleared copy keeps only the ID, with the other three fields null, and is
                // sent with no device number. Removal goes through the iterator so the list can
                // shrink during the loop. Example: fences with LRIDs "5" and "9" against a single
                // report with ID "5" keep the first fence, drop the second, and return false.
                DeviceFenceInfo cleared = new DeviceFenceInfo(fence.getID(), null, null, null);
                WatchManagerController.getInstance().editFenceInfo(handler, null, null, cleared);
                fenceIterator.remove();
            }
        }
        return found;
    }

}
