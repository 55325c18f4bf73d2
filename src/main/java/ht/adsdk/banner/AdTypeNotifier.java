/*
 * Forwards an ad type to the message dispatcher as message 27, with the value stored under
 * "adType", but only when the ad manager reports that type as available. Refresh, load and destroy
 * do nothing.
 */
package ht.adsdk.banner;

import android.os.Bundle;
import android.os.Message;

import api.AdTypeLoader;

import dispatch.MessageDispatcher;

import manager.AdManager;

public class AdTypeNotifier implements AdTypeLoader {
    @Override
    public void refresh() {

    }

    @Override
    public void updateAdType(final Integer value) {
        if (!AdManager.getInstance().isAdTypeAvailable(value)) {
            return;
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("adType", value);
        msg.setData(bundle);
        msg.what = 27;
        // The zero argument is passed with the message as its delay.
        MessageDispatcher.getInstance().sendMessage(msg, 0L);
    }

    @Override
    public void load() {}

    @Override
    public void destroy() {}
}
