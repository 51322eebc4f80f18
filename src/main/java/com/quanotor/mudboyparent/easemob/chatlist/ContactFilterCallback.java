package com.quanotor.mudboyparent.easemob.chatlist;

import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.search.SearchCallback;

import java.util.ArrayList;
import java.util.List;

final class ContactFilterCallback implements SearchCallback{
    
    private final ArrayList filterList;
    
    final ContactFilter filter;
    
    ContactFilterCallback(final ContactFilter filter, final ArrayList list){
        filterList = list;
        this.filter = filter;
    }

    @Override
    public void onSearchResult(String query, long total, List<User> users) {
        // Each hit is handed on by username, together with the filter's contacts and the same
        // filterList that performFiltering returns.
        for(User u: users){
            ContactAdapter.addMatchingUser(filter.owner,filter.contacts, filterList, u.getUsername());
        }
    }
    
}
