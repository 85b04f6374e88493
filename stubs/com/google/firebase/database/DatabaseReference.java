// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a location
// in the tree; values are written and read Gson-style (fields by name, nulls left out).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;

public class DatabaseReference {

    private static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Keys are not checked here, unlike Firebase, which throws for keys holding . # $ [ or ].
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * The value is written to the file before this returns, so the Task is already complete,
     * unlike Firebase, which finishes setValue asynchronously.
     */
    public Task<Void> setValue(Object value) {
        try {
            database.write(path, value == null ? null : GSON.toJsonTree(value));
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement value = null;
        String failure = null;
        try {
            value = database.read(path);
        } catch (IOException | RuntimeException e) {
            failure = "Cannot read " + path + ": " + e.getMessage();
        }
        final JsonElement result = value;
        final String error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onCancelled(new DatabaseError(error));
            } else {
                listener.onDataChange(new DataSnapshot(result));
            }
        });
    }
}
