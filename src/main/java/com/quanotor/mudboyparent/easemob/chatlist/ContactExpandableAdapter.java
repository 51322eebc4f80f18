package com.quanotor.mudboyparent.easemob.chatlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.ParentClassify;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.easemob.MessageFormatter;
import com.quanotor.mudboyparent.easemob.SmileUtils;
import com.quanotor.mudboyparent.views.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows contacts grouped by class. While a search is active, it shows one synthetic group holding
 * the hits instead.
 */
public final class ContactExpandableAdapter extends BaseExpandableListAdapter {
    List<ParentClassify> classes;
    /**
     * This is either classes or searchResults, and every group and child lookup reads it.
     */
    private List<ParentClassify> displayedClasses;
    private LayoutInflater inflater;
    private Context context;
    private String groupHint;
    private String contactHint;
    
    ContactActionListener listener;
    
    /**
     * The constructor overwrites this with the avatar dimension.
     */
    private int avatarSize = 88;
    
    private com.quanotor.mudboyparent.search.ContactSearcher searcher;
    private List<ParentClassify> searchResults;
    
    public ContactExpandableAdapter(Context context, List<ParentClassify> classes,
    		final ContactActionListener listener){
        this.classes = classes;
        this.displayedClasses = classes;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        groupHint = context.getResources().getString(R.string.conversation_group_hint);
        contactHint = context.getResources().getString(R.string.conversation_contact_hint);
        this.listener = listener;
        avatarSize = context.getResources()
                .getDimensionPixelSize(R.dimen.conversation_list_avatar_size);
        this.searchResults = new ArrayList<ParentClassify>();
        // This is the single search-results group at index 0. It is reused for every search, and
        // its user list is cleared and refilled each time.
        ParentClassify resultsClass = new ParentClassify();
        resultsClass.setClassCode(10000);
        resultsClass.setClassName("搜索结果");
        List<User> resultUsers = new ArrayList<User>();
        resultsClass.setUsers(resultUsers);
        this.searchResults.add(resultsClass);
    }
    
    /**
     * Sums unread counts over every user in every class. Null or empty classes give 0, and a class
     * with null users adds nothing.
     */
    public int getUnreadCount(final boolean isClass){
    	int count = 0;
    	if(classes != null && classes.size() > 0){
    		for(ParentClassify c:classes){
    			List<User> users = c.getUsers();
    			if(users != null){
    				for(User u:users){
    					count += EMChatManager.getInstance().getConversation(u.getUsername()).getUnreadMsgCount();
    				}
    			}
    			
    		}
    	}
    	
    	return count;
    }
    
    /**
     * 设置按输入文字搜索联系人的搜索器
     */
    public void setSearcher(final com.quanotor.mudboyparent.search.ContactSearcher searcher) {
        
        this.searcher = searcher;
    }
    
