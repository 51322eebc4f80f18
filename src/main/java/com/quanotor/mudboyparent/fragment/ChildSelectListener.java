/*
 * Handles a choice in the child popup. A different child becomes selected and its health records
 * are requested, and the popup closes in either case.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ChildSelectListener implements AdapterView.OnItemClickListener {
    final ChildHealthFragment fragment;

    ChildSelectListener(ChildHealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectedIndex != position) {
            fragment.selectedIndex = position;
            fragment.loadHealthyInfo();
        }
        fragment.dismissPopup();
    }
}
