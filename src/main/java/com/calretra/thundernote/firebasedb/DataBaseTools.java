/*
 * Static helpers that write user records, session strings and playlists into the Firebase Realtime
 * Database, and read user records back. A static initializer fetches the root reference once, and
 * each read or write method builds a path under it: users_info, users_perm, session or playlists,
 * keyed by an id. Writes use setValue, which replaces whatever the node held. Reads attach a
 * one-shot listener and pass the decoded User to a TaskListener, so results arrive later through
 * onFinish rather than as a return value.
 */
package com.calretra.thundernote.firebasedb;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calretra.thundernote.autentication.User;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DataBaseTools {

    /**
     * Log tag used when a read listener reports a cancellation.
     */
    private static final String TAG = DataBaseTools.class.getName();

    private static DatabaseReference mDatabase;

    static {
        // Runs once when the class loads, so every helper shares this one root reference.
        mDatabase = FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Gives other code the shared root so it can reach paths the helpers here do not cover.
     */
    public static DatabaseReference getDatabase() {
        return mDatabase;
    }

    // --------------------- User management -------------------------

    // Store userInfo
    public static void saveUserInfo(User user) {
        // Builds a fresh User from only the email and name of the input and passes null for the
        // other four constructor arguments, so just those two values come from the caller's
        // object.
        User newUserInfo = new User(null, user.getEmail(), user.getName(), null, null, null);
        // setValue replaces the whole node at users_info/<id>, so anything stored there before and
        // not in newUserInfo is gone.
        mDatabase.child("users_info").child(user.getId()).setValue(newUserInfo);
    }

    // Store userPermision
    public static void saveUserPermission(User user) {
        User userPermission = new User();
        // Only the status is copied into an empty User, which keeps permission data in its own
        // tree apart from the profile written by saveUserInfo.
        userPermission.setStatus(user.getStatus());
        mDatabase.child("users_perm").child(user.getId()).setValue(userPermission);
    }

    // Save user sessions
    public static void saveSessions(User user, final int sessionsNumber, String appVersion, boolean isGooglePlay) {
        Calendar calendar = Calendar.getInstance();
        long millisLanded = calendar.getTimeInMillis();
        Date date = new Date(millisLanded);
        // Pattern dd/MM/yyyy HH:mm:ss, rendered in the device's default time zone.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String formatedDate = formatter.format(date);
        // A null user writes nothing.
        if (user != null) {
            // Names longer than 14 characters are cut to the first 13, and a name of exactly 14
            // stays whole; a null name becomes empty. For example, name Ana, Google Play, 7
            // sessions gives {Ana:gpl:<timestamp>,s:7,v:<appVersion>}.
            String value = "{" + (user.getName() != null && user.getName().length() > 14 ? user.getName().substring(0, 13) :
                    user.getName() != null ? user.getName() : "") + (":") + (isGooglePlay ? "gpl" : "wtl") + ":" + formatedDate + (",s:") + sessionsNumber + ",v:" + appVersion + "}";
            // Stored as one plain string under session/<id>, replacing the previous record, so
            // only the latest call per user is kept.
            mDatabase.child("session").child(user.getId()).setValue(value);
        }

    }

    //Read userInfo
    public static void readUserInfo(String id, final TaskListener listener) {
        // Reads the node once. The listener gets null when the node does not exist. On
        // cancellation the error is logged, and the listener also gets null.
        ValueEventListener listenUserInfo = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User userInfo = null;
                if (dataSnapshot != null)
                    userInfo = dataSnapshot.getValue(User.class);
                listener.onFinish(userInfo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, databaseError.getMessage());
                listener.onFinish(null);
            }
        };
        // addListenerForSingleValueEvent delivers the current value once and then detaches, so
        // later changes to the node do not call the listener again.
        mDatabase.child("users_info").child(id).addListenerForSingleValueEvent(listenUserInfo);
    }

    //Read user permission
    public static void readUserPermission(String id, final TaskListener listener) {
        // Same single read as readUserInfo, but from users_perm, and with log-only handling on
        // cancellation.
        ValueEventListener listenUserInfo = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User userInfo = null;
                if (dataSnapshot != null)
                    userInfo = dataSnapshot.getValue(User.class);
                listener.onFinish(userInfo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // listener.onFinish is not called on this path, so a caller waiting for the result
                // gets no callback when the read is cancelled.
                Log.e(TAG, databaseError.getMessage());
            }
        };
        // Reads the node that saveUserPermission writes.
        mDatabase.child("users_perm").child(id).addListenerForSingleValueEvent(listenUserInfo);
    }

    // -------------------------------------------------------------------------

    public static void updatePlayList(String key, Map<String, Object> playListInfo) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put(key, playListInfo);
        // Writes playListInfo directly to playlists/<key>, replacing the node's previous contents.
        mDatabase.child("playlists").child(key).setValue(playListInfo);
    }

    public static void readPlayList(final String key) {
        ValueEventListener playListListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Both checks are needed: a node that does not exist still yields a snapshot, but
                // its getValue() is null.
                if (dataSnapshot != null && dataSnapshot.getValue() != null) {
                    Map<String, Object> playlistInfo = (Map<String, Object>) dataSnapshot.getValue();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, databaseError.getMessage());
            }
        };
        // One-shot read of playlists/<key>, same as the user reads.
        mDatabase.child("playlists").child(key).addListenerForSingleValueEvent(playListListener);
    }
}
