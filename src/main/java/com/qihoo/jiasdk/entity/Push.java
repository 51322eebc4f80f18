package com.qihoo.jiasdk.entity;

/**
 * A message the camera cloud pushes: its type, the camera it is about, and its value (type 4: a
 * task).
 */
public class Push {
    public int type;
    public String sn;
    public Task value;

    public static class Task {
        public String taskid;
        public String sn;
    }
}
