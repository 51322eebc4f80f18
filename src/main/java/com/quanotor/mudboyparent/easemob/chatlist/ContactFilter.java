package com.quanotor.mudboyparent.easemob.chatlist;

import android.widget.Filter;

import com.easemob.util.EMLog;
import com.quanotor.mudboyparent.databeans.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters on the Filter worker thread and publishes into owner.contactList on the UI thread.
 */
final class ContactFilter extends Filter {
    
    List<User> contacts = null;
    
    final ContactAdapter owner;
    
    public ContactFilter(final ContactAdapter owner, final List<User> contacts){
        this.owner = owner;
        this.contacts = contacts;
    }

    @Override
    protected synchronized FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if(contacts == null){
            contacts = new ArrayList<User>();
        }
        EMLog.d("ContactAdapter", "contacts original size: " + contacts.size());
        EMLog.d("ContactAdapter", "contacts copy size: " + owner.contactsCopy.size());

        // An empty or null constraint yields owner.contactsCopy itself, not a copy of it.
        if (constraint == null || constraint.length() == 0) {
            
            results.values = owner.contactsCopy;
            results.count = owner.contactsCopy.size();
        } else {
            ArrayList<User> filterList = new ArrayList<User>();
            // This is true when the string has more bytes than characters, meaning it contains a
            // non-ASCII character, and such input skips the searcher. Example: "li" is 2 bytes for
            // 2 chars, so it goes to the searcher.
            boolean hasNonAscii = (constraint.toString().getBytes().length == constraint
                    .toString().length()) ? false : true;
            if(owner.searcher != null && !hasNonAscii){
                ContactFilterCallback callback = new ContactFilterCallback(this, filterList);
                owner.searcher.search(constraint.toString(),
                        20, false, callback, false);
            }else{
                String filterStr = constraint.toString().toLowerCase();
                int len = contacts.size();
                for (int i = 0; i < len; ++i) {
                    User user = contacts.get(i);
                    String displayName = user.getDisplayName();
                    // Case-insensitive prefix match on the whole display name or on any
                    // space-separated word, so "Wang Lei" matches both "wa" and "le". The break
                    // adds each contact at most once.
                    if (displayName.toLowerCase().startsWith(filterStr)) {
                        filterList.add(user);
                    } else {
                        String[] words = displayName.split(" ");
                        int wordCount = words.length;
                        for (int j = 0; j < wordCount; ++j) {
                            String word = words[j];
                            if (word.toLowerCase().startsWith(filterStr)) {
                                filterList.add(user);
                                break;
                            }

                        }
                    }
                }
            }
            
            results.values = filterList;
            results.count = filterList.size();
        }
        EMLog.d("ContactAdapter", "contacts filter results size: " + results.count);
        return results;
    }

    @Override
    protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
        owner.contactList.clear();
        owner.contactList.addAll((List<User>)results.values);
        EMLog.d("ContactAdapter", "publish contacts filter results size: " + results.count);

        // notifyByFilter is true only for the duration of this notify call. An empty result
        // invalidates the list instead.
        if (results.count > 0) {
            owner.notifyByFilter = true;
            owner.notifyDataSetChanged();
            owner.notifyByFilter = false;
        } else {
            owner.notifyDataSetInvalidated();
        }

    }
    
}
