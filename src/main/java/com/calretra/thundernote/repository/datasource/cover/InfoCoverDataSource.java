/*
 * Looks up artist cover art from the "artist.gettopalbums" service in three ways: asynchronously
 * into LiveData, and through two blocking calls that return either one URL or low, medium and high
 * URLs. infoCover always ends in infoCoverLastfm, which ArtCoverCallback also uses as its
 * fallback, reading this class's TAG for logging. The blocking methods call execute, so Android
 * requires them to run off the main thread. findImageUrl builds its service from
 * RetrofitClientImage rather than RetrofitClient.
 */
package com.calretra.thundernote.repository.datasource.cover;

import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.cover.Album;
import com.calretra.thundernote.model.cover.TopCoversResult;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.RetrofitClientImage;
import com.calretra.thundernote.repository.Webservice;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoCoverDataSource {

    final String TAG = InfoCoverDataSource.class.getName();

    public MutableLiveData<TopCoversResult> infoCover ( final String mbid, final String artist, final int entity ) {
        MutableLiveData<TopCoversResult> infoCoverData = new MutableLiveData<>();

        if (entity != AppConfig.ENTITY_TRACK && mbid != null) {
            mbid.equals("");
        }
        // Every call ends here whatever mbid and entity are, so the result depends only on artist.
        infoCoverLastfm(infoCoverData, artist);
        return infoCoverData;
    }

    /**
     * Returns the LiveData it was given, so infoCover and ArtCoverCallback can pass their own
     * instance through.
     */
    public MutableLiveData<TopCoversResult> infoCoverLastfm (
            final MutableLiveData<TopCoversResult> infoCoverData, final String artist) {

        Webservice webservice = RetrofitClient.getInstance().create(Webservice.class);

        Call<TopCoversResult> call = webservice.findCover("artist.gettopalbums", artist, 1, 5 );

        call.enqueue(new Callback<TopCoversResult>() {
            @Override
            public void onResponse(Call<TopCoversResult> call, Response<TopCoversResult> response) {
                // A null body leaves the LiveData unchanged, so observers are not notified.
                if (response.body()!=null) {
                    infoCoverData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<TopCoversResult> call, Throwable t) {
                // Failures are logged only when the artist and the message are non-null; the
                // LiveData is never set on this path.
                if (artist!=null && t!=null && t.getMessage()!=null)
                Log.e(TAG, "no info for album: " + artist + ", e: " + t.getMessage().toString());
            }
        });

        return infoCoverData;
    }


    /**
     * Blocking lookup that returns the text of the fourth image of the first top album for the
     * artist.
     */
    public String findCoverUrl( final String mbid, final String artist, final String entity) {
        Webservice webservice = RetrofitClient.getInstance().create(Webservice.class);

        Call<TopCoversResult> call = webservice.findCover("artist.gettopalbums", artist, 1, 5 );

        Response<TopCoversResult> response;
        try {
            response = call.execute();
            if (response.body()!=null && response.body().getTopalbums()!=null
                    && response.body().getTopalbums().getAlbum()!=null
                    && response.body().getTopalbums().getAlbum().size()>0
                    && response.body().getTopalbums().getAlbum().get(0).getImage()!=null
                    && response.body().getTopalbums().getAlbum().get(0).getImage().size()>2 ) {
                return response.body().getTopalbums().getAlbum().get(0).getImage().get(3).getText();
            }
        } catch (Exception e) { }
        // Reached when any check fails or an exception, including a network error, was swallowed
        // above.
        return null;
    }

    /**
     * Blocking lookup returning a SparseArray keyed by the ImageUtils resolution constants; null
     * comes back when offline, when the body or album list is missing, or on any exception.
     */
    public SparseArray<String> findImageUrl(String artist, String album, int index) {
        try {
            // Skips the request entirely when there is no connection.
            if (!AppUtils.isOnline()) {
                return null;
            }

            SparseArray<String> imgUrl = new SparseArray<>();

            Webservice webservice = RetrofitClientImage.getInstance().create(Webservice.class);

            Call<TopCoversResult> call = webservice.findCover("artist.gettopalbums", artist, 1, 3 );
            Response<TopCoversResult> response = call.execute();

            if (response.body()!=null) {
                if (response.body() != null && response.body().getTopalbums() != null &&
                        response.body().getTopalbums().getAlbum() != null) {
                    List<Album> listA = response.body().getTopalbums().getAlbum();
                    if(listA!=null) {
                        // Out-of-range index falls back to the last album
                        if(index < listA.size()) {
                            // Each resolution constant is used both as the position in the album's
                            // image list and as the key in the result. Example: with index 5 and
                            // three albums, the else branch uses the album at position 2.
                            imgUrl.put(ImageUtils.RESOLUTION_LOW, listA.get(index).getImage().get(ImageUtils.RESOLUTION_LOW).getText());
                            imgUrl.put(ImageUtils.RESOLUTION_MEDIUM, listA.get(index).getImage().get(ImageUtils.RESOLUTION_MEDIUM).getText());
                            imgUrl.put(ImageUtils.RESOLUTION_HIGHT, listA.get(index).getImage().get(ImageUtils.RESOLUTION_HIGHT).getText());
                            return imgUrl;
                        } else {
                            imgUrl.put(ImageUtils.RESOLUTION_LOW, listA.get(listA.size()-1).getImage().get(ImageUtils.RESOLUTION_LOW).getText());
                            imgUrl.put(ImageUtils.RESOLUTION_MEDIUM, listA.get(listA.size()-1).getImage().get(ImageUtils.RESOLUTION_MEDIUM).getText());
                            imgUrl.put(ImageUtils.RESOLUTION_HIGHT, listA.get(listA.size()-1).getImage().get(ImageUtils.RESOLUTION_HIGHT).getText());
                            return imgUrl;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An empty album list also ends here, because get(size() - 1) asks for position -1 and
            // throws.
            AppUtils.dLog(TAG, "fail to get cover!");
        }
        return null;
    }
}
