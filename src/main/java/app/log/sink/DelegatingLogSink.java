/*
 * Forwards each sink call to a LogWriter that the constructor creates and initializes with the
 * given config. Each method reads the public writer field once into a local and does nothing when
 * it is null.
 */
package app.log.sink;

import com.oplus.log.core.LogConfig;
import com.oplus.log.core.LogProcessor;

import app.log.DefaultLogWriter;
import app.log.LogWriter;

public class DelegatingLogSink implements LogSink {

    public LogWriter writer;

    public DelegatingLogSink(LogConfig config) {
        this.writer = new DefaultLogWriter();
        this.writer.init(config);
    }

    @Override
    public final void write(String tag, String message, byte level, int threadId) {
            // Reading the field only once keeps the null check and the call on the same writer
            // object, even if the field is reassigned meanwhile.
            LogWriter writer = this.writer;
            if (writer != null) {
                writer.write(tag, message, level, threadId);
            }
    }

    @Override
    public final void submit(LogProcessor.Message message) {
            LogWriter writer = this.writer;
            if (writer != null) {
                writer.submit(message);
            }
    }
    @Override
    public final void flush() {
            LogWriter writer = this.writer;
            if (writer != null) {
                writer.flush();
            }
    }
}
