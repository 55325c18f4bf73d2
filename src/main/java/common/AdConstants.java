/*
 * Ad type name strings, such as the BANNER type shown in banner report lines.
 */
package common;

public class AdConstants {
    public static class AdType {
        public static final String BANNER = "BANNER";
    }
}
