/*
 * Answers key lookups for one namespace. zza reads that namespace's map from config.i and returns
 * the value stored for the key. It returns null when the namespace has no map or the map lacks the
 * key.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.zzgp;

import java.util.Map;

public final class ConfigValueProvider implements zzo {
  public final zzgp config;
  public final String namespace;

  @Override
  public final String zza(String key) {
    // config.i is read on every call, so later changes to it show up in later lookups.
    Map<String, String> lookupResults = this.config.i.get(this.namespace);
    if (lookupResults != null && lookupResults.containsKey(key)) {
      return lookupResults.get(key);
    }
    return null;
  }

  public ConfigValueProvider(zzgp config, String namespace) {
    this.config = config;
    this.namespace = namespace;
  }
}
