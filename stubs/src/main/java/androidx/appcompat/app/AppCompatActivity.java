// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat is served only as an AAR).
// The app uses nothing beyond android.app.Activity, whose lifecycle methods stay overridable.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
