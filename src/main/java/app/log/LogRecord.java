package app.log;

import app.callback.LogCallback;

import java.util.HashMap;

/**
 * A single log entry.
 */
public final class LogRecord {

    /**
     * Log payload.
     */
    public Object payload;

    /**
     * Logical log tag.
     */
    public String tag;

    /**
     * Log level.
     */
    public byte level;

    /**
     * Log creation timestamp in milliseconds.
     */
    public long timestamp;

    /**
     * Tri-state flag, {@code null} by default.
     */
    public Boolean enabled = null;

    public String threadName;

    public HashMap<String, String> extras;

    public LogCallback callback;

    public LogRecord(String tag, Object payload, byte level,
                     String threadName, HashMap<String, String> extras) {
        this.payload = payload;
        this.tag = tag;
        this.level = level;
        // Stamped at construction, so a record queued before writing keeps its creation time.
        this.timestamp = System.currentTimeMillis();
        this.threadName = threadName;
        this.extras = extras;
        // Always starts unset; any callback has to be assigned after construction.
        this.callback = null;
    }
}
