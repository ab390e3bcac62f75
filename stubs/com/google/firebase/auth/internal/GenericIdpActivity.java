// Stand-in for Firebase Auth's activity that opens an identity provider's sign-in page (no sign-in service here).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
}
