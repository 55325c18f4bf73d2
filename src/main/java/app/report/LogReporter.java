package app.report;

import com.oplus.log.core.LogProcessor;

import app.log.LogRecord;
import app.log.sink.LogSink;

/**
 * Writes records through a LogSink and flushes at once, so each record is in the log when the
 * call returns.
 */
public class LogReporter {
    public LogSink sink;

    public LogReporter(LogSink sink) {
        this.sink = sink;
    }

    /**
     * For records that must be in the log before the caller goes on, such as a crash.
     */
    public void report(LogRecord record) {
        submit(record);
    }

    public void submit(LogRecord record) {
        sink.submit(new LogProcessor.Message(record.tag, String.valueOf(record.payload), record.level,
                record.threadName));
        sink.flush();
    }
}
