/*
 * Turns the text of a Volley response into the fragment's list of ArtworkItems and installs a new
 * ArtworkAdapter on the fragment's list view. It writes fragment.artworkItems, fragment.adapter
 * and the list's adapter directly on the fragment.
 */
package com.jalrevik.backgroundchanger.util;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the catalogue that "sticker.php" answers, a JSON array of {"name": "<folder>/<file>",
 * "category": id}, and shows its categories in the fragment.
 */
public class StickerResponseListener implements Response.Listener<String> {
    public final ArtworkFragment fragment;

    public StickerResponseListener(ArtworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            // A new list replaces the old one, so a second response does not add its items to the
            // first response's items.
            fragment.artworkItems = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString and getInt throw JSONException when a key is missing or of the wrong
                // type, which ends the loop before any adapter is set.
                fragment.artworkItems.add(new ArtworkItem(item.getString("name"), item.getInt("category")));
            }
            fragment.adapter = new ArtworkAdapter(fragment, fragment.artworkItems);
            fragment.artworkList.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            // A malformed response is only printed, and the list view keeps whatever adapter it
            // had.
            e.printStackTrace();
        }
    }
}
