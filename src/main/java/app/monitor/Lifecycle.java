package app.monitor;

import android.content.Context;

/**
 * Start/stop hook taking a {@link Context}.
 */
public interface Lifecycle {

    /**
     * Implementations receive a Context on start and again on stop.
     */
    void start(Context context);

    void stop(Context context);
}
