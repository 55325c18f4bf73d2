// Small working replacement for the oplus log core's LogConfig, which can't be had here: it names
// the log file.
package com.oplus.log.core;

public class LogConfig {
    public final String path;

    public LogConfig(String path) {
        this.path = path;
    }
}
