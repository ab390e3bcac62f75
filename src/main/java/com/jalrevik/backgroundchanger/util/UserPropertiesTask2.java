/*
 * Runnable that does one of two user-property steps, chosen by the constructor used and stored in
 * mode. Mode 0 takes the zzkp from the zziq's host and calls its p, x and N(false) to get a zzo.
 * It then passes D a UserPropertiesTask built from the reference, key, value and that zzo. Mode 1
 * queries the zzkp's client i with the name, key, includeInternal and zzo, and converts the reply
 * to a Bundle. It always hands a Bundle to the zzcv callback. The two modes share fields, so
 * callback and target hold different types in each.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zziq;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zznd;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask2 implements Runnable {
   public final Object owner;
   public final String name;
   public final String key;
   public final boolean includeInternal;
   /**
    * Holds the String value in mode 0 and the zzcv in mode 1; run casts it according to mode.
    */
   public final Object callback;
   /**
    * An AtomicReference in mode 0 and a zzo in mode 1.
    */
   public final Object target;
   public final int mode;

   public UserPropertiesTask2(zziq owner, AtomicReference reference, String key, String value, boolean includeInternal) {
      this.mode = 0;
      this.owner = owner;
      this.target = reference;
      this.name = null;
      this.key = key;
      this.callback = value;
      this.includeInternal = includeInternal;
   }

   public UserPropertiesTask2(zzkp service, String name, String key, zzo metadata, boolean includeInternal, zzcv callback) {
      this.mode = 1;
      this.owner = service;
      this.name = name;
      this.key = key;
      this.target = metadata;
      this.includeInternal = includeInternal;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            zzkp service = ((zziq) this.owner).host.s();
            AtomicReference reference = (AtomicReference) this.target;
            String key = this.key;
            String value = (String) this.callback;
            boolean includeInternal = this.includeInternal;
            service.p();
            service.x();
            zzo metadata = service.N(false);
            service.D(new UserPropertiesTask(service, reference, null, key, value, metadata, includeInternal));
            return;
         }
         default: {
            Bundle bundle = new Bundle();

            try {
               zzfk client = ((zzkp) this.owner).i;
               // With no client, only the name and key are logged, and the empty Bundle goes to
               // the callback.
               if (client == null) {
                  ((zzkp) this.owner).zzj().k.c("Failed to get user properties; not connected to service", this.name, this.key);
               } else {
                  // A null zzo throws NullPointerException here, which the RemoteException catch
                  // does not take. The finally block still delivers the empty Bundle before the
                  // exception propagates.
                  Objects.requireNonNull((zzo) this.target, "null reference");
                  bundle = zznd.E(client.t(this.name, this.key, this.includeInternal, (zzo) this.target));
                  ((zzkp) this.owner).L();
               }
            } catch (RemoteException e) {
               ((zzkp) this.owner).zzj().k.c("Failed to get user properties; remote exception", this.name, e);
            } finally {
               ((zzkp) this.owner).n().O((zzcv) this.callback, bundle);
            }
            return;
         }
      }
   }
}
