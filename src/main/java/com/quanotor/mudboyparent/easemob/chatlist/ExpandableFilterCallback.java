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
            boolean isAdd = false;
            for(Object o:results){
                User _u = (User)o;
                String _uName = _u.getUsername();
                if(username.equals(_uName)){
                    isAdd = true;
                    break;
                }
            }
            if(!isAdd){
                // Otherwise every class is scanned, and each User there with that username is
                // added.
                for(ParentClassify uc:owner.classes){
                    if(uc.getUsers() != null && uc.getUsers().size() > 0){
                        for(User _u:uc.getUsers()){
                            if(username.equals(_u.getUsername())){
                                results.add(_u);
                            }
                        }
                    }
                }
            }
        }
    }
}
