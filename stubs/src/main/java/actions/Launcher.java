// Stand-in for Google Mobile Ads' helper that opens a URL in the browser (library code).
package actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Launcher {
    public static void openUrl(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
