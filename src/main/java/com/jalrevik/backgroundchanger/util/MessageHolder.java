/*
 * One class serves many small roles, picked by the kind each constructor sets, with primary and
 * secondary holding that role's two values. Kind 14 keeps a concurrent map of two message triggers
 * over one shared repository and hands them out per app entry action. Kind 4 combines two
 * providers into a RenderRequest, kinds 6, 8 and 9 react to a finished task, and kinds 12 and 13
 * build their own text forms. The int constructor builds a pair of maps that pickMap chooses
 * between. Each method casts the fields to the types its kind stored.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.appkit.common.ContextHelper;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.internal.firebase_auth_api.zzacj;
import com.google.android.gms.internal.mlkit_common.zzjo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageHolder implements Provider, CustomEventBannerListener, OnCompleteListener {
    public final int kind;      public Object primary, secondary;

    /**
     * Only kind 14 holders have the concurrent map read here. APP_CLOSE yields an empty list.
     * APP_OPEN yields the app-open message and then the general one. Any other action yields just
     * the general one.
     */
    public List<InAppMessage> getMessagesForEntry(com.onesignal.OneSignal.AppEntryAction entryAction) {
        Preconditions2.checkNotNullParameter(entryAction, "entryAction");
        ArrayList<InAppMessage> arrayList = new ArrayList();
        if (entryAction.equals(com.onesignal.OneSignal.AppEntryAction.APP_CLOSE)) {
            return arrayList;
        }
        InAppMessage appOpenMessage;
        if (entryAction.equals(com.onesignal.OneSignal.AppEntryAction.APP_OPEN)) {
            appOpenMessage = getAppOpenMessage();
        } else {
            appOpenMessage = null;
        }
        if (appOpenMessage != null) {
            arrayList.add(appOpenMessage);
        }
        arrayList.add(getGeneralMessage());
        return arrayList;
    }

    /**
     * Reads the trigger stored under MessageKeys.PRIMARY by the kind 14 constructor; checkNotNull
     * guards against a missing entry.
     */
    public InAppMessage getGeneralMessage() {
        Object obj = ((ConcurrentHashMap) primary).get(MessageKeys.PRIMARY);
        Preconditions2.checkNotNull(obj);
        return (InAppMessage) obj;
    }

    /**
     * Reads the PlaybackTrigger that the kind 14 constructor stored under MessageKeys.SECONDARY.
     */
    public InAppMessage getAppOpenMessage() {
        Object obj = ((ConcurrentHashMap) primary).get(MessageKeys.SECONDARY);
        Preconditions2.checkNotNull(obj);
        return (InAppMessage) obj;
    }

    @Override
    public Object get() {
        Context context = (Context) ((Provider) primary).get();
        Object obj = ((Provider) secondary).get();
        return new RenderRequest(context, (RenderConfig) obj);
    }

    @Override
    public void onComplete(Task task) {
        String str;
        switch (kind) {
            // Kind 6: once the task finishes, the completion source in primary is removed from the
            // tracker's b.
            case 6:
                ((zaad) secondary).b.remove((TaskCompletionSource) primary); return;
            case 8:
                ListenerRegistry listenerRegistry = (ListenerRegistry) primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) secondary;
                // The removal from pendingSources happens under the registry's lock, so it cannot
                // interleave with other code holding that lock.
                synchronized (listenerRegistry.lock) {
                    listenerRegistry.pendingSources.remove(taskCompletionSource);
                    return;
                }
            // Any kind other than 6 and 8 lands here and reads primary and secondary as the
            // activity and string from the kind 9 constructor. The sign-in link is the task's
            // result, used as a Uri.
            default:
                GenericIdpActivity genericIdpActivity = (GenericIdpActivity) primary;
                String stringExtra = (String) secondary;
                Intent intent = new Intent("android.intent.action.VIEW");
                boolean hasCustomTabs = true;
                // If nothing can handle a plain VIEW intent, the else branch logs an error and
                // calls zzacj.zzb with the activity and string instead of opening anything.
                boolean canView = genericIdpActivity.getPackageManager().resolveActivity(intent, 0) != null;
                if (canView) {
                    List queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    // A null or empty list of custom tab services falls back to an ordinary
                    // browser intent.
                    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                        hasCustomTabs = false;
                    }
                    if (hasCustomTabs) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        // intent2 has just been created, so it never has the session extra yet,
                        // and a bundle with a null session binder is always added.
                        if (!intent2.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            BundleUtil.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                            intent2.putExtras(bundle);
                        }
                        intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent2.putExtras(new Bundle());
                        intent2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        // The custom tab path returns right after starting, so the NO_HISTORY and
                        // NEW_TASK flags below apply only to the browser path.
                        intent2.setData((Uri) task.getResult());
                        ContextHelper.startActivity(genericIdpActivity, intent2, null);
                        return;
                    }
                    intent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    // The stored string is passed as the browser application id extra.
                    intent.putExtra("com.android.browser.application_id", stringExtra);
                    str = "Opening IDP Sign In link in a browser window.";
                } else {
                    str = "GenericIdpActivity";
                    Log.e(str, "Device cannot resolve intent for: " + "android.intent.action.VIEW");
                    zzacj.zzb(genericIdpActivity, stringExtra);
                    return;
                }
                Log.i("GenericIdpActivity", str);
                // NO_HISTORY keeps the opened page out of the history stack once it is left, and
                // NEW_TASK starts it in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                genericIdpActivity.startActivity(intent); }
    }

    @Override
    public String toString() {
        // Kind 12 prints the adds object and the removes array, and either may be null. Kind 13
        // prints a JSON object with from and to endpoints. Every other kind falls back to Object's
        // toString.
        switch (this.kind) {
            case 12:
                StringBuilder of = StringBuilders.of("OSInAppMessageTag{adds=");
                of.append((JSONObject) primary);
                of.append(", removes=");
                of.append((JSONArray) secondary);
                of.append('}'); return of.toString();
            case 13:
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("from", ((Endpoint) primary).toJson());
                    jSONObject.put("to", ((Endpoint) secondary).toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jSONObject.toString();
        }
        return super.toString();
    }

    public MessageHolder(int i) {
        this.kind = i;
        // Any number other than 3 gets two HashMaps for pickMap to choose from; 3 gets an
        // AtomicReference and a SafeMap instead.
        if (i != 3) {
            this.primary = new HashMap();    this.secondary = new HashMap(); return;
        } this.primary = new AtomicReference();
        this.secondary = new SafeMap();
    }

    public MessageHolder(CustomEventAdapter customEventAdapter, MediationBannerListener mediationBannerListener) {
        this.kind = 5;
        this.primary = customEventAdapter; this.secondary = mediationBannerListener;
    }

    public MessageHolder(GoogleApiClient googleApiClient) {
        this.kind = 11;
        this.primary = googleApiClient;
        // Keeps the client together with its runtime class.
        this.secondary = googleApiClient.getClass();
    }

    public MessageHolder(zaad tracker, TaskCompletionSource taskCompletionSource) {
        this.kind = 6;
        this.secondary = tracker;
        this.primary = taskCompletionSource;
    }

    public MessageHolder(GenericIdpActivity genericIdpActivity, String str) {
        this.kind = 9;
        this.primary = genericIdpActivity;
        this.secondary = str;
    }

    public MessageHolder(DataSource dataSource) {
        this.kind = 0;
        this.primary = dataSource;
        // Kind 0 pairs the data source with what zzjo.zza returns for "common".
        this.secondary = zzjo.zza("common");
    }

    public MessageHolder(Endpoint endpoint, Endpoint endpoint2) {
        this.kind = 13;
        this.primary = endpoint;
        this.secondary = endpoint2;
    }

    public MessageHolder(MessageStoreConfig messageStoreConfig, Logger logger, TimeProvider timeProvider) {
        this.kind = 14;
        // Logger and time provider are checked before any map is built, so a null argument fails
        // before anything is stored.
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(timeProvider, "timeProvider");
        this.primary = new ConcurrentHashMap();
        // One repository instance is shared by both triggers and also kept in secondary.
        MessageRepository messageRepository = new MessageRepository(messageStoreConfig);
        this.secondary = messageRepository;
        ((ConcurrentHashMap) this.primary).put(MessageKeys.PRIMARY, new MessageTrigger(messageRepository, logger, timeProvider));
        ((ConcurrentHashMap) this.primary).put(MessageKeys.SECONDARY, new PlaybackTrigger((MessageRepository) this.secondary, logger, timeProvider));
    }

    public MessageHolder(Provider provider, Provider provider2) {
        this.kind = 4;
        this.primary = provider;
        this.secondary = provider2;
    }

    public MessageHolder(Supplier supplier) {
        this.kind = 10;
        // Kind 10 starts with an empty synchronized map next to the supplier, so single calls on
        // that map are serialized.
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = supplier;
    }

    public MessageHolder(ListenerRegistry listenerRegistry, TaskCompletionSource taskCompletionSource) {
        this.kind = 8;
        this.primary = listenerRegistry;
        this.secondary = taskCompletionSource;
    }

    /**
     * The single-argument kind 7 constructor leaves secondary null.
     */
    public MessageHolder(String str) {
        this.kind = 7;
        this.primary = str;
    }

    public MessageHolder(String str, Map map) {
        this.kind = 7;
        this.primary = str;
        this.secondary = map;
    }

    public MessageHolder(JSONObject jSONObject) throws JSONException {
        this.kind = 12;
        JSONArray jSONArray = null;
        // A missing "adds" or "removes" key leaves primary or secondary null. A key whose value
        // has the wrong JSON type throws JSONException from getJSONObject or getJSONArray.
        this.primary = jSONObject.has("adds") ? jSONObject.getJSONObject("adds") : null;
        if (jSONObject.has("removes")) {
            jSONArray = jSONObject.getJSONArray("removes");
        }
        this.secondary = jSONArray;
    }

    /**
     * true selects secondary and false selects primary, cast to a map from keys to engine jobs.
     */
    public Map<Key, EngineJob<?>> pickMap(boolean z) {
        return (Map) (z ? this.secondary : this.primary);
    }
}
