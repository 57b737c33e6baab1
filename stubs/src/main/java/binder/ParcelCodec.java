// Stand-in for a static constant R8 left in Google Play services' parcel helper; its value is never used.
package binder;

public class ParcelCodec {
    public static int state;
}
