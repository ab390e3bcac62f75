// Stand-in for OneSignal's activity that receives a tapped notification (no push service here).
package com.onesignal;

import android.app.Activity;

public class NotificationOpenedReceiverAndroid22AndOlder extends Activity {
}
