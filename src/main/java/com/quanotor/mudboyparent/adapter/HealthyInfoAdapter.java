/*
 * Current states are kept in stateValues, whose indices match row positions. They are refilled
 * from a GetHealthyInfoResponse at construction and in refreshHealthy. A radio choice only takes
 * effect once setCheckedPosition has named the target row; onCheckedChanged then updates that slot
 * and tells the HealthyCheckListener whether any state from index 1 on is 2 or more. getView turns
 * each stored value back into a checked button, a state label and a colour.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;
import com.quanotor.mudboyparent.network.QuanotorManagerController;
import com.quanotor.mudboyparent.network.beans.GetHealthyInfoResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * One row per item in R.xml.healty_manager_table. Each radio choice is written into stateValues and sent
 * to QuanotorManagerController.
 */
public final class HealthyInfoAdapter extends BaseAdapter implements RadioGroup.OnCheckedChangeListener {
	/**
	 * -1 means no row is targeted, and onCheckedChanged then ignores every change.
	 */
	private int checkedPosition = -1;
	private HealthyCheckListener listener;
	private ArrayList<HealthyItem> healthyItems;
	private LayoutInflater inflater;
	/**
	 * Null until a non-null response arrives; getView and onCheckedChanged both treat null as no
	 * data.
	 */
	int[] stateValues;
	String description;
	/**
	 * Static, so each new adapter overwrites the colours used by every instance.
	 */
	private static int normalColor, highlightColor;

	public HealthyInfoAdapter(Context context, HealthyCheckListener listener) {
		stateValues = null;
		healthyItems = new ArrayList<HealthyItem>();
		inflater = LayoutInflater.from(context);
		this.listener = listener;
		loadHealthyItems(context);
		setHealthyInfo(QuanotorManagerController.getInstance().getHealthyInfo());
		normalColor = context.getResources().getColor(R.color.green);
		highlightColor = context.getResources().getColor(R.color.pink);
	}

	/**
	 * Looks the name up as a static field of R.drawable by reflection; any failure, such as an
	 * unknown or null name, yields 0.
	 */
	private static int getResourceId(String name) {
		int drawableId = 0;

		try {
			Field field = R.drawable.class.getDeclaredField(name);
			drawableId = field.getInt(null);
		} catch (Exception e) {
			// Unknown names resolve to 0.
		}

		return drawableId;
	}

	/**
	 * Walks the pull parser event by event. Attributes are read by index, so each healtyitem must
	 * list title, icon, normal, mild, severe and note in that order.
	 */
	private void loadHealthyItems(Context context) {
		Resources res = context.getResources();
		XmlResourceParser xml = null;
		try {
			xml = res.getXml(R.xml.healty_manager_table);
			while (xml.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (xml.getEventType() == XmlResourceParser.START_TAG) {
					if (xml.getName().endsWith("healtyitem")) {
						String title = xml.getAttributeValue(0);
						String icon = xml.getAttributeValue(1);
						String normal = xml.getAttributeValue(2);
						String mild = xml.getAttributeValue(3);
						String severe = xml.getAttributeValue(4);
						String note = xml.getAttributeValue(5);

						HealthyItem item = new HealthyItem(title, getResourceId(icon), normal, mild, severe, note);
						healthyItems.add(item);
					}
				}
				xml.next();
			}
		} catch (XmlPullParserException e) {
		} catch (Exception e) {
		} finally {
			if (xml != null) {
				xml.close();
			}
		}
	}

	private void setHealthyInfo(GetHealthyInfoResponse response) {
		if (response != null) {
			if (stateValues == null) {
				// Ten slots; the array is created once and later responses overwrite it in place.
				stateValues = new int[10];
			}
			QuanotorHealthyInfo info = response.getQuanotorHealthyInfo();
			// Row order differs from getter order: index 2 holds siesta, and breakfast through
			// drink fill indices 3 to 6.
			stateValues[0] = info.getEnterState();
			stateValues[1] = info.getTemperatureState();
			stateValues[3] = info.getBreakfastState();
			stateValues[4] = info.getLunchState();
			stateValues[5] = info.getSnackState();
			stateValues[6] = info.getDrinkState();
			stateValues[2] = info.getSiestaState();
			stateValues[7] = info.getMoodState();
			stateValues[8] = info.getShitState();
			stateValues[9] = info.getOverallState();
			description = info.getDescription();
		}

	}

	public void setCheckedPosition(int position) {
		checkedPosition = position;
	}

	public void refreshHealthy(GetHealthyInfoResponse response) {
		setHealthyInfo(response);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return healthyItems.size();
	}

