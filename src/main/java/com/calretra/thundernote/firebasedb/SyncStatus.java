/*
 * Serializable holder for a database sync state: an id, a pending-sync flag and the time of the
 * last update as a long, with TABLE_NAME giving the name of the table it maps to. The flag starts
 * false and the time starts at 0.
 */
package com.calretra.thundernote.firebasedb;

import java.io.Serializable;

/**
 * Clase para almacenar el status de sincronizacion de DB
 *
 */
public class SyncStatus implements Serializable {

    public static final String TABLE_NAME = "SyncStatus";

    Integer id;

    boolean sycnPending;

    long dateLastUpdate;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public boolean isSycnPending() {
        return sycnPending;
    }

    public void setSycnPending(boolean sycnPending) {
        this.sycnPending = sycnPending;
    }

    public long getDateLastUpdate() {
        return dateLastUpdate;
    }

    public void setDateLastUpdate(long dateLastUpdate) {
        this.dateLastUpdate = dateLastUpdate;
    }
}
