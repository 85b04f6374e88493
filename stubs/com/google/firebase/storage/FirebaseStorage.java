// Stand-in for Firebase Storage (not served by any registry): files kept on this machine under
// <StubStore dir>/storage/<path>, so what the app uploads is given back after a restart. Work runs
// on one background thread; the Task listeners are called on the main looper.
package com.google.firebase.storage;

import com.google.firebase.StubStore;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File file(String path) {
        return new File(StubStore.dir("storage"), path);
    }
}
