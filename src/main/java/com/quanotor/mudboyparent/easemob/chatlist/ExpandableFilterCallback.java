package com.quanotor.mudboyparent.easemob.chatlist;

import android.text.TextUtils;

import com.quanotor.mudboyparent.databeans.ParentClassify;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.search.SearchCallback;

import java.util.List;

/**
 * Collects searcher hits into the search-results user list shared with ContactExpandableAdapter.
 */
final class ExpandableFilterCallback implements SearchCallback{
    
    private final List results;
    
    final ContactExpandableAdapter owner;
    
    ExpandableFilterCallback(final ContactExpandableAdapter owner, final List results){
        this.owner = owner;
        this.results = results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSearchResult(String query, long total, List<User> users) {
        for(User u:users){
            String username = u.getUsername();
            // Hits without a username are skipped, and a username already in results is not added
            // again.
            if(TextUtils.isEmpty(username)){
                continue;
            }
            boolean alreadyAdded = false;
            for(Object o:results){
                User added = (User)o;
                String addedName = added.getUsername();
                if(username.equals(addedName)){
                    alreadyAdded = true;
                    break;
                }
            }
            if(!alreadyAdded){
                // Otherwise every class is scanned, and each User there with that username is
                // added.
                for(ParentClassify classify:owner.classes){
                    if(classify.getUsers() != null && classify.getUsers().size() > 0){
                        for(User member:classify.getUsers()){
                            if(username.equals(member.getUsername())){
                                results.add(member);
                            }
                        }
                    }
                }
            }
        }
    }
}
