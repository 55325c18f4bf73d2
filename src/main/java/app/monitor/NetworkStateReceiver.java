/*
 * Registers for connectivity-change broadcasts. On each broadcast it starts a new thread that
 * reads the current network info from DeviceInfo and submits it to the reporter as a level-4
 * "Network_Info" record with no thread name or extras.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.info.DeviceInfo;
import app.log.LogRecord;
import app.report.LogReporter;

public final class NetworkStateReceiver extends BroadcastReceiver {

    public LogReporter reporter;

    public NetworkStateReceiver(LogReporter reporter) {
        this.reporter = reporter;
    }

    public final void register(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Any failure here is swallowed, so the receiver then simply never fires.
            context.registerReceiver(this, intentFilter);
        } catch (Throwable nonFatal) {
            // ignore
        }
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // The lookup and submit run off onReceive, which runs on the main thread by default. Each
        // broadcast starts its own thread.
        new Thread(new Runnable() {
            @Override
            public final void run() {

                if (reporter != null) {
                    LogRecord record = new LogRecord("Network_Info",
                            DeviceInfo.getNetworkInfo(),
                            (byte) 4,
                            null, null);
                    reporter.submit(record);
                }
            }
        }).start();
    }
}
