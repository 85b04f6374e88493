package androidx.media;

/**
 * What a media browser host receives from MediaBrowserServiceCompat.onLoadChildren: the framework
 * makes these results (the constructor is package-private), so tests that call the service as
 * Android does take this one. Not a test itself.
 */
public class BrowseResult<T> extends MediaBrowserServiceCompat.Result<T> {

    private T sent;

    public BrowseResult() {
        super("test");
    }

    @Override
    void onResultSent(T result) {
        sent = result;
    }

    /** What the service sent, or null before it did. */
    public T sent() {
        return sent;
    }
}
