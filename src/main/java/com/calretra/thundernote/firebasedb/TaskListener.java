package com.calretra.thundernote.firebasedb;

/**
 * Interfaz para gestion de tareas
 *
 */
public interface TaskListener {

    /**
     * The result is typed Object, so receivers must cast it to whatever the caller passes. It can
     * be null when nothing was read.
     */
    public void onFinish(Object result);
}
