package app.log.sink;

import com.oplus.log.core.LogProcessor;

/**
 * Sink that accepts log entries and messages.
 */
public interface LogSink {

    /**
     * Writes the given log entry.
     *
     * @param tag        log tag
     * @param msg        message payload
     * @param level      log level
     */
    void write(String tag, String msg, byte level, int threadId);

    /**
     * Takes a ready-built processor message instead of separate fields.
     */
    void submit(LogProcessor.Message msg);

    void flush();
}
