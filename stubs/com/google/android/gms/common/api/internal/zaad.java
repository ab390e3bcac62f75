// Stand-in for Google Play services' internal tracker of pending task sources (no Play services here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public class zaad {
    public final Set<TaskCompletionSource> b = new HashSet<>();
}
