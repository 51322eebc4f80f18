/*
 * Drives a TimeLineView from the handler's thread: message 0 passes the view's current time to its
 * choose listener and schedules message 1, which refreshes the timeline 30 seconds later.
 */
package com.qihoo.jiasdk;

import android.os.Handler;
import android.os.Message;

import com.qihoo.jiasdk.util.LogUtil;

final class TimeLineHandler extends Handler {
    final TimeLineView timeLineView;

    TimeLineHandler(TimeLineView timeLineView) {
        this.timeLineView = timeLineView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Until a listener is set and baseTime is non-zero, nothing is reported and no
                // refresh is queued.
                if (timeLineView.chooseListener != null && timeLineView.baseTime != 0) {
                    timeLineView.chooseListener.onChooseComplete(timeLineView.currentTime);
                    timeLineView.timeHandler.sendEmptyMessageDelayed(1, 30000L);
                    LogUtil.debug("mCurrentTime:" + timeLineView.formatTime(timeLineView.currentTime));
                }
                break;
            case 1:
                timeLineView.refreshTimeLine();
                break;

            default:
                break;
        }
    }
}
