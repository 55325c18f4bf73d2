package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The device-id service's binder interface.
 */
public interface IdSupplier extends IInterface {
    abstract class Stub extends Binder implements IdSupplier {
        public static final String DESCRIPTOR = "deviceid.IdSupplier";

        /**
         * The local IdSupplier when the binder is one, else a proxy to the remote binder; null for
         * null.
         */
        public static IdSupplier asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdSupplier) {
                return (IdSupplier) local;
            }
            return () -> binder;
        }
    }
}