    @SuppressLint("DefaultLocale")
    public void filterContacts(CharSequence filterString, ExpandableListView listView){
        // Empty or null text leaves search mode and shows all classes again.
        if(filterString == null || filterString.length() == 0){
            displayedClasses = classes;
            notifyDataSetChanged();
            return;
        }
        List<User> children = searchResults.get(0).getUsers();
        children.clear();
        
        // Non-ASCII input (more bytes than characters) uses local prefix matching. ASCII input
        // goes to the searcher when one is set.
        boolean hasNonAscii = (filterString.toString().getBytes().length == filterString
                .toString().length()) ? false : true;
        if(searcher != null && !hasNonAscii){
            
            ExpandableFilterCallback callback = new ExpandableFilterCallback(this, children);
            searcher.search(filterString.toString(), 20, false, callback, false);
        }else{
            String filterStr = filterString.toString().toLowerCase();
            int classesSize = classes.size();
            int usersSize = 0;
            List<User> classUsers = null;
            
            for(int i = 0; i < classesSize; i++){
            	classUsers = classes.get(i).getUsers();
            	usersSize = classUsers.size();
            	for (int j = 0; j < usersSize; ++j) {
                    User user = classUsers.get(j);
                    String displayName = user.getDisplayName();
                    // Case-insensitive prefix match on the whole display name or on any
                    // space-separated word. The break stops one user entry from being added twice.
                    if (displayName.toLowerCase().startsWith(filterStr)) {
                        children.add(user);
                    } else {
                        String[] words = displayName.split(" ");
                        int wordCount = words.length;
                        for (int k = 0; k < wordCount; ++k) {
                            String word = words[k];
                            if (word.toLowerCase().startsWith(filterStr)) {
                                children.add(user);
                                break;
                            }

                        }
                    }
                }
            }
        }
        
        // The adapter is notified before expanding so that group 0 exists. It is expanded only
        // when there are hits.
        displayedClasses = searchResults;
        notifyDataSetChanged();
        if(children.size() > 0){
            listView.expandGroup(0);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range positions return null rather than throwing.
        if(groupPosition >= displayedClasses.size()){
            return null;
        }
        List<User> children = displayedClasses.get(groupPosition).getUsers();
        if(children == null || childPosition >= children.size()){
            return null;
        }
        return children.get(childPosition);
    }

    /**
     * Child ids are positions within their group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        Object item = getChild(groupPosition, childPosition);
        if(item == null){
            return null;
        }
        User contact = (User)item;
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.conversation_list_item_layout,
                    null);
            holder.avatar = (RoundedImageView) convertView
                    .findViewById(R.id.avatar);
            holder.unreadBadge = (TextView) convertView
                    .findViewById(R.id.unread_msg_number);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.lastMessageView = (TextView) convertView
                    .findViewById(R.id.message);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.status);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        String username = contact.getUsername();
        if(username == null){
            return null;
        }
        holder.statusView.setVisibility(View.GONE);
        holder.nameView.setText(contact.getDisplayName());
        // The corner radius depends on username length. With avatarSize 88, usernames longer than
        // 7 characters get 44 (a full circle) and the rest get 88 / 7 - 1 = 11.
        int radius = avatarSize / 2;
        if (username.length() <= 7)
            radius = avatarSize / 7 - 1;
        holder.avatar.setCornerRadius(radius, radius, radius, radius);
        ImageLoader.loadAvatar(context, username, holder.avatar);
        // The avatar is clickable only with a listener and a username longer than 7 characters.
        // Otherwise clicking is turned off, which also covers a recycled row that had a listener.
        if (listener != null && username.length() > 7) {

            holder.avatar.setClickable(true);
            holder.avatar.setOnClickListener(new ExpandableAvatarClickListener(this, username));
        } else {
            holder.avatar.setClickable(false);
        }

        // 获取与此用户/群组的会话
        EMConversation conversation = EMChatManager
                .getInstance().getConversation(username);
        // With messages, the row shows the last one, preferring the system-message text when
        // MessageFormatter returns one.
        if (conversation.getMsgCount() != 0) {

            // 把最后一条消息内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();
            String systemMsg = MessageFormatter.getSystemMessage(
                    username, lastMessage);
            if (systemMsg != null) {
                holder.lastMessageView.setText(systemMsg);
            }else{
                holder.lastMessageView
                        .setText(
                                SmileUtils.getSmiledText(context,
                                        MessageFormatter.getMessageDigest(lastMessage, context)),
                                TextView.BufferType.SPANNABLE);
            }
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage
                    .getMsgTime())));
            
        } else {
            // Without messages, usernames longer than 8 characters get the group hint and the rest
            // get the contact hint.
            if (username.length() > 8) {
                holder.lastMessageView.setText(groupHint);
            } else {
                holder.lastMessageView.setText(contactHint);
            }
            holder.timeView.setVisibility(View.GONE);
        }
        // The badge count is also written back to the User so that the stored count matches what
        // is shown.
        if (holder.unreadBadge != null) {
            if (conversation.getUnreadMsgCount() > 0) {
                holder.unreadBadge
                        .setText(String.valueOf(conversation.getUnreadMsgCount()));
                holder.unreadBadge.setVisibility(View.VISIBLE);
                
                contact.setUnreadMsgCount(conversation.getUnreadMsgCount());
            } else {
                holder.unreadBadge.setVisibility(View.INVISIBLE);
                
                contact.setUnreadMsgCount(0);
            }
        }
        
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(groupPosition >= displayedClasses.size()){
            return 0;
        }
        return displayedClasses.get(groupPosition).getUsers() != null ? 
                displayedClasses.get(groupPosition).getUsers().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if(groupPosition >= displayedClasses.size()){
            return null;
        }
        return displayedClasses.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return displayedClasses.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        Object item = getGroup(groupPosition);
        if(item == null){
            return null;
        }
        ParentClassify cls = (ParentClassify)item;
        GroupViewHolder holder;
        if (convertView == null) {
            // Group rows cache their views in a GroupViewHolder stored as the row's tag.
            holder = new GroupViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_group_layout, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.groupname);
            holder.unreadCount = (TextView) convertView.findViewById(R.id.unread_number);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.groupName.setText(cls.getClassName());
        
        if (isExpanded) {
            holder.arrow.setImageResource(R.drawable.arrow_bottom_gray);
        } else {
            holder.arrow.setImageResource(R.drawable.arrow_right_gray);
        }
        int unreadCount = 0;
        List<User> users = cls.getUsers();
        if(users != null){
        	for(User u:users){
    			unreadCount += EMChatManager.getInstance().getConversation(u.getUsername()).getUnreadMsgCount();
    		}
        }
        
        // The group badge sums unread counts over the group's users. Above 99 it shows "...", so
        // 100 gives "..." and 99 gives "99".
        if(unreadCount > 0){
            holder.unreadCount.setVisibility(View.VISIBLE);
            if(unreadCount > 99){
                holder.unreadCount.setText("...");
            }else{
                holder.unreadCount.setText(unreadCount + "");
            }
        }else{
            holder.unreadCount.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
