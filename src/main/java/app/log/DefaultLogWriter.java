package app.log;

import com.oplus.log.core.LogConfig;
import com.oplus.log.core.LogProcessor;

/**
 * Hands each entry on to the log processor made from the config given to init.
 */
public class DefaultLogWriter implements LogWriter {
    public LogProcessor processor;

    @Override
    public void init(LogConfig config) {
        this.processor = new LogProcessor(config);
    }

    @Override
    public void write(String tag, String msg, byte level, int threadId) {
        processor.submit(new LogProcessor.Message(tag, msg, level, String.valueOf(threadId)));
    }

    @Override
    public void submit(LogProcessor.Message msg) {
        processor.submit(msg);
    }

    @Override
    public void flush() {
        processor.flush();
    }
}
