// Stand-in for androidx core's ContentInfoCompat, which wraps a ContentInfoSource (nothing reads it
// back here).
package viewsupport;

public class ContentPayload {
    public ContentPayload(ContentInfoSource source) {
    }
}
