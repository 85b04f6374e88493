// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the value read at
// one location, mapped onto a class Gson-style (fields by name).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * The value as Map, List, String, Double or Boolean; null when nothing is stored here.
     */
    public Object getValue() {
        return value == null ? null : GSON.fromJson(value, Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(value, valueType);
    }
}
