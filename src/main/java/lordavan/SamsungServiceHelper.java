/*
 * Helper built on BaseSdkHelper that records the context and its package name. It routes
 * connecting, service handoff, the bound notification, the identifier request, the support check
 * and shutdown through Utils.rL. Each call passes an argument array that ends in an int and a
 * long. SamsungServiceConnection calls setService and onServiceBound as the binding changes.
 */
package lordavan;

import idprovider.BaseSdkHelper;

import android.content.Context;
import android.content.ServiceConnection;

import com.netease.nis.sdkwrapper.Utils;

import deviceid.IdSupplier;

public class SamsungServiceHelper extends BaseSdkHelper {
    public static final String LOG_PREFIX = "SDK call Samsung: ";
    public ServiceConnection connection;
    public Context context;
    public String packageName;
    public IdSupplier service;

    public SamsungServiceHelper(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    // The method bodies below run inside the protection wrapper, chosen by index and key.
    public static IdSupplier setService(SamsungServiceHelper helper, IdSupplier service) {
        // Slot 0 stays null in both static methods, while the instance methods put this in slot 0.
        Object[] args = new Object[5];
        args[1] = helper;
        args[2] = service;
        args[3] = 87;
        args[4] = 1606976968559L;
        return (IdSupplier) Utils.rL(args);
    }

    public static void onServiceBound(SamsungServiceHelper helper) {
        Object[] args = new Object[4];
        args[1] = helper;
        args[2] = 88;
        args[3] = 1606976968560L;
        Utils.rL(args);
    }

    @Override
    public void getOaid() {
        Utils.rL(new Object[]{this, 89, 1606976968561L});
    }

    @Override
    public boolean isSupported() {
        // Unboxing throws NullPointerException if Utils.rL returns null.
        return (Boolean) Utils.rL(new Object[]{this, 90, 1606976968562L});
    }

    @Override
    public void shutDown() {
        Utils.rL(new Object[]{this, 91, 1606976968563L});
    }

    public final void connect() {
        Utils.rL(new Object[]{this, 86, 1606976968558L});
    }
}
