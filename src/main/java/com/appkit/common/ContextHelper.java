package com.appkit.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextHelper {
    /** Starts the activity with the given launch options (may be null). */
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
