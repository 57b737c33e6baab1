// Stand-in for androidx core's ContentInfoCompat.Compat (the wrapped ContentInfo's accessors).
package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip2();

    int getSource2();

    int getFlags2();

    ContentInfo unwrapContentInfo();
}
