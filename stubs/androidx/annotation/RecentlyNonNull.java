// Stand-in for the Android SDK's compile-time androidx.annotation.RecentlyNonNull (in android.jar,
// absent from Robolectric's android-all and from the androidx annotation library).
package androidx.annotation;

public @interface RecentlyNonNull {
}
