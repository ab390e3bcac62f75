/*
 * Relays each broadcast it gets to the receivers stored as keys in the zzcm's b map whose
 * IntentFilter value has the intent's action. It holds the zzcm's lock for the whole call. It
 * first collects the matches into a list, then calls onReceive on each one with the same context
 * and intent. Matching uses only hasAction, so a filter's categories or data are not checked here.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.util.zzcm;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class BroadcastRelay extends BroadcastReceiver {
   /**
    * Reference to {@link zzcm}.
    */
   public final zzcm manager;

   public BroadcastRelay(zzcm manager) {
      this.manager = manager;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      zzcm manager = this.manager;
      synchronized (manager) {
         // Matches are gathered before any receiver runs, so dispatch happens in the map's
         // iteration order.
         ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
         for (Map.Entry entry : (Set<Map.Entry>) manager.b.entrySet()) {
            if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
               receivers.add((BroadcastReceiver) entry.getKey());
            }
         }

         int listSize = receivers.size();
         for (int i = 0; i < listSize; ++i) {
            receivers.get(i).onReceive(context, intent);
         }
      }
   }
}
