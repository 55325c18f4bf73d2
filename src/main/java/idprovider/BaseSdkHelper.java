package idprovider;

/**
 * A vendor's device-id service.
 */
public abstract class BaseSdkHelper {
    public abstract void getOaid();

    public abstract boolean isSupported();

    public abstract void shutDown();
}
