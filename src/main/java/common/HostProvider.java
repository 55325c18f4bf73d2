package common;

public class HostProvider {
    /**
     * env 0 is the release host; every other env has a host of its own.
     */
    public static String getHost(int env) {
        return env == 0 ? "sdk.example" : "sdk-env" + env + ".example";
    }
}
