/*
 * Bundles several unrelated single-method callbacks, with the kind value chosen at construction
 * selecting the behaviour where an interface method has more than one branch. As the receiver of a
 * purchases query result, it scans the purchases and sets the static MainActivity.rateDialogShown
 * flag. As a dispatch, it forwards one lifecycle event to a CallbackTarget. As a transform, it
 * either reads from SQLite the transport contexts that have events, tests whether a cursor has
 * rows, or passes an object to an AppLovin helper.
 */
package app.quiz.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import builders.TransportKeyBuilder;
import callbacks.CallbackDispatch;
import callbacks.CallbackSource;
import callbacks.CallbackTarget;
import com.android.billingclient.api.Purchase;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.vb;
import com.soldemex.car.brand.logo.quiz.MainActivity;
import functions.Transform;
import mapping.MapFunction;
import priority.PriorityCodes;
import store.QueryFunction;
import transport.TransportKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseAndQueryHandler implements QueryFunction, vb.b_2, MapFunction, CallbackDispatch, Transform, J0.o_2 {

    /**
     * This selects the branch in dispatch (16-19, else resume) and in apply (2, 3, 5-14, else
     * AppLovinNativeAdImpl.x). The purchase callback and a(Object) ignore it.
     */
    public final int kind;

    public PurchaseAndQueryHandler(int i) {
        this.kind = i;
    }

    @Override
    public void a(Object obj) {
        // This ignores kind and always casts the object before passing it to tr.b, so an object of
        // any other type throws ClassCastException.
        tr.b((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public void dispatch(CallbackTarget target, CallbackSource source) {
        // Only 16-19 map to specific events. Any other kind, including 0, resumes the target.
        switch (this.kind) {
            case 16:
                target.onStart(source);
                return;
            case 17:
                target.onEnd(source);
                return;
            case 18:
                target.onCancel(source);
                return;
            case 19:
                target.onPause();
                return;
            default:
                target.onResume();
                return;
        }
    }

    /** The purchases query's answer (kind 0, from ActivityHolder kind 11). */
    @Override
    public void a(J0.g result, List list) {
        updateRemoveAdsFlag(list);
    }

    /**
     * Walks every purchase, so the flag ends with the last decisive entry. A null or
     * unacknowledged purchase clears it, a matching productId sets it, and any other product
     * leaves it unchanged. Example: [acknowledged remove_ads_1, null] ends false, and an empty
     * list leaves the flag as it was.
     */
    public static void updateRemoveAdsFlag(List list) {
        for (Purchase purchase : (List<Purchase>) list) {
            if (purchase == null) {
                MainActivity.rateDialogShown = false;
                continue;
            }
            // A missing acknowledged key counts as acknowledged because of the true default.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                MainActivity.rateDialogShown = false;
                continue;
            }
            try {
                // This parses the purchase JSON afresh and compares productId ignoring case. A
                // missing productId also throws JSONException.
                if (new JSONObject(purchase.a).getString("productId").equalsIgnoreCase("remove_ads_1")) {
                    MainActivity.rateDialogShown = true;
                }
            } catch (JSONException e) {
                MainActivity.rateDialogShown = false;
                // The flag is cleared before the unchecked rethrow, and the throw ends the loop,
                // so later purchases are not examined.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // The join with events keeps only contexts referenced by at least one event, and
                // distinct drops the repeats the join produces.
                Cursor rawQuery = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    List<Object> arrayList = new ArrayList<>();
                    while (rawQuery.moveToNext()) {
                        TransportKeyBuilder builder = TransportKey.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        builder.setPriority(PriorityCodes.fromValue(rawQuery.getInt(2)));
                        String string = rawQuery.getString(3);
                        // extras is stored as Base64 text. A NULL column stays null instead of
                        // being decoded.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if building a row throws.
                    rawQuery.close();
                }
            case 3:
                // This reads only the row count and leaves the cursor open, so the caller keeps
                // ownership of it.
                return ((Cursor) obj).getCount() > 0;
            case 5:
                return com.applovin.impl.sdk.ad.b_2.G((tl) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.T((tl) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b_2.C((tl) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.B((tl) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.Q((tl) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.I((tl) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.P((tl) obj);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.y((tl) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.N((tl) obj);
            case 14:
                return com.applovin.impl.sdk.ad.b_2.x((tl) obj);
            // Any kind not listed, including 0, 1, 4 and 15 or above, reaches this branch and
            // casts obj to tl.
            default:
                return AppLovinNativeAdImpl.x((tl) obj);
        }
    }
}
