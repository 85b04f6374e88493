// Stand-in for Firebase Realtime Database (not served by any registry): one tree of values, kept
// as JSON in <StubStore dir>/database/tree.json on this machine, so what the app writes is given
// back after a restart. Listeners are called on the main looper, like the real client's.
package com.google.firebase.database;

import com.google.firebase.StubStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private JsonObject root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized JsonElement read(String path) throws IOException {
        JsonElement node = tree();
        for (String key : keys(path)) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node == null ? null : node.deepCopy();
    }

    /**
     * Puts value (null removes the node) at path and writes the whole tree to its file.
     */
    synchronized void write(String path, JsonElement value) throws IOException {
        String[] keys = keys(path);
        if (keys.length == 0) {
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } else {
            JsonObject node = tree();
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = node.get(keys[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(keys[i], next);
                }
                node = next.getAsJsonObject();
            }
            if (value == null || value.isJsonNull()) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.add(keys[keys.length - 1], value);
            }
        }
        Files.write(file().toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject tree() throws IOException {
        if (root == null) {
            File file = file();
            root = file.exists()
                    ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
        }
        return root;
    }

    private static File file() {
        return new File(StubStore.dir("database"), "tree.json");
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
