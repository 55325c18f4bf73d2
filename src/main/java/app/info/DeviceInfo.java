package app.info;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceInfo {
    /**
     * Names the network interfaces that are up, other than loopback, at the time of the call;
     * "none" when there is none.
     */
    public static String getNetworkInfo() {
        StringBuilder up = new StringBuilder();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) {
                    up.append(up.length() == 0 ? "" : ",").append(ni.getName());
                }
            }
        } catch (SocketException e) {
            return "unknown: " + e.getMessage();
        }
        return up.length() == 0 ? "none" : up.toString();
    }
}
