// Stand-in for androidx core's ContentInfoCompat, which wraps a ContentInfoSource.
package viewsupport;

public class ContentPayload {
    private final ContentInfoSource source;

    public ContentPayload(ContentInfoSource source) {
        this.source = source;
    }
}
