// Stand-in for androidx core's ContentInfoCompat.BuilderCompat.
package viewsupport;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setSource(int source);

    void addExtras(Bundle extras);

    void setLinkUri(Uri uri);

    ContentPayload build();
}
