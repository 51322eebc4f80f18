package com.qihoo.jiasdk.net;

import com.qihoo.jiasdk.entity.Push;
import com.qihoo.jiasdk.log.LogManager;
import com.qihoo.jiasdk.util.LogUtil;

/**
 * Takes the tasks the camera cloud pushes. This app runs none of its own, so each is recorded in
 * the SDK's log, as the push service records a push it cannot read.
 */
public class TaskDispatcher {

    public static void handleTask(Push.Task task) {
        LogUtil.info("task " + task.taskid + " for " + task.sn);
        LogManager.getInstance().reportEvent(task.sn, task.taskid, LogManager.TYPE_FOUR, 1, 0, "push task");
    }
}
