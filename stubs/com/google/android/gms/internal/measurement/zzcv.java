// Stand-in for Firebase Analytics' internal receiver of a result bundle (no analytics service here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzcv {
    void zza(Bundle bundle);
}
