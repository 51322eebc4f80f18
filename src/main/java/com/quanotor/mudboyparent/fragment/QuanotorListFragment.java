/*
 * Shows each child with their current state, plus a header counting totals per state. onResume
 * calls loadQuanotorInfos(true), which fills quanotorItems from the manager controller's response.
 * The controller reports to refreshHandler; on success RefreshHandler reloads with false and
 * redraws the adapter. onActivityCreated must run before any load, because it sets stateNames, the
 * colours and the header text views. Tapping a row opens the details screen, and the state that
 * screen returns is written back into that row.
 */
package com.quanotor.mudboyparent.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.QuanotorClassify;
import com.quanotor.mudboyparent.databeans.QuanotorInfo;
import com.quanotor.mudboyparent.network.QuanotorManagerController;
import com.quanotor.mudboyparent.network.beans.GetQuanotorInfosResponse;
import com.quanotor.mudboyparent.util.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuanotorListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener
{

	private ListView listView;
	SimpleAdapter quanotorAdapter;
	/**
	 * Row last opened by onItemClick; onActivityResult updates its state text when the details
	 * screen returns.
	 */
	private Map<String, String> selectedItem;

	/**
	 * Backing list shared with quanotorAdapter; each entry is a HashMap built in
	 * loadQuanotorInfos, which onItemClick relies on when it casts.
	 */
	private List<Map<String, ?>> quanotorItems = new ArrayList<Map<String, ?>>();

	Button publishButton;

	/**
	 * Static colours are filled in onActivityCreated and read by QuanotorViewBinder. They stay 0
	 * until the first fragment instance reaches that point.
	 */
	static int waitingColor = 0;
	static int defaultColor = 0;
	static int doneColor = 0;
	/**
	 * Indexed by a child's state number: index 0 is the waiting state and index 3 the done state,
	 * matching the sort and count rules.
	 */
	String[] stateNames = null;
	/**
	 * Handles completion messages from QuanotorManagerController and triggers the second,
	 * non-refresh load.
	 */
	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new RefreshHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_quanotor_list, container, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			// Request code 16 matches the one onItemClick passes to startActivityForResult.
			if (requestCode == 16)
			{
				if (selectedItem != null)
				{
					// A missing "state" extra defaults to 0, the waiting state name.
					int content = data.getIntExtra("state", 0);
					selectedItem.put("Des", stateNames[content]);
					quanotorAdapter.notifyDataSetChanged();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		stateNames = getResources().getStringArray(R.array.quanotor_states);
		waitingColor = getActivity().getResources().getColor(R.color.quanotor_state_waiting);
		defaultColor = getActivity().getResources().getColor(R.color.quanotor_state_default);
		doneColor = getActivity().getResources().getColor(R.color.quanotor_state_done);

		View fragmentView = getView();
		listView = (ListView) fragmentView.findViewById(R.id.quanotor_list);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(R.layout.quanotor_list_header, listView, false);
		// Added with isSelectable false; it sits at list position 0, so onItemClick subtracts one.
		listView.addHeaderView(headerView, null, false);

		// Only "Image", "Title" and "Des" are bound to views; the code keys are kept for
		// onItemClick.
		quanotorAdapter = new SimpleAdapter(getActivity(), quanotorItems, R.layout.quanotor_list_item, new String[]
		{ "Image", "Title", "Des" },
				new int[]
				{ R.id.quanotor_head, R.id.quanotor_nickname, R.id.quanotor_state });
		listView.setAdapter(quanotorAdapter);

		listView.setOnItemClickListener(this);
		// The binder loads head images itself and colours the state label by its text.
		quanotorAdapter.setViewBinder(new QuanotorViewBinder(this));

		fragmentView.findViewById(R.id.quanotor_add_btn).setOnClickListener(this);
		publishButton = (Button) fragmentView.findViewById(R.id.quanotor_publish_btn);
		publishButton.setOnClickListener(this);

		// set the header
		totalCountText = (TextView) headerView.findViewById(R.id.total_text);
		activeCountText = (TextView) headerView.findViewById(R.id.active_text);
		doneCountText = (TextView) headerView.findViewById(R.id.done_text);
		otherCountText = (TextView) headerView.findViewById(R.id.leave_text);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Loads on every resume so the list tracks changes made in the screens it launches.
		loadQuanotorInfos(true);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.quanotor_add_btn:
			{
				Intent intent = new Intent("com.quanotor.mudboyparent.infopublishactivity");
				// Type 0 is sent for the add button; the publish button sends 3 for a garden
				// master and 1 otherwise.
				intent.putExtra("publish_type", 0);
				startActivity(intent);
				break;
			}
			case R.id.quanotor_publish_btn:
			{
				Intent intent = new Intent("com.quanotor.mudboyparent.infopublishactivity");
				if (AppPrefs.getInstance().isGardenMaster())
				{
					// ButtonResetTask sets this same label again after a successful reload.
					publishButton.setText(R.string.btn_publish_quanotor);
					intent.putExtra("publish_type", 3);
				}
				else
				{
					intent.putExtra("publish_type", 1);
				}
				startActivity(intent);
				break;
			}
		}
	}

	/**
	 * isRefresh is passed through to the controller; the first call asks for fresh data, and the
	 * call made from RefreshHandler passes false.
	 */
	void loadQuanotorInfos(boolean isRefresh)
	{
		int activeCount = 0;
		int doneCount = 0;

		String name = AppPrefs.getInstance().getUsername();
		GetQuanotorInfosResponse response = QuanotorManagerController.getInstance().getQuanotorInfos(refreshHandler, name,
				isRefresh);
		// On a null response the old rows stay, and so do the header's counts of them.
		if (response != null)
		{
			List<QuanotorClassify> classifys = response.getQuanotorClassifys();

			// Cleared only once a response exists, so a failed call keeps the previous rows.
			quanotorItems.clear();

			// Number of waiting rows at the front; done rows are inserted right after them.
			int waitingBase = 0;
			for (QuanotorClassify classify : classifys)
			{
				List<QuanotorInfo> mudboys = classify.getMudboys();
				for (QuanotorInfo mudboy : mudboys)
				{
					Map<String, String> map = new HashMap<String, String>();
					map.put("Image", mudboy.getChildHeadUrl());
					map.put("Title", mudboy.getChildName());
					map.put("Des", stateNames[mudboy.getCurrentState()]);
					map.put("ChildCode", mudboy.getChildCode());
					map.put("SchoolCode", classify.getSchoolCode() + "");
					map.put("statevalue", mudboy.getCurrentState() + "");

					if (mudboy.getCurrentState() == 0)
					{
						// Each waiting row goes to the very front, so waiting rows end up in
						// reverse arrival order. Example: states 1, 0, 3, 0 give [0b, 0a, 3, 1].
						quanotorItems.add(0, map);
						waitingBase += 1;
					}
					else if (mudboy.getCurrentState() == 3)
					{
						// Inserting at waitingBase places done rows after all waiting rows seen so
						// far, ahead of the other states.
						quanotorItems.add(waitingBase, map);
					}
					else
					{
						quanotorItems.add(map);
					}

					// Counting: state 3 is done, states 1 and 2 are active, and everything else
					// falls into the other count.
					if (mudboy.getCurrentState() == 3)
					{
						doneCount += 1;
					}
					else if (mudboy.getCurrentState() == 1 || mudboy.getCurrentState() == 2)
					{
						activeCount += 1;
					}
				}
			}
		}
		else
		{
			return;
		}

		// update the quanotor count

		totalCountText.setText(quanotorItems.size() + "人");
		activeCountText.setText(activeCount + "人");
		doneCountText.setText(doneCount + "人");
		// Other is what remains. For states 1, 0, 3, 0: total 4, active 1, done 1, other 4-1-1 =
		// 2.
		otherCountText.setText(quanotorItems.size() - activeCount - doneCount + "人");
	}

	// header views
	private TextView totalCountText;
	private TextView activeCountText;
	private TextView doneCountText;
	private TextView otherCountText;

	@Override
	public void onItemClick(AdapterView< ? > parent, View view, int position, long id)
	{
		// Shift by one for the header row; a tap on the header gives -1 and is ignored.
		int pos = position - 1;
		if (pos < 0 || pos >= quanotorItems.size())
		{
			return;
		}
		@SuppressWarnings("unchecked")
		HashMap<String, String> item = (HashMap<String, String>) quanotorItems.get(pos);
		String schoolCode = item.get("SchoolCode");
		String childCode = item.get("ChildCode");
		String nickname = item.get("Title");
		selectedItem = item;

		Intent detailsIntent = new Intent("com.quanotor.mudboyparent.mudboymanager");
		detailsIntent.putExtra("school_code", schoolCode);
		detailsIntent.putExtra("child_code", childCode);
		detailsIntent.putExtra("value_nickname", nickname);

		// Code 16 routes the returned state back through onActivityResult to selectedItem.
		startActivityForResult(detailsIntent, 16);
	}

}
