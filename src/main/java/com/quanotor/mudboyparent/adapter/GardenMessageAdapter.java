/*
 * Lists garden messages, built from JSON in chat text messages or from message lists, and draws
 * each one as a link row, a feedback row with three options, or plain content, plus a grid of its
 * images. Outside garden mode it loads each message's feedback state from FeedbackStore when
 * messages arrive. When a row with state 0 is drawn, it reports state 0x01 for every target code,
 * and a GardenFeedbackThread stores state 1. Clicks reach the GardenItemListener through the small
 * listener classes, which read the package-visible listener, context and network flags.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.db.FeedbackStore;
import com.quanotor.mudboyparent.network.DataRestoreController;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GardenMessageAdapter extends MessageAdapterBase implements AdapterView.OnItemClickListener {
	private Gson gson;
	private final LayoutInflater inflater;
	private ArrayList<GardenMessageInfo> messages;
	private String fullTextLabel;
	private String myAccount;
	/**
	 * Codes the read state is reported for; filled once in the constructor from the current user
	 * info.
	 */
	private String[] targetCodes = new String[0];
	private String childId;
	Context context;
	/**
	 * MODE_GARDEN turns off feedback rows and the state loading and reporting, and it gates the
	 * full-text link.
	 */
	private int mode;
	private static final int MODE_GARDEN = 1;

	
	/**
	 * Maps message UUID to feedback state from FeedbackStore; a state of 0 triggers a report on
	 * draw and is then set to 1.
	 */
	private HashMap<String, Integer> feedbackStates = new HashMap<String, Integer>();
	private ArrayList<String> pendingUuids = new ArrayList<String>();
	/**
	 * Shared with GardenFeedbackThread: the first thread pings the server and sets both flags, and
	 * later threads reuse the result.
	 */
	boolean networkAvailable = false;
	boolean networkChecked = false;
	
	private int imageSize;
	private int imageSpacing;
	GardenItemListener listener;
	// sort 
	int sortType;

	public GardenMessageAdapter(Context context, int screenWidth, String targetChildId, int gardenMode, GardenItemListener adapterListener) {
		inflater = LayoutInflater.from(context);
		messages = new ArrayList<GardenMessageInfo>();
		gson = DataRestoreController.getGson();
		this.context = context;
		// Four images fit across the screen; for example, a width of 1080 gives 270-pixel square
		// cells.
		imageSize = screenWidth / 4;
		childId = targetChildId;
		mode = gardenMode;
		listener = adapterListener;
		imageSpacing = context.getResources().getDimensionPixelSize(R.dimen.message_gridview_spacing);
		fullTextLabel = context.getResources().getString(R.string.message_full_text_label);

		myAccount = com.quanotor.mudboyparent.util.AppPrefs.getInstance().getUsername();
    	UserInfoResponse userInfoResponse = UserInfoController.getInstance().getUserInfo();
    	// targetCodes stays empty when there is no user info or no bindings.
    	if (userInfoResponse != null && userInfoResponse.getBindInfo() != null
    			&& userInfoResponse.getBindInfo().size() > 0) {
    		// A non-parent whose identity low byte is above 0x10, such as 0x21, counts as a
    		// manager. A manager reports for itself and for bound children whose identity has zero
    		// in bits 4 to 7, so 0x05 is kept and 0x15 is skipped. A non-manager reports only for
    		// its own account.
    		boolean isParent = UserInfoController.getInstance().isParent();
    		if (!isParent) {
    			boolean isManager = (userInfoResponse.getMyIdentity() & 0xFF) > 0x10;
        		if (!isManager) {
        			targetCodes = new String[1];
            		targetCodes[0] = myAccount;
        		} else {
        			targetCodes = new String[userInfoResponse.getBindInfo().size() + 1];
            		targetCodes[0] = myAccount;
            		int index = 1;
            		for (MultiChildInfo childInfo : userInfoResponse.getBindInfo()) {
            			if ((childInfo.getIdentity() & 0xF0) == 0) {
            				targetCodes[index] = childInfo.getChildCode();
                			index++;
            			}
            		}
        		}
    		} else {
    			// isParent is true here, so getRuleInfos gets false, and the children's codes fill
    			// targetCodes in list order.
    			List<MultiChildInfo> childrenList = userInfoResponse.getRuleInfos(!isParent);
    			if (childrenList != null) {
    				targetCodes = new String[childrenList.size()];
    	    		int index = 0;
    	    		for (MultiChildInfo childInfo : childrenList) {
    	    			targetCodes[index] = childInfo.getChildCode();
    	    			index++;
    	    		}
    			}
    		}
    	}
	}
	
	/**
	 * Skipped in garden mode and for an empty list. States are stored only when the store returns
	 * exactly one per UUID, in the same order; otherwise the map is left unchanged.
	 */
	private void loadFeedbackStates(ArrayList<String> uuidList) {
		if (mode != MODE_GARDEN && uuidList.size() > 0) {
			FeedbackStore.open(context);
			int[] stateValues = FeedbackStore.loadStates(uuidList);
			if (stateValues.length == uuidList.size()) {
				for (int index = 0; index < uuidList.size(); index++) {
					feedbackStates.put(uuidList.get(index), stateValues[index]);
				}
			}
		}
	}

	@Override
	public final void sortByTopicType(int topicType) {
		sortType = topicType;
		// sortType must be set before sorting, since the comparator reads it from this adapter.
		Collections.sort(messages, new TopicTypeComparator(this));
		notifyDataSetChanged();
	}

	@Override
	public final void addMessages(List<EMMessage> emList) {
		// Every parsed message is inserted at the old end index, so a batch lands after the
		// existing rows in reverse order. With 3 rows and batch [a, b], a goes to index 3, then b
		// goes to 3 and pushes a to 4. Each message body must be a TextMessageBody.
		int messageCount = messages.size();
		pendingUuids.clear();
		for (EMMessage emMessage : emList) {
			TextMessageBody textBody = (TextMessageBody) emMessage.getBody();
			String messageString = textBody.getMessage();
			GardenMessageInfo messageInfo = null;
			try {
				// Text that fails to parse is dropped and gets no row.
				messageInfo = gson.fromJson(messageString, GardenMessageInfo.class);
			} catch (Exception e) {
			}

			if (messageInfo != null) {
				// A missing topic type becomes "0", because hasHighPriority and
				// TopicTypeComparator parse it with Integer.valueOf.
				if (messageInfo.getTopicType() == null)
					messageInfo.setTopicType("0");
				messages.add(messageCount, messageInfo);
				if (!TextUtils.isEmpty(messageInfo.getUUID()))
					pendingUuids.add(messageInfo.getUUID());
			}
		}
		loadFeedbackStates(pendingUuids);
		notifyDataSetChanged();
	}
	
	/**
	 * True when any message's topic type is 16 or more, for example "16".
	 */
	public final boolean hasHighPriority() {
		for (GardenMessageInfo message : messages) {
			if (Integer.valueOf(message.getTopicType()) >= 16)
				return true;
		}
		return false;
	}

	@Override
	public final void setMessages(List<GardenMessageInfo> remoteMessages) {
		// Appends to the current rows, and only the new messages' UUIDs are looked up.
		messages.addAll(remoteMessages);
		pendingUuids.clear();
		for (GardenMessageInfo messageInfo : remoteMessages) {
			if (!TextUtils.isEmpty(messageInfo.getUUID()))
				pendingUuids.add(messageInfo.getUUID());
		}
		loadFeedbackStates(pendingUuids);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GardenMessageInfo messageInfo = (GardenMessageInfo) getItem(position);
		// The audio field picks the row shape: "3" gives a link row, "4" a feedback row, and
		// anything else plain content.
		boolean isLinkRow = messageInfo.getAudio() != null && "3".equals(messageInfo.getAudio());
		boolean hasFeedback = messageInfo.getAudio() != null && "4".equals(messageInfo.getAudio());
		GardenViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_message_garden, parent, false);
			holder = new GardenViewHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.message_title_util);
			holder.timeView = (TextView)convertView.findViewById(R.id.message_time_util);
			holder.imageGrid = (GridView)convertView.findViewById(R.id.message_imagelist_grid);
			holder.contentView = (TextView)convertView.findViewById(R.id.message_content_util);
			holder.linkView = (TextView)convertView.findViewById(R.id.message_link_view);
			holder.feedbackRow = convertView.findViewById(R.id.message_feedback_row);
			holder.feedbackButton = (Button)convertView.findViewById(R.id.message_feedback_button);
			holder.option0Radio = (RadioButton)convertView.findViewById(R.id.message_opt0_radio);
			holder.option1Radio = (RadioButton)convertView.findViewById(R.id.message_opt1_radio);
			holder.option2Radio = (RadioButton)convertView.findViewById(R.id.message_opt2_radio);
			holder.expandView = (TextView)convertView.findViewById(R.id.message_fulltext_view);
			convertView.setTag(holder);
		} else {
			holder = (GardenViewHolder)convertView.getTag();
		}
		
		// title
		holder.titleView.setVisibility(View.VISIBLE);
		holder.titleView.setText(messageInfo.getTitle());
		
		// time or expand
		holder.timeView.setVisibility(View.VISIBLE);
		holder.timeView.setText(DateFormatUtils.formatFriendlyTime(messageInfo.getTime(), context, false));
		// handle expand
		if (mode == MODE_GARDEN && !hasFeedback && !TextUtils.isEmpty(messageInfo.getUUID())
				&& messageInfo.getTime() > 1446508800000L) {
			holder.expandView.setVisibility(View.VISIBLE);
			holder.timeView.setVisibility(View.GONE);
			holder.expandView.setText(Html.fromHtml("<u>" + fullTextLabel + "</u>"));
			holder.expandView.setOnClickListener(new GardenMessageClickListener(this, messageInfo));
		} else {
			holder.expandView.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.VISIBLE);
		}
		// no feedback row in garden mode
		if (mode == MODE_GARDEN && hasFeedback)
			hasFeedback = false;
		
		// image, feedback, or content
		if (isLinkRow) {
			holder.linkView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
			holder.feedbackRow.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(messageInfo.getContent())) {
				holder.linkView.setText(messageInfo.getContent());
			} else if (messageInfo.getImageList() != null && messageInfo.getImageList().size() > 0) {
				holder.linkView.setText(messageInfo.getImageList().get(0));
			}
			// handle click
			holder.linkView.setOnClickListener(new GardenImageClickListener(this, messageInfo));
		} else if (hasFeedback) {
			holder.linkView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.feedbackRow.setVisibility(View.VISIBLE);
			// apply feedback state
			//  0xFF: no feedback given yet; 0, 1, 2: the chosen option
			int stateValue = com.quanotor.mudboyparent.util.AppPrefs.getInstance().getIdentityForKey(messageInfo.getUUID());
			// Feedback answers come from AppPrefs keyed by UUID, not from the feedbackStates map.
			switch (stateValue) {
			case 0:
				holder.option0Radio.setChecked(true);
				break;
			case 1:
				holder.option1Radio.setChecked(true);
				break;
			case 2:
				holder.option2Radio.setChecked(true);
				break;
			default:
				// no answer yet: a recycled row's choice for another message is cleared
				((RadioGroup) holder.option0Radio.getParent()).clearCheck();
				break;
			}
			// Any stored answer locks the button as complete; only a message without one gets a
			// commit listener bound to this row's radios.
			if (stateValue != 0xFF) {
				holder.feedbackButton.setEnabled(false);
				holder.feedbackButton.setText(R.string.message_feedback_complete);
			} else {
				holder.feedbackButton.setEnabled(true);
				holder.feedbackButton.setText(R.string.message_feedback_commit);
				holder.feedbackButton.setOnClickListener(new GardenFeedbackClickListener(this, holder, messageInfo));
			}
			// content
			holder.contentView.setText(messageInfo.getContent());
		} else {
			holder.linkView.setVisibility(View.GONE);
			holder.feedbackRow.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(messageInfo.getContent());
		}
		
		// image list
		if (!isLinkRow && messageInfo.getImageList() != null && messageInfo.getImageList().size() > 0) {
			holder.imageGrid.setVisibility(View.VISIBLE);

			GridView gridView = holder.imageGrid;
			int columnCount = messageInfo.getImageList().size();
			// The grid is as wide as all the images plus the gaps between them: 3 images of 270
			// with 10-pixel spacing give 3*270 + 10*2 = 830 wide by 270 high.
			gridView.setLayoutParams(new LinearLayout.LayoutParams(imageSize * columnCount + imageSpacing
					* (columnCount - 1), imageSize));
			gridView.setColumnWidth(imageSize);
			gridView.setStretchMode(GridView.NO_STRETCH);
			gridView.setNumColumns(columnCount);

			// getImageList must return an ArrayList, as it is cast here.
			ImageAdapter imageAdapter = new ImageAdapter(context, (ArrayList<String>) messageInfo.getImageList(), imageSize);
			holder.imageGrid.setAdapter(imageAdapter);
			holder.imageGrid.setOnItemClickListener(this);
			// The row position is kept on the grid so that onItemClick can find the message.
			holder.imageGrid.setTag(position);
		} else {
			holder.imageGrid.setVisibility(View.GONE);
		}
		
		// trigger feedback
		int feedbackState = -1;
		if (feedbackStates.get(messageInfo.getUUID()) != null) {
			feedbackState = feedbackStates.get(messageInfo.getUUID());
		}
		if (feedbackState == 0 && mode != MODE_GARDEN) {
			// The state is set to 1 before the reports go out, so drawing the row again does not
			// send them a second time.
			feedbackStates.put(messageInfo.getUUID(), 1);
			for (String code : targetCodes) {
				InfoManagerController.getInstance().infoFeedbackState(messageInfo.getUUID(), code, myAccount, 0x01);
			}
			new GardenFeedbackThread(this, "insert", messageInfo).start();
		}

		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// position is the tapped image's index in the grid, and the grid tag gives the message's
		// row.
		GardenMessageInfo messageInfo = (GardenMessageInfo)getItem((Integer) adapterView.getTag());
		
		if (listener != null) {
			listener.onMessageClick(messageInfo, position);
		}
	}
}
