package dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers the SDK's messages to the host on the main thread.
 */
public class MessageDispatcher {
    public static MessageDispatcher instance;

    /**
     * Set by the host; it receives every message sent from then on. Messages sent while it is null
     * are dropped.
     */
    public Handler.Callback receiver;

    public static synchronized MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public void sendMessage(Message msg, long delay) {
        new Handler(Looper.getMainLooper(), receiver).sendMessageDelayed(msg, delay);
    }
}
