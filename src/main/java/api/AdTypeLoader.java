package api;

/**
 * A loader that is told when an ad type changes.
 */
public interface AdTypeLoader extends SimpleAdLoader {
    void refresh();

    void updateAdType(Integer value);
}
