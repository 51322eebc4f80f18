/*
 * Binds each user in the shown list to a row with avatar, name, the last message of that user's
 * chat conversation, its time and an unread badge. contactList is the same list object the
 * ArrayAdapter shows. contactsCopy is a separate list that notifyDataSetChanged refills from
 * contactList unless notifyByFilter is set. getFilter builds one ContactFilter over contactsCopy,
 * and addMatchingUser lets a filter gather users by name without duplicates.
 */
package com.quanotor.mudboyparent.easemob.chatlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.easemob.MessageFormatter;
import com.quanotor.mudboyparent.easemob.SmileUtils;
import com.quanotor.mudboyparent.search.ContactSearcher;
import com.quanotor.mudboyparent.views.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows contacts in one flat list, each with its last message and unread count. The filter narrows
 * contactList, the list shown, to the matches; contactsCopy keeps every contact to search in and to
 * restore when the search text is cleared.
 */
public final class ContactAdapter extends ArrayAdapter<User> {
	/**
	 * This is the same object the ArrayAdapter shows, so changing it and then calling
	 * notifyDataSetChanged changes the rows.
	 */
	List<User> contactList;
	/**
	 * The list is refilled in place and never reassigned after construction, so the filter built
	 * once in getFilter keeps seeing its current contents.
	 */
	List<User> contactsCopy;
	ContactSearcher searcher;
	/**
	 * True while the filter publishes its results, so that contactsCopy keeps every contact.
	 */
	boolean notifyByFilter;
	ContactActionListener listener;
	private final LayoutInflater inflater;
	private final int resource;
	/**
	 * It is made on the first getFilter call and then reused.
	 */
	private ContactFilter filter;

	/**
	 * contacts is kept as given, not copied, while contactsCopy starts as a snapshot of it.
	 */
	public ContactAdapter(Context context, int resource, List<User> contacts, ContactActionListener listener) {
		super(context, resource, contacts);
		this.resource = resource;
		this.contactList = contacts;
		this.contactsCopy = new ArrayList<User>(contacts);
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	public void setSearcher(ContactSearcher searcher) {
		this.searcher = searcher;
	}

	/**
	 * Sums unread counts over the contacts shown.
	 */
	public int getUnreadCount(boolean isVisible) {
		int count = 0;
		for (User user : contactList) {
			// Each contact's conversation is looked up by user name; an empty list gives 0.
			count += EMChatManager.getInstance().getConversation(user.getUsername()).getUnreadMsgCount();
		}
		return count;
	}

	public User getUser(int position) {
		return getItem(position);
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ContactFilter(this, contactsCopy);
		}
		return filter;
	}

	@Override
	public void notifyDataSetChanged() {
		// While the filter publishes, contactList holds only the matches. With 10 contacts and 3
		// matching, refilling here would shrink the copy to 3, and clearing the search could then
		// bring back only those 3.
		if (!notifyByFilter) {
			contactsCopy.clear();
			contactsCopy.addAll(contactList);
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Adds to results each contact with that user name, unless results has one already.
	 */
	static void addMatchingUser(ContactAdapter owner, List<User> contacts, List results, String username) {
		// A null or empty name adds nothing.
		if (TextUtils.isEmpty(username)) {
			return;
		}
		// results must hold only User objects, since each one is cast.
		for (Object o : results) {
			if (username.equals(((User) o).getUsername())) {
				return;
			}
		}
		// Every contact with that name is added, so two contacts that share a name both go in.
		for (User user : contacts) {
			if (username.equals(user.getUsername())) {
				results.add(user);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		// Views are found once per inflated row and kept as its tag; recycled rows reuse them.
		if (convertView == null) {
			convertView = inflater.inflate(resource, parent, false);
			holder = new ContactViewHolder();
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
			holder.unreadBadge = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.lastMessageView = (TextView) convertView.findViewById(R.id.message);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		User contact = getItem(position);
		String username = contact.getUsername();
		holder.nameView.setText(contact.getDisplayName());
		ImageLoader.loadAvatar(getContext(), username, holder.avatar);
		// The listener is set on every bind, so a recycled row's avatar acts for its current
		// contact.
		holder.avatar.setOnClickListener(new ContactAdapterClickListener(this, username));
		EMConversation conversation = EMChatManager.getInstance().getConversation(username);
		// Both branches set the message text and the time's visibility, so a recycled row does not
		// keep the previous contact's message.
		if (conversation.getMsgCount() != 0) {
			EMMessage lastMessage = conversation.getLastMessage();
			String systemMsg = MessageFormatter.getSystemMessage(username, lastMessage);
			holder.lastMessageView.setText(systemMsg != null ? systemMsg : SmileUtils.getSmiledText(getContext(),
					MessageFormatter.getMessageDigest(lastMessage, getContext())), TextView.BufferType.SPANNABLE);
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
		} else {
			holder.lastMessageView.setText("");
			holder.timeView.setVisibility(View.GONE);
		}
		int unread = conversation.getUnreadMsgCount();
		holder.unreadBadge.setText(String.valueOf(unread));
		// INVISIBLE keeps the badge's space in the layout when there is nothing unread.
		holder.unreadBadge.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
