package app.log;

import com.oplus.log.core.LogConfig;
import com.oplus.log.core.LogProcessor;

/**
 * Writes log entries into a log processor set up by {@link #init(LogConfig)}.
 */
public interface LogWriter {
    void init(LogConfig config);

    void write(String tag, String msg, byte level, int threadId);

    void submit(LogProcessor.Message msg);

    void flush();
}
