/*
 * Keeps one registry for the whole process, keyed by download id, holding each running download's
 * AsyncTask and the last progress percentage reported for it. A download is registered with
 * startProgress, worker threads update it with setProgress, readers poll getProgress, and
 * cancelDownload or endDownload cancel the task and drop the entry. Every caller shares the same
 * plain HashMap through these static methods.
 */
package com.calretra.thundernote.download;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

public class DownloadManager {

    private static final Map<String, Info> progressFile = new HashMap<>();

    /**
     * Registering an id that is already present replaces the earlier entry, so its stored progress
     * starts again at 0.
     */
    public static void startProgress(String id, AsyncTask task) {
        Info info = new Info();
        info.setAsyncTask(task);
        progressFile.put(id, info);
    }
    public static void setProgress(String id, int value) {
        if(progressFile.get(id) != null) {
            progressFile.get(id).setProgress(value);
        }
    }
    /**
     * Ids that were never registered or were already removed read as 0, so a removed download
     * looks the same as one not yet started.
     */
    public static int getProgress(String id) {
        if(progressFile.get(id) != null) {
            return progressFile.get(id).getProgress();
        }
        return 0;
    }
    public static void cancelDownload(String id){
        if(progressFile.get(id) != null) {
            progressFile.get(id).getAsyncTask().cancel(true);
            progressFile.remove(id);
        }
    }
    public static void endDownload(String id){
        if(progressFile.get(id) != null) {
            progressFile.get(id).getAsyncTask().cancel(true);
            progressFile.remove(id);
        }
    }

    public static Map<String,Info> getProgressFile(){
        return progressFile;
    }



    static class Info {
        private AsyncTask asyncTask;
        private int progress;

        public AsyncTask getAsyncTask() {
            return asyncTask;
        }

        public void setAsyncTask(AsyncTask asyncTask) {
            this.asyncTask = asyncTask;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

}
