/*
 * Turns an artist-thumbnail response into a TopCoversResult holding one synthetic album whose
 * images are the thumbnail URLs, so observers of the cover LiveData get the same shape as a
 * top-albums lookup. A missing body, an empty thumbnail list or a failed call instead hands off to
 * InfoCoverDataSource.infoCoverLastfm, which fills the same LiveData from a top-albums request for
 * the same artist.
 */
package com.calretra.thundernote.repository.datasource.cover;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.cover.Album;
import com.calretra.thundernote.model.cover.ArtResult;
import com.calretra.thundernote.model.cover.Artistthumb;
import com.calretra.thundernote.model.cover.Image;
import com.calretra.thundernote.model.cover.TopCoversResult;
import com.calretra.thundernote.model.cover.Topalbums;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ArtCoverCallback implements Callback<ArtResult> {

    /**
     * The data source, LiveData and artist are kept so that every fallback path targets the same
     * observers and artist.
     */
    final InfoCoverDataSource dataSource;
    final MutableLiveData infoCoverData;
    final String artist;

    ArtCoverCallback(final InfoCoverDataSource dataSource, final MutableLiveData infoCoverData, final String artist) {
        this.dataSource = dataSource;
        this.infoCoverData = infoCoverData;
        this.artist = artist;
    }
    @Override
    public void onResponse(Call<ArtResult> call, Response<ArtResult> response) {
        if (response.body()!=null) {
            if (response.body().getArtistthumb()!=null && response.body().getArtistthumb().size()>0) {
                List<Artistthumb> items = response.body().getArtistthumb();

                TopCoversResult coversResult = new TopCoversResult();
                Topalbums topalbums = new Topalbums();
                List<Image> imageItems = new ArrayList<>();

                // Each thumbnail URL becomes one Image's text, in response order, so the first
                // thumbnail ends up as image 0 of the single album.
                for (Artistthumb artistthumb : items) {
                    Image image = new Image();
                    image.setText(artistthumb.getUrl());
                    imageItems.add(image);
                }

                Album album = new Album();
                album.setImage(imageItems);

                List<Album> albumItems = new ArrayList<>();
                albumItems.add(album);

                topalbums.setAlbum(albumItems);
                coversResult.setTopalbums(topalbums);

                infoCoverData.setValue(coversResult);
            } else {
                // An empty thumbnail list is treated the same as no answer.
                dataSource.infoCoverLastfm(infoCoverData, artist);
            }
        } else {
            dataSource.infoCoverLastfm(infoCoverData, artist);
        }
    }

    @Override
    public void onFailure(Call<ArtResult> call, Throwable t) {
        // The log uses the data source's TAG; the fallback request still runs after logging.
        Log.e(dataSource.TAG, "no info for album: " + artist + ", e: " + t.getMessage());
        dataSource.infoCoverLastfm(infoCoverData, artist);
    }
}
