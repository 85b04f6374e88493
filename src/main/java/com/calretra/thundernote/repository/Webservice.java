/*
 * Declares the Retrofit requests used by the repository layer. Each method returns an unexecuted
 * Call, which the caller either runs with execute on a worker thread or hands to enqueue for an
 * asynchronous callback. Most methods target the relative path "2.0" on the base URL configured in
 * RetrofitClient, and they choose the remote operation through the "method" query parameter, which
 * callers fill with strings such as "album.search". The remaining methods carry absolute URLs,
 * which Retrofit uses in place of the base URL. These fetch album summaries, daily chart downloads
 * and the playlist, category and section files.
 */
package com.calretra.thundernote.repository;

import com.calretra.thundernote.model.album.info.InfoAlbumResult;
import com.calretra.thundernote.model.album.info.Tracks;
import com.calretra.thundernote.model.album.search.AlbumsResult;
import com.calretra.thundernote.model.album.summary.AlbumSummary;
import com.calretra.thundernote.model.artists.info.InfoArtistResult;
import com.calretra.thundernote.model.artists.similarartists.ResponseSimilarartist;
import com.calretra.thundernote.model.artists.summaryalbums.AlbumResult;
import com.calretra.thundernote.model.artists.topalbums.TopAlbumsResult;
import com.calretra.thundernote.model.artists.toptracks.TopTracksResult;
import com.calretra.thundernote.model.category.CategoryResult;
import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.model.chart.track.TracksResult;
import com.calretra.thundernote.model.cover.TopCoversResult;
import com.calretra.thundernote.model.section.PlaylistSection;
import com.calretra.thundernote.model.section.PlaylistSectionTrack;
import com.calretra.thundernote.model.tracks.toptracks.TopTracksResults;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface Webservice {

    /**
     * Annotation values must be compile-time constants, so this field is joined into the playlist
     * URLs at compile time. Changing it moves every category, section and playlist request to
     * another folder at once.
     */
    public final static String playlists_version = "v2";

    /**
     * The header asks caches not to serve a stored copy without revalidating, so chart requests
     * reach the server each time. The same header is repeated on most of the paged searches below.
     */
    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<ArtistsResult> chartArtists(@Query("method") String method);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<TracksResult> chartTracks(@Query("method") String method);

    /**
     * page and limit are sent as plain query values. For example, page 2 with limit 50 asks for
     * the second block of fifty results. The callers in this document always start at page 1.
     */
    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<TopAlbumsResult> findTopAlbumsArtist(@Query("method") String method, @Query("artist") String artist,
                                     @Query("page") int page, @Query("limit") int limit);

    /**
     * This overload has the same name but an absolute URL on another host. It pages with an index
     * offset and an order value instead of page and limit, and it returns a different result type,
     * so the argument list decides which request is made.
     */
    @GET("https://api.deezer.com/search/album")
    Call<AlbumResult> findTopAlbumsArtist(@Query("q") String artist, @Query("order") String ranking,
                                          @Query("index") int index);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<TopTracksResult> findTopTracksArtist(@Query("method") String method, @Query("artist") String artist,
                                    @Query("page") int page, @Query("limit") int limit);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<AlbumsResult> findAlbums(@Query("method") String method, @Query("album") String albumsearch,
                                    @Query("page") int page, @Query("limit") int limit);

    /**
     * This overload adds the artist as an extra query parameter to narrow the track search.
     * Retrofit leaves a query parameter out entirely when its value is null.
     */
    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<com.calretra.thundernote.model.tracks.search.TracksResult> findTracks(@Query("method") String method, @Query("track") String track, @Query("artist") String artiste,
                                 @Query("page") int page, @Query("limit") int limit);

    /**
     * This overload has no artist parameter, so the search matches on the track title alone.
     */
    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<com.calretra.thundernote.model.tracks.search.TracksResult> findTracks(@Query("method") String method, @Query("track") String track, @Query("page") int page, @Query("limit") int limit);

    @GET("2.0")
    @Headers("Cache-Control: cache, no-store, must-revalidate")
    Call<com.calretra.thundernote.model.tracks.similars.TracksResult> similarTracks(@Query("method") String method, @Query("artist") String artist,
                                          @Query("track") String track, @Query("page") int page, @Query("limit") int limit);

    /**
     * This method and several below send no Cache-Control header, so whether a cached response can
     * be reused depends on the client setup and the server's own headers.
     */
    @GET("2.0")
    Call<TopTracksResults> previewListTracks(@Query("method") String method, @Query("artist") String artist,
                                          @Query("limit") int limit);

    @GET("2.0")
    Call<TopAlbumsResult> previewListsAlbums(@Query("method") String method, @Query("artist") String artist,
                                            @Query("limit") int limit);

    @GET("2.0")
    Call<List<Tracks>> searchMusicByAlbum(@Query("method") String method, @Query("album") String album);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<com.calretra.thundernote.model.tracks.search.TracksResult> searchMusicBySongTitle(@Query("method") String method, @Query("track") String track,
                                         @Query("page") int page, @Query("limit") int limit);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<TopTracksResult> searchMusicByArtist(@Query("method") String method, @Query("artist") String artist,
                                        @Query("page") int page, @Query("limit") int limit);

    @GET("2.0")
    Call<ResponseSimilarartist> similarArtists(@Query("method") String method, @Query("artist") String artiste,
                                           @Query("limit") int limit);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<com.calretra.thundernote.model.artists.search.ArtistsResult> findArtists(@Query("method") String method, @Query("artist") String artist,
                                   @Query("page") int page, @Query("limit") int limit);

    @GET("2.0")
    Call<InfoArtistResult> infoArtist(@Query("method") String method, @Query("artist") String artist);

    @GET("2.0")
    Call<InfoAlbumResult> infoAlbum (@Query("method") String method, @Query("artist") String artist,
                                      @Query("album") String title);

    @GET("2.0")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<TopCoversResult> findCover(@Query("method") String method, @Query("artist") String artist,
                                    @Query("page") int page, @Query("limit") int limit);

    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://spotifycharts.com/regional/{locale}/daily/latest/download")
    Call<ResponseBody> getTrackTops(@Path("locale") String locale);

    /**
     * This is the same request shape as getTrackTops, but for the other chart folder.
     */
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://spotifycharts.com/viral/{locale}/daily/latest/download")
    Call<ResponseBody> getViral(@Path("locale") String locale);

    /**
     * Because the return type is typed, the configured converter parses the downloaded file
     * straight into the list of categories instead of handing back raw bytes.
     */
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/{locale}/categories")
    Call<List<CategoryResult>> getCategories(@Path("locale") String locale);

    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/{locale}/category_{categoryId}")
    Call<CategoryResult> getCategoryContent(@Path("locale") String locale, @Path("categoryId") String categoryId);

    /**
     * This returns the raw body, so reading and interpreting the hash text is left entirely to the
     * caller.
     */
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/{locale}/sections_hash")
    Call<ResponseBody> getHashs(@Path("locale") String locale);

    /**
     * The int is written in decimal into the path, so section 3 requests the file "section_hash_3"
     * under the locale folder.
     */
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/{locale}/section_hash_{section}")
    Call<ResponseBody> getSectionHash(@Path("locale") String locale, @Path("section")int section);

    /**
     * It uses the same section number as getSectionHash, so the hash and the content for one
     * section come from matching file names.
     */
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/{locale}/section_content_{section}")
    Call<PlaylistSection> getSectionContent(@Path("locale") String locale, @Path("section") int section);

    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/playlists/{playlistId}")
    Call<List<PlaylistSectionTrack>> getCategoryTracks(@Path("playlistId") String playlistId);

    /**
     * This issues exactly the same request as getCategoryTracks, with the same path and return
     * type.
     */
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    @Streaming
    @GET("https://raw.githubusercontent.com/sample-owner/playlists/master/" + playlists_version + "/playlists/{playlistId}")
    Call<List<PlaylistSectionTrack>> getSectionsTrack(@Path("playlistId") String playlistId);

    /**
     * The albumId replaces {albumId} in the path. InfoAlbumDataSource.getSummaryAlbum uses this
     * call to get an album's track list.
     */
    @GET("https://api.deezer.com/album/{albumId}")
    Call<AlbumSummary> getSummaryAlbum (@Path("albumId") String albumId);
}
