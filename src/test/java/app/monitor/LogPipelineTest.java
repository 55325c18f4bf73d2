/*
 * Robolectric tests of the logging path: a DelegatingLogSink writing to a file in a temporary
 * folder, a CrashReporter placed in front of the previous default uncaught handler, and a
 * NetworkStateReceiver that logs interface names when a connectivity broadcast arrives. Each test
 * gets a fresh file, and the default handler is put back after each one.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.oplus.log.core.LogConfig;
import com.oplus.log.core.LogProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.info.DeviceInfo;
import app.log.sink.DelegatingLogSink;
import app.report.LogReporter;

@RunWith(RobolectricTestRunner.class)
public class LogPipelineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured when JUnit creates the test instance, before any install, so restoreHandler can put
     * back the original handler; otherwise later tests would run under CrashReporter's handler.
     */
    private final Thread.UncaughtExceptionHandler savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final Context context = RuntimeEnvironment.getApplication();
    private File file;
    private DelegatingLogSink sink;

    @Before
    public void setUp() {
        file = new File(tmp.getRoot(), "sdk.log");
        sink = new DelegatingLogSink(new LogConfig(file.getPath()));
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    private String log() throws Exception {
        // The file appears only after a flush writes to it, so before then this returns an empty
        // string instead of throwing.
        return file.exists() ? Files.readString(file.toPath()) : "";
    }

    private void crashThread(String name) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, name);
        thread.start();
        // join waits until the thread has died, which means the uncaught handler chain has
        // finished before the assertions run.
        thread.join();
    }

    @Test
    public void sinkWritesSubmitsAndFlushesUntilItsWriterIsNull() throws Exception {
        sink.write("t1", "hello", (byte) 3, 7);
        sink.submit(new LogProcessor.Message("t2", "world", (byte) 4, "main"));
        sink.flush();
        String written = log();
        // Lines read "time level tag [thread] message"; write passes thread id 7, which shows up
        // as the thread name "[7]".
        assertTrue(written.contains(" 3 t1 [7] hello\n"));
        assertTrue(written.contains(" 4 t2 [main] world\n"));

        // With the writer null, write, submit and flush must neither throw nor add anything, so
        // the file must still equal its earlier content.
        sink.writer = null;
        sink.write("t3", "lost", (byte) 3, 7);
        sink.submit(new LogProcessor.Message("t4", "lost", (byte) 4, "main"));
        sink.flush();
        assertEquals(written, log());
    }

    @Test
    public void crashIsLoggedBeforeThePreviousHandlerRuns() throws Exception {
        List<String> seenByPrevious = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            try {
                // The previous handler reads the file while it runs, so the crash line has to be
                // flushed before CrashReporter hands over to it.
                seenByPrevious.add(t.getName() + ": " + log());
            } catch (Exception io) {
                throw new AssertionError(io);
            }
        });
        new CrashReporter(new LogReporter(sink)).install(context);
        crashThread("worker-1");

        assertEquals(1, seenByPrevious.size());
        assertTrue(seenByPrevious.get(0).startsWith("worker-1: "));
        // A crash is logged at level 5 under crash_info with the thread name and the exception's
        // toString, and is followed by stack frames from this test's lambda.
        assertTrue(seenByPrevious.get(0).contains(" 5 crash_info [worker-1] java.lang.IllegalStateException: boom"));
        assertTrue(seenByPrevious.get(0).contains("at app.monitor.LogPipelineTest"));

        // A CrashReporter with no reporter must still pass the crash along, so the test's handler
        // sees the second thread as well.
        new CrashReporter(null).install(context);
        crashThread("worker-2");
        assertEquals(2, seenByPrevious.size());
        assertTrue(seenByPrevious.get(1).startsWith("worker-2: "));
    }

    @Test
    public void connectivityBroadcastLogsNetworkInfo() throws Exception {
        new NetworkStateReceiver(new LogReporter(sink)).register(context);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle runs the queued main-looper work, which delivers the broadcast; the loop below then
        // waits up to 100 × 50 ms = 5 s for the line to appear.
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 100 && !log().contains("Network_Info"); i++) {
            Thread.sleep(50);
        }
        // The record has no thread name, so the null prints as "[null]"; the message must match
        // what getNetworkInfo returns at this moment.
        assertTrue(log().contains(" 4 Network_Info [null] " + DeviceInfo.getNetworkInfo() + "\n"));
    }
}
