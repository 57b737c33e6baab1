// Stand-in for the Parcelable request Google Play services' app-set-id call sends.
package helpers;

import android.os.Parcelable;

public abstract class TransactionPayload implements Parcelable {
}
