package api;

/**
 * An ad that can be loaded and destroyed.
 */
public interface SimpleAdLoader {
    void load();

    void destroy();
}
