/*
 * Installs itself as the process-wide default uncaught-exception handler. Each uncaught throwable
 * becomes a level-5 "crash_info" record holding the stack trace and thread name, which goes to the
 * reporter. Control then chains to whatever default handler was set before install.
 */
package app.monitor;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.log.LogRecord;
import app.report.LogReporter;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public LogReporter reporter;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(LogReporter reporter) {
        this.reporter = reporter;
    }

    public final void install(Context context) {
        // The earlier handler must be captured before it is replaced, or uncaughtException would
        // have nothing to chain to.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Printing into a StringWriter captures the whole trace, causes included, as one string
        // payload.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.close();

        String stackTrace = sw.toString();

        LogRecord record = new LogRecord("crash_info",
                stackTrace,
                (byte) 5,
                thread.getName(),
                null);

        // Without a reporter only the reporting is skipped; the previous handler still runs.
        if (reporter != null) {
            reporter.report(record);
        }

        // Let the previous default handler run afterwards.
        Thread.UncaughtExceptionHandler handler = defaultHandler;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
