/*
 * Shows a device's geofences as editable list rows and sends the edited ones back through
 * WatchManagerController. setFenceInfos must run before the list is drawn. It fills the rows, or a
 * single placeholder fence, builds the report labels, puts the first fence's coordinates in the
 * last position label and snapshots that fence into savedFence. Each row binds a FenceNameWatcher
 * and a FenceItemSelectedListener that write user edits straight into the row's DeviceFenceInfo,
 * and submitFences later reads those same objects.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.location.GeoPosition;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.ArrayList;
import java.util.List;

public final class DeviceFenceAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Holds the first fence's latitude, longitude, LRID, rang and name as loaded; submitFences
     * compares each fence against it by toString to skip unchanged ones.
     */
    private DeviceFenceInfo savedFence;
    String[] rangNames;
    /**
     * Read by FenceItemSelectedListener, which indexes it by the report spinner position.
     */
    List<DeviceLocreportInfo> locReports;
    private String[] rangLabels;
    private String[] reportLabels;
    private ArrayList<DeviceFenceInfo> fences;
    /**
     * Used as the only row when setFenceInfos gets no fences. Its LRID and coordinates are refreshed on
     * every setFenceInfos call.
     */
    private DeviceFenceInfo defaultFence = new DeviceFenceInfo("0", "", "1", "800");
    
    /**
     * fences starts empty, so getCount is 0 and getView, which needs reportLabels, is not reached
     * before setFenceInfos.
     */
    public DeviceFenceAdapter(Context context) {
    	fences = new ArrayList<DeviceFenceInfo>();
    	savedFence = new DeviceFenceInfo();
    	rangNames = context.getResources().getStringArray(R.array.array_rang_names);
    	String[] rawLabels = context.getResources().getStringArray(R.array.array_rang_labels);
    	// last slot is filled with the coordinates of the first fence
    	rangLabels = new String[rawLabels.length + 1];
    	for (int i = 0; i < rawLabels.length; i++) {
    		rangLabels[i] = rawLabels[i];
    	}
    	
    	inflater = LayoutInflater.from(context);
    }
    
    /**
     * Returns the first rangNames index whose name contains value, or 3 when none does; the result
     * is used as the range spinner selection.
     */
    private int findRangIndex(String value) {
    	int index;
    	for (index = 0; index < rangNames.length; index++) {
    		if (rangNames[index].contains(value))
    			return index;
    	}
    	return 3;
    }
    
    /**
     * Returns the index of the report whose ID equals value, or 0 for null or no match. setFenceInfos
     * must have run first so locReports is set.
     */
    private int findReportIndex(String value) {
    	int index = 0;
    	if (value != null) {
    		for (index = 0; index < locReports.size(); index++) {
    			if (value.equals(locReports.get(index).getID()))
        			return index;
        	}
    	}
    	return 0;
    }
    
    /**
     * reportList must be non-null and non-empty: it sizes reportLabels, and its first report gives
     * the placeholder's LRID. A null or empty fenceList leaves defaultFence as the only row.
     */
    public final void setFenceInfos(List<DeviceFenceInfo> fenceList, List<DeviceLocreportInfo> reportList) {
    	fences.clear();
    	if (fenceList != null && fenceList.size() > 0) {
    		fences.addAll(fenceList);
    		// Example: longitude "113.2" and latitude "23.1" give the label "113.2°E23.1°N". Only
    		// a non-empty list updates it; otherwise the slot keeps its previous value.
    		rangLabels[rangLabels.length - 1] = fenceList.get(0).getLongitude() + "\u00B0E" + fenceList.get(0).getLatitude() + "\u00B0N";
    	} else {
    		fences.add(defaultFence);
    	}
    	
    	locReports = reportList;
    	reportLabels = new String[reportList.size()];
    	for (int index = 0; index < reportLabels.length; index++) {
    		DeviceLocreportInfo reportInfo = reportList.get(index);
    		// Example: week "1", start "08:00" and end "17:00" give "星期(1)   08:00 — 17:00"; each
    		// label's index matches its report's index in locReports.
    		reportLabels[index] = "星期(" + reportInfo.getWeek() + ")   " + reportInfo.getStime() + " \u2014 " + reportInfo.getEtime();
    	}
    	// defaultFence is the same object already added as the row above, so this refresh still
    	// shows in the list even though it runs after the add.
    	defaultFence.setLRID(locReports.get(0).getID());
    	GeoPosition myPosition = DeviceInfoManager.getInstance().getMyPosition();
    	defaultFence.setLatitude(String.valueOf(myPosition.getLatitude()));
    	defaultFence.setLongitude(String.valueOf(myPosition.getLongitude()));
    	
    	// fences has at least one element here: either the first given fence or defaultFence.
    	DeviceFenceInfo firstFence = fences.get(0);
    	savedFence.setLatitude(firstFence.getLatitude());
    	savedFence.setLongitude(firstFence.getLongitude());
    	savedFence.setLRID(firstFence.getLRID());
    	savedFence.setRang(firstFence.getRang());
    	savedFence.setName(firstFence.getName());
    	
    	notifyDataSetChanged();
    }
    
    /**
     * Sends each fence that has a non-empty name and returns whether any request went out. With an
     * account, a fence is sent when its ID is "0" or its toString differs from savedFence; for
     * example, a fence with ID "0" is always sent, while one with ID "5" and unchanged fields is
     * not. With a null account, the first named fence has its LRID, coordinates and name set to
     * null, is sent, and the method returns true at once.
     */
    public final boolean submitFences(Handler handler, String userAccount) {
    	boolean fenceChanged = false;
    	String myId = DeviceInfoManager.getInstance().getMyAccount();
    	for (DeviceFenceInfo fence : fences) {
    		if (TextUtils.isEmpty(fence.getName())) {
    			continue;
    		}
    		if (userAccount != null) {
    			if (!(!"0".equals(fence.getID()) && fence.toString().equals(savedFence.toString()))) {
    				WatchManagerController.getInstance().editFenceInfo(handler, userAccount, myId, fence);
    				fenceChanged = true;
    			}
    		} else {
    			fence.setLRID(null);
    			fence.setLatitude(null);
    			fence.setLongitude(null);
    			fence.setName(null);
    			WatchManagerController.getInstance().editFenceInfo(handler, userAccount, myId, fence);
    			return true;
    		}
    	}
    	
    	return fenceChanged;
    }

	@Override
	public final int getCount() {
		return fences.size();
	}

	@Override
	public final Object getItem(int position) {
		return fences.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DeviceFenceInfo fenceInfo = (DeviceFenceInfo) getItem(position);
		FenceViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_fence, parent, false);
			holder = new FenceViewHolder();
			holder.titleEdit = (EditText)convertView.findViewById(R.id.fence_name_edit);
			holder.reportSpinner = (Spinner)convertView.findViewById(R.id.fence_time_spinner);
			holder.rangSpinner = (Spinner)convertView.findViewById(R.id.fence_rang_spinner);
			holder.positionSpinner = (Spinner)convertView.findViewById(R.id.fence_position_spinner);
			
			convertView.setTag(holder);
		} else {
			holder = (FenceViewHolder)convertView.getTag();
		}
		
		// Adapters are attached on every bind, so a recycled row shows the current report labels,
		// and a fence with a non-"0" ID gets the position adapter whose last slot it selects.
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
				convertView.getContext(), android.R.layout.simple_spinner_item, reportLabels);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		holder.reportSpinner.setAdapter(spinnerAdapter);
		if (!"0".equals(fenceInfo.getID())) {
			spinnerAdapter = new ArrayAdapter<String>(
					convertView.getContext(), android.R.layout.simple_spinner_item, rangLabels);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			holder.positionSpinner.setAdapter(spinnerAdapter);
		}
		// A recycled row's watcher still names the fence the row showed before: it goes first, or
		// the new text would rename that fence.
		holder.titleEdit.removeTextChangedListener(holder.nameWatcher);
		holder.titleEdit.setText(fenceInfo.getName());
		// Each value becomes a spinner index: the report with this LRID (0 if none), the range
		// name containing the rang (3 if none), and, for a fence with a non-"0" ID, the last
		// position label, which holds its own coordinates.
		holder.reportSpinner.setSelection(findReportIndex(fenceInfo.getLRID()));
		holder.rangSpinner.setSelection(findRangIndex(fenceInfo.getRang()));
		holder.positionSpinner.setSelection("0".equals(fenceInfo.getID()) ? 0 : rangLabels.length - 1);
		
		// add listeners
		holder.nameWatcher = new FenceNameWatcher(this, fenceInfo);
		holder.titleEdit.addTextChangedListener(holder.nameWatcher);
		FenceItemSelectedListener itemListener = new FenceItemSelectedListener(this, fenceInfo);
		holder.reportSpinner.setOnItemSelectedListener(itemListener);
		holder.rangSpinner.setOnItemSelectedListener(itemListener);
		holder.positionSpinner.setOnItemSelectedListener(itemListener);
		return convertView;
	}
	
}
