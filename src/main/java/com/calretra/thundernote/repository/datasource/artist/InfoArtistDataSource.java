/*
 * Fetches artist data from the remote web service through Retrofit and hands it to callers as
 * LiveData: artist info, top tracks, an album list ranked by match, and an album preview list
 * filled in with per-album details, plus a blocking variant of that preview. Each method builds
 * its own call from the shared RetrofitClient instance and returns its MutableLiveData at once.
 * The value arrives later: either set on the callback thread, or posted from a new thread wherever
 * extra blocking requests are needed. Album previews call InfoAlbumDataSource once per album to
 * read track counts and wiki data.
 */
package com.calretra.thundernote.repository.datasource.artist;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.artists.info.InfoArtistResult;
import com.calretra.thundernote.model.artists.summaryalbums.Album;
import com.calretra.thundernote.model.artists.summaryalbums.AlbumResult;
import com.calretra.thundernote.model.artists.topalbums.TopAlbumsResult;
import com.calretra.thundernote.model.tracks.toptracks.TopTracksResults;
import com.calretra.thundernote.model.tracks.toptracks.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSource;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoArtistDataSource {

    final String TAG = InfoArtistDataSource.class.getName();

    /**
     * Requests artist.getinfo for the given name and returns a LiveData that stays empty until the
     * response arrives. The value is set only when the body is non-null. An empty body or a
     * network failure leaves observers with no value at all, and a failure is only logged.
     */
    public MutableLiveData<InfoArtistResult> infoArtist(String artist) {

        MutableLiveData<InfoArtistResult> infoArtData = new MutableLiveData<>();

        Call<InfoArtistResult> call =
                RetrofitClient.getInstance()
                        .create(Webservice.class)
                        .infoArtist("artist.getinfo", artist);

        call.enqueue(new Callback<InfoArtistResult>() {
            @Override
            public void onResponse(Call<InfoArtistResult> call, Response<InfoArtistResult> response) {
                if (response.body() != null) {
                    InfoArtistResult mInfoArtData = response.body();
                    infoArtData.setValue(mInfoArtData);
                }
            }

            @Override
            public void onFailure(Call<InfoArtistResult> call, Throwable t) {
                Log.e(TAG, "no info for album: " + artist + ", e: " + t.getMessage());
            }
        });
        return infoArtData;
    }

    /**
     * Requests the artist's top tracks, limited to sizeList. Sets the track list, or null when the
     * body or its toptracks part is missing or when the call fails, so observers can tell a
     * finished failed load from a pending one.
     */
    public MutableLiveData<List<Track>> previewListTracks(final String artist, final int sizeList) {
        MutableLiveData<List<Track>> tracksData = new MutableLiveData<>();

        Call<TopTracksResults> call =
                RetrofitClient.getInstance()
                        .create(Webservice.class)
                        .previewListTracks("artist.gettoptracks", artist, sizeList);

        call.enqueue(new Callback<TopTracksResults>() {
            @Override
            public void onResponse(Call<TopTracksResults> call, Response<TopTracksResults> response) {
                if (response.body() != null && response.body().getToptracks() != null) {
                    List<Track> tracks = response.body().getToptracks().getTrack();
                    // Right after publishing, the same track list is passed to
                    // PlaybackQueue.setPlayListBrowserTemp with a null second argument; a failed
                    // or empty load skips that call.
                    tracksData.setValue(tracks);

                    // Set a Temp Queue
                    PlaybackQueue.setPlayListBrowserTemp(response.body().getToptracks().getTrack(), null);

                } else {
                    tracksData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<TopTracksResults> call, Throwable t) {
                tracksData.setValue(null);
            }
        });
        return tracksData;

    }

    /**
     * Searches albums by artist and publishes them reordered by match. First come albums whose
     * artist name equals the requested one, then that artist's other record types, then other
     * artists' albums, then their other record types. The work after the first response runs on a
     * new thread, so results are delivered with postValue; a failed first call is only logged and
     * posts nothing.
     */
    public MutableLiveData<List<Album>> summaryAlbums(final String artist) {

        MutableLiveData<List<Album>> albumsData = new MutableLiveData<>();

        final Webservice webservice = RetrofitClient.getInstance().create(Webservice.class);
        // Quoting the name restricts the search to the artist field, e.g. Muse becomes
        // artist:"Muse". For one hard-coded name, compared after stripping accents and
        // lowercasing, the bare name is sent instead.
        String queryFormat = "artist:\"" + artist + "\"";
        if (StringUtils.stripAccents(artist).toLowerCase().equals("taylor swift")) {
            queryFormat = artist;
        }

        // queryFormat may be reassigned above, so it cannot be captured by the callback; this
        // final copy lets the thread reuse the same query for the extra pages.
        final String finalFormatParam = queryFormat;
        // The first page starts at index 0 with ALBUM_DES ordering; later pages reuse the same
        // query and ordering at indexes 25 and 50.
        Call<AlbumResult> call =
                webservice.findTopAlbumsArtist(queryFormat, "ALBUM_DES", 0);

        call.enqueue(new Callback<AlbumResult>() {
                      @Override
                      public void onResponse(Call<AlbumResult> call, Response<AlbumResult> response) {
                        // The extra pages use blocking execute() calls, so the rest of the
                        // handling moves off the callback thread onto a new thread.
                        new Thread() {
                          @Override
                          public void run() {
                          // When the body, or its data list, is missing or empty, null is posted
                          // instead of a list.
                          if (response.body() != null && CollectionUtils.isNotEmpty(response.body().getData())) {
                              // Extend paging
                              if (response.body().getData().size() > 24) {
                                  // The extra pages run synchronously on a background thread. An
                                  // exception stops paging, and any pages already appended are
                                  // kept.
                                  try {
                                      // Paging goes step by step. A first page of at least 25
                                      // entries triggers a request at index 25. Only if the merged
                                      // list then holds at least 50 entries is index 50 requested.
                                      // At most three pages are merged, e.g. 25 + 25 + 12 = 62
                                      // albums.
                                      Response<AlbumResult> response1 = webservice.findTopAlbumsArtist(finalFormatParam, "ALBUM_DES", 25).execute();
                                      if (response1 != null && response1.body() != null && response1.body().getData() != null) {
                                          response.body().getData().addAll(response1.body().getData());
                                          if (response.body().getData().size() > 49) {
                                              Response<AlbumResult> response2 = webservice.findTopAlbumsArtist(finalFormatParam, "ALBUM_DES", 50).execute();
                                              if (response2 != null && response2.body() != null && response2.body().getData() != null) {
                                                  response.body().getData().addAll(response2.body().getData());
                                              }
                                          }
                                      }
                                  } catch (Exception e) {
                                  }
                              }

                              // Each of the four buckets keeps the order in which entries arrived;
                              // joining them in order gives the final ranking.
                              List<Album> temps = new ArrayList<>();
                              List<Album> albumsCorrect = new ArrayList<>();
                              List<Album> singlesCorrect = new ArrayList<>();
                              List<Album> albums = new ArrayList<>();
                              List<Album> singles = new ArrayList<>();

                              // With an empty artist no album is classified, so an empty list is
                              // posted.
                              if (StringUtils.isNotEmpty(artist)) {

                                  for (Album album : response.body().getData()) {

                                      // Both names are lowercased and stripped of accents before
                                      // comparing, so Beyoncé and beyonce count as the same
                                      // artist.
                                      String artistAlbum = StringUtils.stripAccents(album.getArtist().getName().toLowerCase());
                                      String albumTitle = StringUtils.stripAccents(album.getTitle());

                                      String artistTemp = StringUtils.stripAccents(artist.toLowerCase());

                                      // A record type of album with a matching artist gets
                                      // detailed type 0, any other record type with a matching
                                      // artist gets 1, and every non-matching entry gets 3.
                                      if ("album".equals(album.getRecordType())) {
                                          if (artistAlbum.equals(artistTemp)) {
                                              album.setDetailedType(0);
                                              albumsCorrect.add(album);
                                          } else {
                                              album.setDetailedType(3);
                                              albums.add(album);
                                          }
                                      } else {

                                          if (artistAlbum.equals(artistTemp)) {
                                              album.setDetailedType(1);
                                              singlesCorrect.add(album);
                                          } else {
                                              album.setDetailedType(3);
                                              singles.add(album);
                                          }
                                      }
                                  }
                              }

                              temps.addAll(albumsCorrect);
                              temps.addAll(singlesCorrect);
                              temps.addAll(albums);
                              temps.addAll(singles);

                              // The reordered list replaces the body's data, and that same list is
                              // what gets posted.
                              response.body().setData(temps);

                              albumsData.postValue(response.body().getData());
                          } else {
                              albumsData.postValue(null);
                          }
                          }
                        }.start();
                      }

                      @Override
                      public void onFailure(Call<AlbumResult> call, Throwable t) {
                          Log.d(TAG, "error find to albums");
                      }
                  }
        );

        return albumsData;
    }


    /**
     * Fetches the artist's top albums, up to AppConfig.LIMIT_ALBUMS_SEARCH of them. On a new
     * thread it looks up each album's details and posts only albums that have at least one track.
     * Observers receive null when the body or its album list is missing or when the call fails.
     */
    public MutableLiveData<List<com.calretra.thundernote.model.artists.topalbums.Album>> previewListAlbums(final String artist) {

        MutableLiveData<List<com.calretra.thundernote.model.artists.topalbums.Album>> albumsData = new MutableLiveData<>();

        Call<TopAlbumsResult> call =
                RetrofitClient.getInstance()
                        .create(Webservice.class)
                        .previewListsAlbums("artist.getTopAlbums", artist, AppConfig.LIMIT_ALBUMS_SEARCH);

        call.enqueue(new Callback<TopAlbumsResult>() {
            @Override
            public void onResponse(Call<TopAlbumsResult> call, Response<TopAlbumsResult> response) {
                if (response.body() != null && response.body().getTopalbums() != null && response.body().getTopalbums().getAlbum() != null) {

                    final List<com.calretra.thundernote.model.artists.topalbums.Album> lAlbum = response.body().getTopalbums().getAlbum();
                    final List<com.calretra.thundernote.model.artists.topalbums.Album> lAlbum2 = new ArrayList<>();

                    final MutableLiveData<List<com.calretra.thundernote.model.artists.topalbums.Album>> finalAlbumsData = albumsData;
                    if (lAlbum != null) {

                        // Shared album data source, used on the worker thread for one blocking
                        // detail request per album.
                        final InfoAlbumDataSource dataSource = InfoAlbumDataSourceFactory.getDataSource();
                        if (android.os.Build.VERSION.SDK_INT > 9) {
                            android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
                            android.os.StrictMode.setThreadPolicy(policy);
                        }

                        Thread thread = new Thread() {

                            @Override
                            public void run() {
                                // source = remote
                                int i = 0;
                                // Only albums with more than five tracks increase i, and the check
                                // runs before each album, so the loop stops once six such albums
                                // are kept. Albums with one to five tracks are kept as type 1
                                // without counting, e.g. six long albums plus two short ones
                                // earlier in the list yield eight entries.
                                for (com.calretra.thundernote.model.artists.topalbums.Album a : lAlbum) {

                                    if (i > 5) {
                                        break;
                                    }

                                    try {
                                        com.calretra.thundernote.model.album.info.Album albumInfo =
                                                dataSource.infoAlbumPreview(artist, a.getName());

                                        // An album whose detail lookup returns null or has no
                                        // tracks is left out of the posted list.
                                        if (albumInfo != null) {
                                            if (albumInfo.getTracks().getTrack().size() > 0) {
                                                if (albumInfo.getTracks().getTrack().size() > 5) {
                                                    a.setTrackNumbers(albumInfo.getTracks().getTrack().size());
                                                    // Release date, summary and type 0 are set only when
                                                    // wiki data exists; a long album without wiki keeps
                                                    // whatever type it already had but is still counted
                                                    // and kept.
                                                    if (albumInfo.getWiki() != null) {
                                                        a.setReleaseDate(albumInfo.getWiki().getPublished());
                                                        a.setSummary(albumInfo.getWiki().getSummary());
                                                        a.setType(0);
                                                    }
                                                    i++;
                                                    lAlbum2.add(a);
                                                } else {
                                                    a.setTrackNumbers(albumInfo.getTracks().getTrack().size());
                                                    a.setType(1);
                                                    lAlbum2.add(a);
                                                }
                                            }
                                        }
                                    } catch (Exception ee) {
                                        // A failing lookup for one album only prints its stack
                                        // trace, and the loop goes on with the next album.
                                        try {
                                            ee.printStackTrace();
                                        } catch (Exception e3) {
                                            AppUtils.dLog(TAG, "fail to recovery album");
                                        }
                                    }
                                }
                                // Posted from the worker thread. The list is empty when no album
                                // had any tracks.
                                finalAlbumsData.postValue(lAlbum2);

                            }
                        };
                        thread.start();
                    }
                    // Observers first see an empty list, and later the list posted by the
                    // thread.
                    albumsData.setValue(new ArrayList<>());

                } else {
                    albumsData.setValue(null);
                }

            }

            @Override
            public void onFailure(Call<TopAlbumsResult> call, Throwable t) {
                if (albumsData != null) {
                    albumsData.setValue(null);
                }
            }
        });

        return albumsData;
    }

    /**
     * Blocking variant that runs on the caller's thread. It requests up to 15 top albums and
     * fetches details for every one of them, with no early stop. It returns only albums with more
     * than five tracks, with release date and summary filled when wiki data exists. It returns
     * null when the request throws or the body lacks an album list, and it never sets a type.
     */
    public List<com.calretra.thundernote.model.artists.topalbums.Album> previewListAlbumsSync(final String artist) {

        Call<TopAlbumsResult> call =
                RetrofitClient.getInstance()
                        .create(Webservice.class)
                        .previewListsAlbums("artist.getTopAlbums", artist, 15);

        try {
            Response<TopAlbumsResult> response = call.execute();
            if (response.body() != null && response.body() != null && response.body().getTopalbums() != null && response.body().getTopalbums().getAlbum() != null) {

                final List<com.calretra.thundernote.model.artists.topalbums.Album> lAlbum = response.body().getTopalbums().getAlbum();
                final List<com.calretra.thundernote.model.artists.topalbums.Album> lAlbum2 = new ArrayList<>();

                if (lAlbum != null) {

                    final InfoAlbumDataSource dataSource = InfoAlbumDataSourceFactory.getDataSource();
                    if (android.os.Build.VERSION.SDK_INT > 9) {
                        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
                        android.os.StrictMode.setThreadPolicy(policy);
                    }

                    // source = remote
                    for (com.calretra.thundernote.model.artists.topalbums.Album a : lAlbum) {

                        try {
                            com.calretra.thundernote.model.album.info.Album albumInfo =
                                    dataSource.infoAlbumPreview(artist, a.getName());

                            // The size > 0 test is implied by size > 5, so albums with one to five
                            // tracks are dropped here rather than kept as in previewListAlbums.
                            if (albumInfo != null && albumInfo.getTracks().getTrack().size() > 0 && albumInfo.getTracks().getTrack().size() > 5) {
                                a.setTrackNumbers(albumInfo.getTracks().getTrack().size());
                                if (albumInfo.getWiki() != null) {
                                    a.setReleaseDate(albumInfo.getWiki().getPublished());
                                    a.setSummary(albumInfo.getWiki().getSummary());
                                }
                                lAlbum2.add(a);
                            }
                        } catch (Exception ee) {
                            try {
                                ee.printStackTrace();
                            } catch (Exception e3) {
                                AppUtils.dLog(TAG, "fail to recovery album");
                            }
                        }

                    }
                    return lAlbum2;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
