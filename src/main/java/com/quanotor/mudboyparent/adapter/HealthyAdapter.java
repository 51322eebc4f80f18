/*
 * Lists daily health reports that share one avatar and one description. The constructor parses the
 * XML table into stateItems, one label and three state texts per category, and reads the colors.
 * getView binds each report's date, description, avatar, overall badge, teacher note and eight
 * category lines. bindStateText builds each category line from the report's state and the
 * HealthyItem for that type number. setDescription replaces the shared text and redraws every row.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.DateFormatUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class HealthyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Both spans are reused for every styled line: titleStyle colors the label and textStyle the
	 * state text.
	 */
	private ForegroundColorSpan titleStyle, textStyle;
	private ArrayList<QuanotorHealthyInfo> healthyInfos;
	private String avatarUrl;
	/**
	 * Indexed directly by the type numbers 1 to 8 in bindStateText, so it needs at least nine
	 * entries, in the order of the healtyitem tags in the XML.
	 */
	private ArrayList<HealthyItem> stateItems = new ArrayList<HealthyItem>();
	private String description;
	/**
	 * Static, so every instance shares these colors and the latest constructor call sets them.
	 */
	private static int alertColor = 0;
	private static int completedColor = 0;
	private static int pendingColor = 0;

	public HealthyAdapter(Context context,
			ArrayList<QuanotorHealthyInfo> healthyInfos, String avatarUrl) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.healthyInfos = healthyInfos;
		this.avatarUrl = avatarUrl;
		loadHealthyItems(context);

		int titleColor = context.getResources().getColor(
				R.color.healthy_status_title_color);
		int textColor = context.getResources().getColor(
				R.color.common_title_color);
		textStyle = new ForegroundColorSpan(textColor);
		titleStyle = new ForegroundColorSpan(titleColor);
		alertColor = context.getResources().getColor(
				R.color.park_dayoff_text_color);
		completedColor = context.getResources().getColor(
				R.color.common_bar_title_color);
		pendingColor = context.getResources().getColor(
				R.color.park_dayoff_text_color);
	}

	/**
	 * Reads every event of R.xml.healty_manager_table and adds a HealthyItem for each start tag
	 * whose name ends in "healtyitem". Any exception is caught and ignored, so a bad table leaves
	 * only the items read before the error, and the parser is closed either way.
	 */
	private void loadHealthyItems(Context context) {
		Resources res = context.getResources();
		XmlResourceParser parser = null;
		try {
			parser = res.getXml(R.xml.healty_manager_table);
			// The END_TAG and TEXT branches do nothing; only next() at the bottom moves to the
			// following event.
			while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlResourceParser.START_TAG) {
					if (parser.getName().endsWith("healtyitem")) {
						// Attributes are read by position, not by name. Position 6 is the label, 1
						// the drawable name, 2 to 4 the three state texts and 5 the note, so the
						// XML must keep that order.
						String label = parser.getAttributeValue(6);
						String icon = parser.getAttributeValue(1);
						String normal = parser.getAttributeValue(2);
						String mild = parser.getAttributeValue(3);
						String severe = parser.getAttributeValue(4);
						String note = parser.getAttributeValue(5);

						// An icon name with no matching drawable field gives id 0.
						HealthyItem stateItem = new HealthyItem(label,
								getDrawableId(icon), normal, mild, severe,
								note);
						stateItems.add(stateItem);
					}
				} else if (parser.getEventType() == XmlResourceParser.END_TAG) {
				} else if (parser.getEventType() == XmlPullParser.TEXT) {
				}
				parser.next();
			}
		} catch (XmlPullParserException e) {
		} catch (Exception e) {
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
	}

	/**
	 * Shows title then text as one string with two color spans. text must also be non-null, since
	 * its length sets the end of the second span.
	 */
	private void setStyledText(TextView textView, String title,
			String text) {
		// title must not be null. Example: "Temp:" + "ok" gives "Temp:ok"; the first span
		// covers 0..5 and the second covers 5..7.
		StringBuilder builder = new StringBuilder(title);
		String styledText = builder.append(text).toString();

		SpannableString spannableString = new SpannableString(styledText);
		spannableString.setSpan(titleStyle, 0, title.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannableString.setSpan(textStyle, title.length(),
				title.length() + text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText(spannableString);
	}

	/**
	 * Picks the report state for type 1 to 8 in this order: getTemperatureState, getSiestaState,
	 * getBreakfastState, getLunchState, getSnackState, getDrinkState, getMoodState, getShitState.
	 * It then writes the label and state text of stateItems.get(type) into textView, and any other
	 * type keeps state 0. State 0 always uses spans. State 1 uses spans only for type 8, and every
	 * other case uses alertColor.
	 */
	private void bindStateText(QuanotorHealthyInfo stateInfo, TextView textView,
			int type) {
		int itemState = 0;
		switch (type) {
		case 1:
			itemState = stateInfo.getTemperatureState();
			break;
		case 2:
			itemState = stateInfo.getSiestaState();
			break;
		case 3:
			itemState = stateInfo.getBreakfastState();
			break;
		case 4:
			itemState = stateInfo.getLunchState();
			break;
		case 5:
			itemState = stateInfo.getSnackState();
			break;
		case 6:
			itemState = stateInfo.getDrinkState();
			break;
		case 7:
			itemState = stateInfo.getMoodState();
			break;
		case 8:
			itemState = stateInfo.getShitState();
			break;
		}
		String stateText = "";
		// State 0 picks normalText, 1 picks mildText, and any other value picks severeText.
		if (itemState == 0) {
			stateText = stateItems.get(type).normalText;
		} else if (itemState == 1) {
			stateText = stateItems.get(type).mildText;
		} else {
			stateText = stateItems.get(type).severeText;
		}
		// Example: type 8 with state 1 gets the two-color spans, while type 3 with state 1 becomes
		// one plain string in alertColor.
		if (itemState == 0) {
			setStyledText(textView, stateItems.get(type).title, stateText);
		} else if (itemState == 1) {
			if (type == 8) {
				setStyledText(textView, stateItems.get(type).title, stateText);
			} else {
				// setTextColor colors the whole view. If a recycled row later takes the span path,
				// the two spans cover every character, so this color does not show.
				textView.setTextColor(alertColor);
				textView.setText(stateItems.get(type).title + stateText);
			}
		} else {
			textView.setTextColor(alertColor);
			textView.setText(stateItems.get(type).title + stateText);
		}
	}

	/**
	 * Reads the static int field of R.drawable with that name through reflection. Any failure,
	 * including an unknown or null name, returns 0.
	 */
	private static int getDrawableId(String fieldName) {
		int drawableId = 0;
		try {
			Field field = R.drawable.class.getDeclaredField(fieldName);
			drawableId = field.getInt(null);
		} catch (Exception e) {
			drawableId = 0;
		}
		return drawableId;
	}
	
	/**
	 * One description is shown on every row, so a change redraws the whole list.
	 */
	public final void setDescription(String description) {
		this.description = description;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return healthyInfos.size();
	}

	@Override
	public final Object getItem(int position) {
		return healthyInfos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a row and fills a HealthyViewHolder only when convertView is null. It then sets
	 * each bound view on every call, so recycled rows show the current report.
	 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		QuanotorHealthyInfo healthyInfo = (QuanotorHealthyInfo) getItem(position);
		HealthyViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_healty_display,
					parent, false);

			viewHolder = new HealthyViewHolder();
			viewHolder.dateText = (TextView) convertView
					.findViewById(R.id.tvmudboy_todays_date);
			viewHolder.descriptionText = (TextView) convertView
					.findViewById(R.id.llayout_service_description);
			viewHolder.avatarImage=(ImageView)convertView.findViewById(R.id.ivhealth_parent_logo);
			viewHolder.teacherDescText = (TextView) convertView
					.findViewById(R.id.tvko_baby_temperature);
			viewHolder.overallStateText = (TextView) convertView
					.findViewById(R.id.llayoutteacher_service_description);
			viewHolder.breakfastText = (TextView) convertView.findViewById(R.id.morning);
			viewHolder.temperatureText = (TextView) convertView.findViewById(R.id.tiwen);
			viewHolder.lunchText = (TextView) convertView.findViewById(R.id.lunch);
			viewHolder.siestaText = (TextView) convertView.findViewById(R.id.siest);
			viewHolder.snackText = (TextView) convertView.findViewById(R.id.dessert);
			viewHolder.moodText = (TextView) convertView.findViewById(R.id.baby_mood);
			viewHolder.drinkText = (TextView) convertView.findViewById(R.id.fire);
			viewHolder.stoolText = (TextView) convertView.findViewById(R.id.shiting);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HealthyViewHolder) convertView.getTag();
		}

		// 设置日期
		String todayTime = DateFormatUtils.formatFriendlyTime(healthyInfo.getTime(), context, true);
		viewHolder.dateText.setText(todayTime);

		// 描述信息
		viewHolder.descriptionText.setText(description);

		// 头像图标
		ImageLoader.loadImage(context,
				UploadTask.toThumbnailUrl(avatarUrl),
				R.drawable.default_child_avatar, viewHolder.avatarImage, null);
		
		//整体状态
		if (healthyInfo.getOverallState() == 0) {
			// State 0 shows the normal text, shape and completedColor; the else branch shows the
			// abnormal text, shape and pendingColor.
			viewHolder.overallStateText.setText(R.string.healthy_normal);
			viewHolder.overallStateText.setBackgroundResource(R.drawable.quanotor_enter_shape);
			viewHolder.overallStateText.setTextColor(completedColor);
		} else {
			viewHolder.overallStateText.setText(R.string.healthy_abnormal);
			viewHolder.overallStateText.setBackgroundResource(R.drawable.quanotor_dayoff_shape);
			viewHolder.overallStateText.setTextColor(pendingColor);
		}
		
		//老师描述
		if (TextUtils.isEmpty(healthyInfo.getDescription())) {
			viewHolder.teacherDescText.setVisibility(View.GONE);
		}else{
			viewHolder.teacherDescText.setVisibility(View.VISIBLE);
			viewHolder.teacherDescText.setText(healthyInfo.getDescription());
		}
		
		//早餐
		bindStateText(healthyInfo, viewHolder.breakfastText, 3);

		// 体温
		bindStateText(healthyInfo, viewHolder.temperatureText, 1);

		// 午餐
		bindStateText(healthyInfo, viewHolder.lunchText, 4);

		// 午睡
		bindStateText(healthyInfo, viewHolder.siestaText, 2);

		// 点心
		bindStateText(healthyInfo, viewHolder.snackText, 5);

		// 宝宝情绪
		bindStateText(healthyInfo, viewHolder.moodText, 7);

		//喝水
		bindStateText(healthyInfo, viewHolder.drinkText, 6);

		//拉屎
		bindStateText(healthyInfo, viewHolder.stoolText, 8);

		if (position == 0) {
			healthyInfo.getBreakfastState();
		}
		return convertView;
	}

}
