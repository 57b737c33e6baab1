// Stand-in for a helper R8 outlined into this Google Mobile Ads class: t sets a dialog window's
// background to a plain colour (the app always passes 0, transparent).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class p7 {
    public static void t(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
