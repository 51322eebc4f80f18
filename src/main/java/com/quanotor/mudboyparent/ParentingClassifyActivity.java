/*
 * Lists the items of one parenting category in a grid and opens the item that is tapped. onCreate
 * reads the category number from the "index" extra, picks the title, takes the school code from
 * the first bound entry of the user info and asks ParentingInfoController for the items, passing
 * requestHandler. showClassifyInfos swaps the spinner for the grid and builds the adapter from a
 * list. The adapter is given this activity as its listener. onClick(ParentingClassifyInfo) picks a
 * video player or a content page by the url's ending and then reports the use with the item's
 * UUID.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanotor.mudboyparent.adapter.ClassifyAdapter;
import com.quanotor.mudboyparent.adapter.ParentingClassifyListener;
import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;
import com.quanotor.mudboyparent.network.ParentingInfoController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.util.AppPrefs;

import java.util.ArrayList;

public class ParentingClassifyActivity extends Activity implements AdapterView.OnItemClickListener,
        ParentingClassifyListener {
    /**
     * userId and schoolCode are set in onCreate. Both the list request and the usage report send
     * them.
     */
    String userId;
    int screenWidth;

    /**
     * requestHandler is built with this activity and passed to both requests for their replies.
     */
    @SuppressLint("HandlerLeak")
    Handler requestHandler = new ParentingClassifyHandler(this);

    ProgressBar loadingBar;
    GridView gridView;
    View emptyView;
    ClassifyAdapter classifyAdapter;
    /**
     * Category number from the "index" extra, 0 when the extra is absent. It picks the title and
     * goes into the list request. At 16 it also adds a "state" extra when content is opened.
     */
    int categoryIndex;
    private String schoolCode;
    /**
     * The most recently tapped item, set in onClick before any screen is started.
     */
    ParentingClassifyInfo selectedInfo = null;

    // Hides the loading spinner and shows the loaded items in the grid.
    static void showClassifyInfos(ParentingClassifyActivity activity, ArrayList list) {
        // A new adapter is built on each call and replaces any earlier one. onResume refreshes
        // whichever adapter is current.
        activity.loadingBar.setVisibility(View.GONE);
        activity.gridView.setVisibility(View.VISIBLE);
        activity.classifyAdapter = new ClassifyAdapter(activity, activity.categoryIndex, activity.screenWidth, list, activity);
        activity.gridView.setAdapter(activity.classifyAdapter);
        activity.gridView.setOnItemClickListener(activity);
    }

    @Override
    public void onClick(ParentingClassifyInfo classifyInfo) {
        String url = classifyInfo.getContentUrl();

        selectedInfo = classifyInfo;
        // Matching is by suffix and checks only the listed spellings. For example, "a.mp4" and
        // "a.MP4" go to the player, while "a.Mp4" or "a.MP3" go to the content page.
        if (url.endsWith(".mp4") || url.endsWith(".MP4") || url.endsWith(".3gp")
                || url.endsWith(".3GP") || url.endsWith(".mp3")) {
            Intent intent = new Intent("com.quanotor.mudboyparent.videoplay").putExtra("value_content", url);
            intent.putExtra("value_image", classifyInfo.getIconUrl());
            startActivity(intent);
        } else {
            String title = classifyInfo.getTitle();

            // Other urls open the content page with the item's title and url.
            Intent intent = new Intent("com.quanotor.mudboyparent.parentingactivity").putExtra("value_title", title)
                    .putExtra("value_content", url);
            // Only category 16 sends "state" = 0. Every other category sends no "state" extra.
            if (categoryIndex == 16) {
                intent.putExtra("state", 0);
            }
            startActivity(intent);
        }

        // The usage report runs in both branches, after the new screen has been started.
        ParentingInfoController.getInstance().updateUsedStatistics(requestHandler, schoolCode, userId, classifyInfo.getUUID());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parenting_classify);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        categoryIndex = getIntent().getIntExtra("index", 0);

        userId = AppPrefs.getInstance().getUsername();
        UserInfoResponse userInfo = UserInfoController.getInstance().getUserInfo();
        // Missing user info, a missing bind list or an empty one leaves schoolCode empty.
        // Otherwise the school code of entry 0 is used, so when there are several bindings only
        // the first one counts.
        if (userInfo == null || userInfo.getBindInfo() == null || userInfo.getBindInfo().size() == 0) {
            schoolCode = "";
        } else {
            schoolCode = userInfo.getBindInfo().get(0).getSchoolCode();
        }

        // The category goes out as text, so index 12 becomes "12". "-1" is passed as it stands.
        ParentingInfoController.getInstance().
                getParentingClassifyInfos(requestHandler, String.valueOf(categoryIndex), "-1", schoolCode, userId);

        // resId stays 0 for categories outside 11 to 16, and then the title view keeps its layout
        // text.
        int resId = 0;
        switch (categoryIndex) {

        case 11:
            resId = R.string.prenatal_fhzc;
            break;

        case 12:
            resId = R.string.prenatal_ymsx;
            break;

        case 13:
            resId = R.string.prenatal_hpsg;
            break;

        case 14:
            resId = R.string.prenatal_aqht;
            break;

        case 15:
            resId = R.string.prenatal_zgjx;
            break;

        case 16:
            resId = R.string.prenatal_fxyyxpyb;
            break;

        default:
            break;
        }
        if (resId != 0) {
            ((TextView) findViewById(R.id.title)).setText(resId);
        }

        View backButton = findViewById(R.id.quanotor_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ParentingClassifyCloseListener(this));

        loadingBar = (ProgressBar) findViewById(R.id.classify_loading_spinner);
        gridView = (GridView) findViewById(R.id.classify_grid_view);
        // The grid starts hidden. Only showClassifyInfos makes it visible and hides the spinner.
        gridView.setVisibility(View.GONE);
        emptyView = findViewById(R.id.classify_empty_view);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter stays null until a list has been shown, so a resume before that point does
        // nothing.
        if (classifyAdapter != null) {
            classifyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Taps on the grid itself do nothing. Item taps come in through onClick(ParentingClassifyInfo)
     * by way of the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
