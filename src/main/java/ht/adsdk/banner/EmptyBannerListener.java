/*
 * Implements SimpleAdLoader with load and destroy that do nothing.
 */
package ht.adsdk.banner;

import api.SimpleAdLoader;

public class EmptyBannerListener implements SimpleAdLoader {
    @Override
    public void load() {}
    @Override
    public void destroy() {}
}
