// Stand-in for androidx privacy-sandbox's AdServicesInfo under its obfuscated name: a.a() is the
// ad-services SDK extension version (0 where there is none).
package a0;

import android.os.Build;
import android.os.ext.SdkExtensions;

public class a_2 {
    public static final a_2 a = new a_2();

    public int a() {
        return Build.VERSION.SDK_INT >= 33 ? SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) : 0;
    }
}
