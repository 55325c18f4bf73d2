/*
 * Reads an int from a named object in the complex-ad config whose keys are integer strings, and
 * returns 0 when the name, object or key is missing or anything throws.
 */
package ht.adsdk.util;

import com.ht.adsdk.core.config.SdkConfig;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import util.AdLog;

public class ComplexAdHelper {
    // Returns the value stored under idx; resets the position in lastPos once idx is the highest key.
    public static Integer getComplexAd(String adConfig, Integer idx, Map<String, Integer> lastPos) {
        Integer value = 0;
        try {
            if (SdkConfig.adConfig.getComplexAdConfig() == null || !SdkConfig.adConfig.getComplexAdConfig().has(adConfig)) {
                return value;
            }
            JSONObject config = SdkConfig.adConfig.getComplexAdConfig().optJSONObject(adConfig);
            if (config == null) {
                return value;
            }
            Iterator<String> keys = config.keys();
            // maxKey starts at 0 and a match counts only when matchedKey > 0, so an idx of 0 or
            // less yields 0. Example: with keys 1, 2, 3, idx 3 returns the value under "3" and
            // sets lastPos to 0, idx 2 leaves lastPos unchanged, and idx 5 returns 0.
            int maxKey = 0;
            int matchedKey = 0;
            while (keys.hasNext()) {
                String key = keys.next();
                // A non-numeric key or a null idx throws here; the catch below then returns 0.
                int k = Integer.parseInt(key);
                if (k == idx) {
                    matchedKey = k;
                }
                if (k > maxKey) maxKey = k;
            }
            if (matchedKey > 0) {
                if (matchedKey >= maxKey) {
                    lastPos.put(adConfig, 0);
                }
                // optInt gives 0 when the stored value is not numeric.
                value = config.optInt(String.valueOf(matchedKey));
            }
        }catch (Exception e) {
            AdLog.error( "getComplexAd fail.", e);
        }
        return value;
    }
}
