package com.jalrevik.backgroundchanger.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One end (from or to) of a change, by id.
 */
public class Endpoint {
    public final String id;

    public Endpoint(String id) {
        this.id = id;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id);
    }
}
