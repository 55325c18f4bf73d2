/*
 * Bridges Android service binding to SamsungServiceHelper: on connect it wraps the binder as an
 * IdSupplier, hands it to the helper and then notifies the helper; on disconnect it passes null
 * instead.
 */
package lordavan;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import deviceid.IdSupplier;

public class SamsungServiceConnection implements ServiceConnection {
    public final SamsungServiceHelper helper;

    public SamsungServiceConnection(SamsungServiceHelper samsungServiceHelper) {
        this.helper = samsungServiceHelper;
    }

    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The order matters: the service is handed over before onServiceBound runs.
        SamsungServiceHelper.setService(this.helper, IdSupplier.Stub.asInterface(iBinder));
        SamsungServiceHelper.onServiceBound(this.helper);
    }

    public void onServiceDisconnected(ComponentName componentName) {
        SamsungServiceHelper.setService(this.helper, null);
    }
}
