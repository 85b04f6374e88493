// Part of the stand-ins for Firebase Realtime Database and Storage (not served by any registry):
// the folder on this machine where they keep what the app writes, so it survives a restart. It is
// the system property stub.firebase.dir when set, else <app files dir>/firebase.
package com.google.firebase;

import android.app.Application;

import java.io.File;

public final class StubStore {

    private StubStore() {
    }

    public static File dir(String child) {
        String base = System.getProperty("stub.firebase.dir");
        File root;
        if (base != null && !base.isEmpty()) {
            root = new File(base);
        } else {
            root = new File(currentApplication().getFilesDir(), "firebase");
        }
        File dir = new File(root, child);
        dir.mkdirs();
        return dir;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the data in; set stub.firebase.dir", e);
        }
    }
}
