package com.calretra.thundernote.ui.image;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.service.IImageService;
import com.calretra.thundernote.service.ImageService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.LoginActivity;

import java.util.Iterator;

import org.json.JSONObject;

public class SyncronizeArtistsCover {
    private static final String TAG = SyncronizeArtistsCover.class.getName();
    private static String urlPath = "https://lastfm.freetls.fastly.net/i/u/300x300/{{:Id}}.webp";
    private static SyncronizeArtistsCover mSyncronizeArtistsCover = null;
    private Context mContext;
    private PopulateSync populateSync;
    private static final String ARTISTS_COVERS_KEY_HASH = "artists_covers_hash_key";
    private volatile boolean finished;

    public void syc(final String artistscovers, final Context context){
        try {
            final int hashCode = artistscovers.hashCode();
            // Compares the payload's String hashCode with the one saved earlier. An unchanged
            // payload skips parsing and marks the sync finished. The context must be a
            // LoginActivity, otherwise the cast throws and the error is only logged.
            if (hashCode != ((LoginActivity) context).readHashCodeShared(ARTISTS_COVERS_KEY_HASH)){

                ((LoginActivity) context).saveHashCodePlaylistShared(ARTISTS_COVERS_KEY_HASH, hashCode);

                mContext = context;
                populateSync = new PopulateSync();
                populateSync.execute(artistscovers);
            } else {
                finished = true;
            }
        } catch (Exception e){
            Log.e(TAG, "error to parse covers");
        }
    }

    public PopulateSync getPopulateSync() {
        return populateSync;
    }

    public void setPopulateSync(PopulateSync populateSync) {
        this.populateSync = populateSync;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Created on first call and shared afterwards.
     */
    public static SyncronizeArtistsCover getInstance() {
        if (mSyncronizeArtistsCover == null) {
            mSyncronizeArtistsCover = new SyncronizeArtistsCover();
        }
        return mSyncronizeArtistsCover;

    }

    public class PopulateSync extends AsyncTask<String, Void, Integer> {
        IImageService mImageService;

        @Override
        protected Integer doInBackground(String... entries) {
            // With no entries nothing is parsed, but onPostExecute still marks the sync finished.
            if ((entries == null) || (entries.length == 0)) {
                return null;
            }

            // An exception stops the loop, and entries already saved stay saved.
            try {

                String entry = entries[0];
                entry = new String(entry.getBytes("UTF-8"));

                JSONObject jObject = new JSONObject(entry);
                if (jObject.length() > 0) {
                    Iterator<?> keys = jObject.keys();
                    String key = null, artist = null, cover = null, coverUrl = null;
                    while (keys.hasNext()) {
                        key = (String) keys.next();
                        artist = AlertUtils.normalizeArtist(key);
                        cover = jObject.getString(key);
                        // The cover id replaces the {{:Id}} placeholder to form the stored .webp
                        // cover URL.
                        coverUrl = urlPath.replace("{{:Id}}", cover);
                        getImageService().saveOrUpdate(artist, coverUrl, mContext);
                    }
                }

            } catch (Exception e) {
                AppUtils.dLog(TAG, "error update artist cover");
            }

            // Also set here, not only in onPostExecute, so a poller sees completion before the
            // main thread runs onPostExecute.
            finished = true;
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            finished = true;
        }

        private IImageService getImageService() {
            if (mImageService == null) {
                mImageService = new ImageService();
            }
            return mImageService;
        }

    }

}
