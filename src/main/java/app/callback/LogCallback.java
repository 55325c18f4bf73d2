package app.callback;

/**
 * Callback a host may attach to a {@link app.log.LogRecord}.
 */
public interface LogCallback {
}