	@Override
	public Object getItem(int position) {
		return healthyItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HealthyItem item = (HealthyItem) getItem(position);
		HealthyInfoViewHolder viewHolder = null;
		// Only slots 0 to 8 feed rows; a row at index 9 or later, or any row before data arrives,
		// shows 0.
		int state = 0;
		if (stateValues != null && position < 9) {
			state = stateValues[position];
		}
		if (position == 0) {
			// Row 0 stores severe as 3 (see onCheckedChanged) and shows a stored 2 as mild, while
			// 3 still falls through to severe.
			state = (state == 2) ? 1 : state;
		}

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_healthyinfo2, parent, false);
			viewHolder = new HealthyInfoViewHolder();
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.hitem_icon);
			viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.hitem_arrow);

			viewHolder.title = (TextView) convertView.findViewById(R.id.hitem_title);
			viewHolder.state = (TextView) convertView.findViewById(R.id.hitem_state);

			// RadioGroup and its buttons.
			viewHolder.normalButton = (RadioButton) convertView.findViewById(R.id.hnormal);
			viewHolder.severeButton = (RadioButton) convertView.findViewById(R.id.hsevere);
			viewHolder.mildButton = (RadioButton) convertView.findViewById(R.id.hmild);
			viewHolder.noteButton = (RadioButton) convertView.findViewById(R.id.hspecial);
			viewHolder.stateGroup = (RadioGroup) convertView.findViewById(R.id.hstategroup);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HealthyInfoViewHolder) convertView.getTag();
		}
		// Set on every bind because rows are recycled, after the setChecked calls below, so that a
		// recycled row's choice is not written into the selected row.
		viewHolder.stateGroup.setOnCheckedChangeListener(null);

		if (TextUtils.isEmpty(item.noteText)) {
			viewHolder.noteButton.setVisibility(View.GONE);
		} else {
			viewHolder.noteButton.setVisibility(View.VISIBLE);
			viewHolder.noteButton.setText(item.noteText);
		}

		// Set normal/severe/mild text for radiobutton.
		viewHolder.normalButton.setText(item.normalText);
		viewHolder.severeButton.setText(item.severeText);
		viewHolder.mildButton.setText(item.mildText);

		if (state == 0) {
			viewHolder.normalButton.setChecked(true);
		} else if (state == 1) {
			viewHolder.mildButton.setChecked(true);
		} else {
			viewHolder.severeButton.setChecked(true);
		}
		// Re-attaching only after the setChecked calls keeps those programmatic checks from
		// reaching onCheckedChanged.
		viewHolder.stateGroup.setOnCheckedChangeListener(this);

		// Set state text.
		if (stateValues != null) {
			// State 0 takes the normal text, 1 the mild text and any value of 2 or more the severe
			// text, so row 0's stored 3 reads as severe.
			viewHolder.state
					.setText((state == 0) ? viewHolder.normalButton.getText() : (state >= 2 ? viewHolder.severeButton
							.getText() : (state == 1 ? viewHolder.mildButton.getText() : "")));
		}

		// Set state text color.
		if (state == 0) {
			viewHolder.state.setTextColor(normalColor);
			if (position == 0) {
				viewHolder.state.setTextColor(highlightColor);
			}
		} else if (state == 1) {
			if(position == 8){
				viewHolder.state.setTextColor(normalColor);
			}else if(position == 0){
				viewHolder.state.setTextColor(normalColor);
			}else{
				viewHolder.state.setTextColor(highlightColor);
			}
		} else {
			viewHolder.state.setTextColor(highlightColor);
		}

		viewHolder.icon.setImageResource(item.iconRes);
		viewHolder.title.setText(item.title);

		return convertView;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (stateValues == null) {
			return;
		}
		if (checkedPosition == -1) {
			// No row is selected.
			return;
		}
		// The note button counts as normal, and an unknown id also leaves 0.
		int newState = 0;
		switch (checkedId) {
		case R.id.hnormal:
			newState = 0;
			break;
		case R.id.hsevere:
			newState = 2;
			break;
		case R.id.hmild:
			newState = 1;
			break;
		case R.id.hspecial:
			newState = 0;
			break;
		}
		// For example, checking severe on row 0 stores 3 rather than 2.
		if (checkedPosition == 0 && newState == 2) {
			newState = 3;
		}
		// The controller is only called when the value really changes, so re-checking the same
		// button sends nothing.
		if (stateValues[checkedPosition] != newState) {
			stateValues[checkedPosition] = newState;
			QuanotorManagerController.getInstance().updateHealthyInfo(newState, checkedPosition);
			notifyDataSetChanged();
		}
		boolean haveAbnormal = false;
		notifyDataSetChanged();
		if (listener != null) {
			// Index 0 is skipped, so row 0's value never makes the result true; for example,
			// states {3,0,1,...} give false and {0,2,...} give true.
			for (int i = 1; i < stateValues.length; i++) {
				if (stateValues[i] >= 2) {
					haveAbnormal = true;
					break;
				}
			}
			listener.onAbnormalStateChanged(haveAbnormal);
		}
	}

}
