package api;

/**
 * A banner that is set up by init, then loaded, refreshed, hidden and destroyed.
 */
public interface BannerLoader extends SimpleAdLoader {
    boolean init();

    boolean isEnabled();

    void refresh();

    void hide();

    void tr();
}
