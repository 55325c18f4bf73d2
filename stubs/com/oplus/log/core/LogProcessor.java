// Small working replacement for the oplus log core's LogProcessor, which can't be had here: it
// keeps each entry as a line and appends the kept lines to the config's file on flush.
package com.oplus.log.core;

import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

public class LogProcessor {
    public static class Message {
        public final String tag;
        public final String msg;
        public final byte level;
        public final String threadName;

        public Message(String tag, String msg, byte level, String threadName) {
            this.tag = tag;
            this.msg = msg;
            this.level = level;
            this.threadName = threadName;
        }
    }

    private final LogConfig config;
    private final StringBuilder pending = new StringBuilder();

    public LogProcessor(LogConfig config) {
        this.config = config;
    }

    public synchronized void submit(Message m) {
        pending.append(System.currentTimeMillis()).append(' ').append(m.level).append(' ').append(m.tag)
                .append(" [").append(m.threadName).append("] ").append(m.msg).append('\n');
    }

    public synchronized void flush() {
        try (FileWriter out = new FileWriter(config.path, true)) {
            out.write(pending.toString());
            pending.setLength(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
