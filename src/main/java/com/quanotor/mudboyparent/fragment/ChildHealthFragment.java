/*
 * Shows health records for one of the user's children in a list, with a drop-down popup for
 * choosing the child. Child entries come from the user info in onCreate. selectedIndex points into
 * them and is shared with ChildSelectListener and HealthHandler. On each resume and each new
 * choice, the selected child's records are requested through this fragment's HealthHandler, which
 * refills healthyInfos on success. An empty page text is shown instead when there are no children.
 */
package com.quanotor.mudboyparent.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.adapter.HealthyAdapter;
import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.network.QuanotorManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChildHealthFragment extends Fragment {

    private ListView listView;
    private PopupWindow popupWindow;
    HealthyAdapter adapter;
    List<MultiChildInfo> childInfos;
    /**
     * Filled only by HealthHandler. The same list object is given to the adapter, so it is cleared
     * and refilled rather than replaced.
     */
    ArrayList<QuanotorHealthyInfo> healthyInfos = new ArrayList<QuanotorHealthyInfo>();
    /**
     * Index into childInfos of the child being shown. It starts at the first child and changes
     * only through the popup.
     */
    int selectedIndex = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new HealthHandler(this);

    /**
     * Does nothing until onCreate has found at least one child. The result arrives later on
     * handler with the multi-healthy-infos code.
     */
    void loadHealthyInfo() {
        if(childInfos != null && childInfos.size()>0) {
            String schoolCode = childInfos.get(selectedIndex).getSchoolCode();
            String childCode = childInfos.get(selectedIndex).getChildCode();
            QuanotorManagerController.getInstance().getQuanotorMultiHealthyInfo(
                    handler, schoolCode, childCode, 22);
        }
    }

    /**
     * Returns true only when a showing popup was closed, so callers can tell a closing tap from an
     * opening one.
     */
    boolean dismissPopup() {
        boolean consumed;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_child_health, container, false);
        TextView emptyPageText = (TextView) root.findViewById(R.id.empty_page_tvw);
        listView = (ListView) root.findViewById(R.id.comment_link_list);
        String childHeadUrl = null;
        String childName = null;
        // The header picture and name come from the selected child. With no children, the adapter
        // gets nulls and the empty page text is shown.
        if(childInfos != null && childInfos.size()>0) {
            childHeadUrl = childInfos.get(selectedIndex).getChildHeadUrl();
            childName = childInfos.get(selectedIndex).getChildName();
            emptyPageText.setVisibility(View.GONE);
        } else {
            emptyPageText.setVisibility(View.VISIBLE);
        }
        adapter = new HealthyAdapter(getActivity(), healthyInfos, childHeadUrl);
        adapter.setDescription(childName);
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // childInfos stays null when no user info is loaded, and loadHealthyInfo, onCreateView and
        // showChildSelector check for that before indexing.
        if(UserInfoController.getInstance().getUserInfo()!=null) {
            childInfos = UserInfoController.getInstance().getUserInfo().getRuleInfos(false);
        }
    }

    /**
     * With show true, a tap while the popup is open closes it instead of reopening it. With show
     * false, it only closes the popup. Nothing happens when there are no children.
     */
    public void showChildSelector(TextView anchor, boolean show) {
        if (childInfos == null || childInfos.size() <= 0) return;
        anchor.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_drop_up, 0, 0, 0);
        if (show) {
            if (dismissPopup()) {
                return;
            }
            Activity activity = getActivity();
            // The popup and its list are built once and reused, so the names listed are those
            // present when it first opened.
            if (popupWindow == null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                View popupView = layoutInflater.inflate(R.layout.pupup_window_health, null);
                int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
                // Width is a quarter of the screen, for example 270 px on a 1080 px display.
                // Height follows the list.
                popupWindow = new PopupWindow(popupView, screenWidth * 1 / 4, ViewGroup.LayoutParams
                        .WRAP_CONTENT, true);
                List<Map<String, Object>> popupWindowList = new ArrayList<Map<String, Object>>();
                // Rows follow childInfos order, which lets ChildSelectListener use the clicked
                // position directly as selectedIndex.
                for (int i = 0; i < childInfos.size(); i++) {
                    Map<String, Object> item = new HashMap<String, Object>();
                    item.put("Title", childInfos.get(i).getChildName());
                    popupWindowList.add(item);
                }
                SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(),
                        popupWindowList, R.layout.simple_list_item, new String[]{"Title"},
                        new int[]{R.id.item_key_tvw});
                ListView listView = (ListView) popupView.findViewById(R.id.select_list_lv);
                listView.setAdapter(simpleAdapter);
                listView.setOnItemClickListener(new ChildSelectListener(this));
                // Setting a background drawable together with outside touch lets a tap outside the
                // popup close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
            }
            popupWindow.update();
            popupWindow.showAsDropDown(anchor);
        } else {
            dismissPopup();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen refreshes the current child's
        // records.
        loadHealthyInfo();
    }
}
