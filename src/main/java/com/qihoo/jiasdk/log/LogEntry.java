package com.qihoo.jiasdk.log;

import com.qihoo.jiasdk.util.TimeUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * One event of the SDK's log. A tallied event collects the time at which it reached each level,
 * and is complete at the last one; a reported event carries a status, a category and data.
 * Both are written as one tab-separated line, like the log header.
 */
final class LogEntry {
    private String id;
    private String name;
    private int type;
    private int status;
    private int category;
    private String data;
    private final Map<Integer, Long> levels = new TreeMap<Integer, Long>();

    void setId(String id) {
        this.id = id;
    }

    void setName(String name) {
        this.name = name;
    }

    void setType(int type) {
        this.type = type;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setCategory(int category) {
        this.category = category;
    }

    void setData(String data) {
        this.data = data;
    }

    /** Records the time of a level; true once the last level is reached. */
    boolean addLevel(int level, Long ms) {
        levels.put(level, ms);
        return level == LogManager.LEVEL_FIVE;
    }

    String toLogLine() {
        return head() + "status=" + status + "\tcategory=" + category + "\tdata=" + data + "\r\n";
    }

    @Override
    public String toString() {
        StringBuilder line = new StringBuilder(head());
        for (Map.Entry<Integer, Long> level : levels.entrySet()) {
            line.append("level").append(level.getKey()).append('=').append(level.getValue()).append('\t');
        }
        return line.append("\r\n").toString();
    }

    private String head() {
        return TimeUtil.getTimeString() + "\ttype=" + type + "\tid=" + id + "\tname=" + name + "\t";
    }
}
