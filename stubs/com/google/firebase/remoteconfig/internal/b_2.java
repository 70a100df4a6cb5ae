// Stand-in for com.google.firebase.remoteconfig.internal.b_2 of firebase-config (its config container), which no registry serves: the config values and the experiments they came with.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2 {
    /** The config values, by key. */
    public JSONObject c = new JSONObject();
    /** The experiments the values came with, one JSON object each. */
    public JSONArray d = new JSONArray();
}
