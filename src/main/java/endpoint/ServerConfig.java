/*
 * Supplies a fixed base URL, returning the same constant on every call.
 */
package endpoint;

public class ServerConfig {
    public static String getBaseUrl() {
        return "https://api.example";
    }
}
