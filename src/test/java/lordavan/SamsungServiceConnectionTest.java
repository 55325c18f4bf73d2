/*
 * Checks that the service connection passes its helper and the bound binder, wrapped as an
 * IdSupplier, to Utils.rL, which records each call's arguments. A connect followed by a disconnect
 * is expected to make three calls.
 */
package lordavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import com.netease.nis.sdkwrapper.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import deviceid.IdSupplier;

@RunWith(RobolectricTestRunner.class)
public class SamsungServiceConnectionTest {
    @Test
    public void connectionHandsTheBoundSupplierToTheHelperThroughTheWrapper() {
        SamsungServiceHelper helper = new SamsungServiceHelper(RuntimeEnvironment.getApplication());
        SamsungServiceConnection connection = new SamsungServiceConnection(helper);
        Binder binder = new Binder();
        // The static call list keeps entries from earlier calls, so it is cleared before the calls
        // under test.
        Utils.calls.clear();

        connection.onServiceConnected(null, binder);
        connection.onServiceDisconnected(null);

        assertEquals(3, Utils.calls.size());
        assertSame(helper, Utils.calls.get(0)[1]);
        // A plain Binder has no local IdSupplier, so asInterface wraps it in a proxy whose
        // asBinder returns that same binder.
        assertSame(binder, ((IdSupplier) Utils.calls.get(0)[2]).asBinder());
        // The expected fixed numbers are 87 in the first call's fourth slot and 88 in the second
        // call's third slot; the third call, made on disconnect, passes null in its third slot.
        assertEquals(87, Utils.calls.get(0)[3]);
        assertEquals(88, Utils.calls.get(1)[2]);
        assertNull(Utils.calls.get(2)[2]);
    }
}
