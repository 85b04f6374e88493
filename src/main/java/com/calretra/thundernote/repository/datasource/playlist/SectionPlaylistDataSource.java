/*
 * Loads curated playlist sections, categories and their tracks from the Webservice API and copies
 * them into the local DAOs, so later reads can come from the device. A section is fetched when it
 * is not cached, or when its cached hash differs from the one for its number in
 * MainActivity.sectionsHashs. A category is fetched when its stored hash differs from the hash on
 * the caller's category. Remote playlists and tracks are written through PlaylistDao, SectionDao,
 * CategoryDao and TrackDao as they are parsed, and they are returned carrying their new local ids.
 * Methods that call execute() block on the network and must run off the main thread, while the
 * LiveData variants hand their results over with setValue.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.category.CategoryResult;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.model.section.PlaylistSection;
import com.calretra.thundernote.model.section.PlaylistSectionTrack;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.model.settings.Section;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;
import com.calretra.thundernote.repository.datasource.category.CategoryDao;
import com.calretra.thundernote.repository.datasource.section.SectionDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionPlaylistDataSource {

    final String TAG = SectionPlaylistDataSource.class.getName();

    /**
     * Returns the section with its playlists, read from the cache when the stored hash matches the
     * current one and from the network otherwise. The network path blocks, so callers must be off
     * the main thread. The result is null when the remote reply had no body, and an empty Section
     * when the call threw.
     */
    public Section getPlaylists(final int section, final String country) {

        // get info of section from db
        Section sectionInfo = SectionDao.get(SingleContext.context).getSection(section);

        // if section doesn't exists, sync it from remote
        Section items;
        // With no cached row, readFromRemoteSync gets null, so populateSection has no old section
        // row to delete.
        if (sectionInfo == null) {
            items = readFromRemoteSync(sectionInfo, section, country);
            //  if section exists, verify hash from section on remote with the hash from section in cache
        } else {
            int hashInfo = MainActivity.sectionsHashs.get(section);
            // Example: a cached hash of 41 against a current hash of 42 goes to the network, and
            // the new row then stores 42, so the next call with hash 42 reads from the cache.
            if (hashInfo == sectionInfo.getHash()) {
                items = readFromLocal(sectionInfo, section, country);
            } else {
                items = readFromRemoteSync(sectionInfo, section, country);
            }
        }

        // fill missing playlist info from the extended info
        if (items != null && CollectionUtils.isNotEmpty(items.getPlaylists())) {
            for (Playlist p : items.getPlaylists()) {
                PlaylistDao playlistDao;
                playlistDao = PlaylistDao.get(SingleContext.context);
                // StringUtils.isEmpty is true for both null and "", so only playlists with no info
                // are filled. Info copied from the remote reply is kept, and playlists without a
                // local id are skipped.
                if (p != null && p.getId() != null && StringUtils.isEmpty(p.getInfo())) {
                    p.setInfo(playlistDao.infoExtended(SingleContext.context, p.getId()));
                }
            }
        }

        return items;
    }

    /**
     * Attaches the playlists that PlaylistService finds for this section number to the cached row
     * and returns that same object. sectionInfo must be non-null.
     */
    private Section readFromLocal(Section sectionInfo, int section, final String country) {
        MutableLiveData<Section> newLiveData = new MutableLiveData<>();

        sectionInfo.setPlaylists(PlaylistService.getPlaylistService().findPlaylistBySection(section, SingleContext.context));

        return sectionInfo;

    }

    /**
     * Blocking fetch of one section's content for a country. The reply is handed to
     * populateSection, which rewrites the cache.
     */
    private Section readFromRemoteSync(Section sectionInfo, int section, final String country) {

        Section returnValue = new Section();

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<PlaylistSection> sectionCall = service.getSectionContent(country, section);

        try {

            Response<PlaylistSection> response = sectionCall.execute();

            returnValue = populateSection(sectionInfo, section, response);

        } catch (Exception e) {
            // Any failure, whether network or parsing, leaves returnValue as the empty Section
            // created above rather than null, so callers see no playlists instead of null.
            Log.d(TAG, "error to get section: " + section);
        }

        return returnValue;

    }

    /**
     * Non-blocking variant of readFromRemoteSync. The returned LiveData gets its value later, from
     * the callback.
     */
    private MutableLiveData<Section> readFromRemoteAsync(Section sectionInfo, int section, final String country) {
        MutableLiveData<Section> newLiveData = new MutableLiveData<>();

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<PlaylistSection> sectionCall = service.getSectionContent(country, section);

        sectionCall.enqueue(new Callback<PlaylistSection>() {
            @Override
            public void onResponse(Call<PlaylistSection> call, Response<PlaylistSection> response) {

                Section sectionData = populateSection(sectionInfo, section, response);

                // Receives null when the reply had no body, because populateSection returns null
                // in that case.
                newLiveData.setValue(sectionData);
            }

            @Override
            public void onFailure(Call<PlaylistSection> call, Throwable t) {

                Log.e(TAG, "no artist chart");

                // On a network failure it falls back to the cached section with its stored
                // playlists. It posts null only when nothing was cached.
                if (sectionInfo == null) {
                    newLiveData.setValue(null);
                } else {
                    newLiveData.setValue(readFromLocal(sectionInfo, section, country));
                }
            }
        });

        return newLiveData;
    }

    /**
     * Replaces the cached copy of a section with the content of the reply and returns the new
     * Section with its saved playlists.
     */
    private Section populateSection(Section sectionInfo, int section, Response<PlaylistSection> response) {
        Section sectionData = null;

        // Retrofit yields a null body for unsuccessful responses, so an error reply leaves the
        // cache untouched and returns null.
        if (response.body() != null) {

            PlaylistSection playlistSection = response.body();

            // delete old section
            PlaylistService.getPlaylistService().deleteSection(section);
            // The old playlists for this section number were removed just above. The old section
            // row is removed too, when there is one, before its replacement is created.
            if (sectionInfo != null) {
                SectionDao.get(SingleContext.context).delete(sectionInfo);
            }

            // save new section
            Section newSection = new Section();
            newSection.setName(playlistSection.getName());
            newSection.setNumber(section);
            // The new row takes the current hash, which is what makes getPlaylists treat it as up
            // to date on the next call.
            newSection.setHash(MainActivity.sectionsHashs.get(section));
            SectionDao.get(SingleContext.context).create(newSection);

            List<Playlist> playlists = new ArrayList<>();

            // save new playlists
            if (playlistSection.getPlaylists() != null && playlistSection.getPlaylists().size() > 0) {

                for (com.calretra.thundernote.model.section.Playlist onPlaylist : playlistSection.getPlaylists()){
                    // Each remote playlist becomes a local row owned by "sys_user". Its remote id
                    // is kept both as the remote id and as the source id.
                    Playlist newPlaylist = new Playlist("sys_user", onPlaylist.getName());
                    newPlaylist.setSection(new Long(section));
                    newPlaylist.setCover(onPlaylist.getCoverUrl());
                    newPlaylist.setRemoteId(onPlaylist.getId());
                    newPlaylist.setInfo(onPlaylist.getInfo());
                    newPlaylist.setSourceId(onPlaylist.getId());
                    long playlistId = PlaylistDao.get(SingleContext.context).addPlaylist(newPlaylist, SingleContext.context);
                    // addPlaylist returns the new row id as a long, which is narrowed to int for
                    // the in-memory copy.
                    newPlaylist.setId(new Long(playlistId).intValue());
                    playlists.add(newPlaylist);
                    newPlaylist.setSection(new Long(section));
                }
            }

            // With no remote playlists, the section row is still saved and is returned with an
            // empty list.
            newSection.setPlaylists(playlists);
            sectionData = newSection;
        }

        return sectionData;
    }


    /**
     * Fetches the hash for one section as plain text and parses its first line as a long. For
     * example, a body of "1234" gives 1234. It returns 0 when the reply fails, has no body, is
     * empty or does not parse.
     */
    private long findHash(int section, final String country) {
        long hashInfo = 0;

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        Call<ResponseBody> responseHashsCall = service.getSectionHash(country, section);

        try {
            Response<ResponseBody> response = responseHashsCall.execute();

            if (response != null && response.isSuccessful() && response.body() != null) {
                InputStream is = null;
                try {
                    is = response.body().byteStream();
                    BufferedReader s = new BufferedReader(new InputStreamReader(is));
                    String hashInf = s.readLine();
                    if (hashInf != null) {
                        hashInfo = Long.valueOf(hashInf);
                    }
                } catch (Exception e) {
                } finally {
                    // The body is closed in finally whether or not parsing succeeded. A parse
                    // error is swallowed and leaves hashInfo at 0.
                    response.body().close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return hashInfo;
    }

    /**
     * Times are in milliseconds. Example: a row created at 1,000 with an expiry of 500 counts as
     * expired from 1,500 on, the boundary included.
     */
    private boolean isExpired(Section section) {
        return (section.getCreatedDate() + AppConfig.VIRAL_PLAYLISTS_EXPIRES <= System.currentTimeMillis());
    }


    /**
     * Local-only lookup. The LiveData is left without a value when the section is not cached, and
     * is set on the calling thread otherwise.
     */
    public MutableLiveData<Section> getSection(int section, String country) {
        MutableLiveData<Section> newLiveData = new MutableLiveData<>();

        // get info of section from db
        Section sectionInfo = SectionDao.get(SingleContext.context).getSection(section);

        if (sectionInfo != null) {
            sectionInfo.setPlaylists(PlaylistService.getPlaylistService().findPlaylistBySection(section, SingleContext.context));
            newLiveData.setValue(sectionInfo);
        }

        return newLiveData;
    }

    /**
     * Blocking lookup that fetches the category only when nothing is stored under categoryId.
     * Unlike getCategory, it does not compare hashes.
     */
    public Category getCategoryForAA(String categoryId, final String country) {

        Category category;

        Category findCategory = CategoryDao.get(SingleContext.context).findCategory(categoryId);

        if (findCategory == null) {
            category = categoryPlaylistRemoteAA(categoryId, country);
        } else {
            category = categoryPlaylistlocalAA(categoryId, country);
        }
        return category;
    }

    /**
     * Reads the category from the cache when the stored hash equals the hash on the caller's
     * category, and fetches it otherwise.
     */
    public MutableLiveData<Category> getCategory(Category category, final String country) {
        MutableLiveData<Category> newLiveData = new MutableLiveData<>();

        // get info of category from db
        Category findCategory = CategoryDao.get(SingleContext.context).findCategory(category.getCategoryId());

        // Example: a stored hash of 5 against an incoming hash of 6 drops the stored row, saves
        // the caller's category and fetches its playlists again.
        if (findCategory == null || findCategory.getHash() != category.getHash()) {
            if (findCategory != null) {
                CategoryDao.get(SingleContext.context).delete(findCategory);
            }
            // The caller's category is saved before the fetch starts, so its hash marks the cache
            // as current even if the fetch later fails.
            CategoryDao.get(SingleContext.context).save(category);
            newLiveData = categoryPlaylistRemote(category, country);
        } else {
            newLiveData = categoryPlaylistlocal(category, country);
        }
        return newLiveData;
    }

    /**
     * Blocking fetch of a category's playlists, saving each one as it is read. It returns null
     * when there is no body, when the list is empty or when any exception occurs.
     */
    private Category categoryPlaylistRemoteAA(String category, final String country) {

        Category returnValue = null;

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<CategoryResult> categoryCall = service.getCategoryContent(country, category);

        try {

            Response<CategoryResult> response = categoryCall.execute();

            if (response.body() != null) {

                CategoryResult categoryResult = response.body();

                if (categoryResult.getPlaylists() != null && categoryResult.getPlaylists().size() > 0) {

                    List<Playlist> playlists = new ArrayList<>();

                    // The returned category carries only the playlist list; its id, name, cover
                    // and hash stay unset.
                    Category categoryToSave = new Category();
                    for (com.calretra.thundernote.model.section.Playlist onPlaylist : categoryResult.getPlaylists()){
                        Playlist newPlaylist = new Playlist("sys_category_user", onPlaylist.getName());
                        newPlaylist.setCategoryId(category);
                        newPlaylist.setCover(onPlaylist.getCoverUrl());
                        // Category playlists keep the tracks path as their remote id, whereas
                        // section playlists keep the playlist id.
                        newPlaylist.setRemoteId(onPlaylist.getTracksPath());
                        long playlistId = PlaylistDao.get(SingleContext.context).addPlaylist(newPlaylist, SingleContext.context);
                        newPlaylist.setId(new Long(playlistId).intValue());
                        playlists.add(newPlaylist);
                        newPlaylist.setCategoryId(category);
                    }

                    categoryToSave.setPlaylists(playlists);
                    returnValue = categoryToSave;
                }
            }
        }
        catch (Exception e){
            Log.e(TAG, "fail to retrive remove section", e);
        }

        return returnValue;
    }

    /**
     * Non-blocking fetch of a category's playlists, saving each one as it is read.
     */
    private MutableLiveData<Category> categoryPlaylistRemote(Category category, final String country) {
        MutableLiveData<Category> newLiveData = new MutableLiveData<>();

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<CategoryResult> categoryCall = service.getCategoryContent(country, category.getCategoryId());

        categoryCall.enqueue(new Callback<CategoryResult>() {
            @Override
            public void onResponse(Call<CategoryResult> call, Response<CategoryResult> response) {

                // When the reply has no body, no value is ever posted, so observers receive
                // nothing.
                if (response.body() != null) {

                    CategoryResult categoryResult = response.body();

                    Category categoryToSave = new Category();
                    categoryToSave.setCategoryId(category.getCategoryId());
                    categoryToSave.setName(category.getName());
                    categoryToSave.setCover(category.getCover());
                    categoryToSave.setHash(category.getHash());
                    categoryToSave.setCreatedDate(Calendar.getInstance().getTimeInMillis());

                    if (categoryResult.getPlaylists() != null && categoryResult.getPlaylists().size() > 0) {

                        List<Playlist> playlists = new ArrayList<>();

                        for (com.calretra.thundernote.model.section.Playlist onPlaylist : categoryResult.getPlaylists()){
                            Playlist newPlaylist = new Playlist("sys_category_user", onPlaylist.getName());
                            newPlaylist.setCategoryId(category.getCategoryId());
                            newPlaylist.setCover(onPlaylist.getCoverUrl());
                            newPlaylist.setInfo(onPlaylist.getInfo());
                            newPlaylist.setRemoteId(onPlaylist.getTracksPath());
                            long playlistId = PlaylistDao.get(SingleContext.context).addPlaylist(newPlaylist, SingleContext.context);
                            newPlaylist.setId(new Long(playlistId).intValue());
                            playlists.add(newPlaylist);
                            newPlaylist.setCategoryId(category.getCategoryId());
                        }


                        // The playlists are attached to the caller's category object, which is the
                        // one posted below. With no remote playlists it is posted unchanged.
                        category.setPlaylists(playlists);
                    }

                    newLiveData.setValue(category);
                }
            }

            @Override
            public void onFailure(Call<CategoryResult> call, Throwable t) {

                Log.e(TAG, "no artist chart");

                // On failure the caller's category is posted as it came in, without fresh
                // playlists.
                if (category == null) {
                    newLiveData.setValue(null);
                } else {
                    newLiveData.setValue(category);
                }


            }
        });

        return newLiveData;

    }

    /**
     * Only reached after getCategory found a stored row, so findCategory returns non-null here.
     * The playlists are looked up by category id.
     */
    private MutableLiveData<Category> categoryPlaylistlocal(Category category, final String country) {
        MutableLiveData<Category> newLiveData = new MutableLiveData<>();

        Category categoryInfo = CategoryDao.get(SingleContext.context).findCategory(category.getCategoryId());
        categoryInfo.setPlaylists(PlaylistDao.get(SingleContext.context).findPlaylistByCategory(category.getCategoryId()));
        newLiveData.setValue(categoryInfo);

        return newLiveData;
    }

    /**
     * Only reached after getCategoryForAA found a stored row for this id, so categoryInfo is
     * non-null.
     */
    private Category categoryPlaylistlocalAA(String category, final String country) {

        Category categoryInfo = CategoryDao.get(SingleContext.context).findCategory(category);
        categoryInfo.setPlaylists(PlaylistDao.get(SingleContext.context).findPlaylistByCategory(category));

        return categoryInfo;
    }

    /**
     * Fetches every section hash for a country in one blocking call. The returned LiveData holds
     * the map, or holds no value when the call or the parse fails.
     */
    public MutableLiveData<Map<Integer, Integer>> getHashs(final String country) {
        final MutableLiveData<Map<Integer, Integer>> newLiveData = new MutableLiveData<>();

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        Call<ResponseBody> responseHashsCall = service.getHashs(country);

        try {
            Response<ResponseBody> response = responseHashsCall.execute();

            if (response != null && response.isSuccessful()) {
                Map<Integer, Integer> sectionHashs = new HashMap<>();
                if (response.body() != null) {
                    InputStream is = null;
                    try {
                        is = response.body().byteStream();
                        BufferedReader s = new BufferedReader(new InputStreamReader(is));
                        String currentLine;
                        while ((currentLine = s.readLine()) != null) {
                            if (currentLine != null && currentLine.length() > 0) {
                                // Each non-blank line has the form "section=hash". For example,
                                // "3=17" maps section 3 to hash 17, and a later line with the same
                                // section overwrites the earlier one.
                                String[] splitValue = currentLine.split("=");
                                int key = Integer.valueOf(splitValue[0]);
                                int value = Integer.valueOf(splitValue[1]);
                                sectionHashs.put(key, value);
                            }
                        }

                        // The map is published only after every line has parsed. A malformed line,
                        // such as one without "=", aborts the parse and leaves the LiveData
                        // without a value.
                        newLiveData.setValue(sectionHashs);
                    } catch (Exception e) {
                    } finally {
                        response.body().close();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        return newLiveData;
    }

    /**
     * Blocking fetch of the tracks behind a section playlist's tracks path. Each track is saved
     * under playlistId as soon as it is mapped. It returns null when there is no body or on an
     * IOException.
     */
    public List<Track> getSectionsTracks(int playlistId, String tracksPath) {

        List<Track> returnValue = null;
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<List<PlaylistSectionTrack>> sectionTracksCall = service.getSectionsTrack(tracksPath);

        try {
            Response<List<PlaylistSectionTrack>> response = sectionTracksCall.execute();

            if (response.body() != null) {
                List<PlaylistSectionTrack> playlistSectionTracks = response.body();

                returnValue = new ArrayList<>();

                for (PlaylistSectionTrack playlistSectionTrack : playlistSectionTracks) {
                    Track newTrack = new Track();
                    newTrack.setArtist(playlistSectionTrack.getArtist());
                    newTrack.setTitle(playlistSectionTrack.getTitle());
                    newTrack.setCover(playlistSectionTrack.getSmallImage());
                    newTrack.setLargeCover(playlistSectionTrack.getLargeImage());
                    newTrack.setPlaylistId(playlistId);
                    newTrack.setYoutubeId(playlistSectionTrack.getYoutubeId());
                    TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(newTrack);
                    returnValue.add(newTrack);
                }
            }
        } catch (IOException e) {
        }

        return returnValue;
    }

    /**
     * Blocking fetch of the category list, mapping the id, name, cover and hash of each entry. It
     * returns an empty list rather than null on any failure.
     */
    public List<Category> getCategories(final String country) {

        List<Category> returnValue = new ArrayList<>();

        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<List<CategoryResult>> categories = service.getCategories(country);

        try {
            Response<List<CategoryResult>> response = categories.execute();

            if (response.body() != null) {
                List<Category> categoriesToReturen = new ArrayList<>();
                List<CategoryResult> categoryResults = response.body();

                if (categoryResults != null && categoryResults.size() > 0) {
                    for (CategoryResult category : categoryResults) {
                        Category cat = new Category();
                        cat.setName(category.getName());
                        cat.setCategoryId(category.getId());
                        cat.setCover(category.getCover());
                        cat.setHash(category.getHash());
                        categoriesToReturen.add(cat);
                    }
                }
                returnValue = categoriesToReturen;

            }

        } catch (Exception e) {
            Log.e(TAG, "no artist chart");

        }


        return returnValue;
    }

    /**
     * Same mapping and saving as getSectionsTracks, but it reads from the category tracks
     * endpoint.
     */
    public List<Track> getCategoryTracks(int playlistId, String tracksPath) {

        List<Track> returnValue = null;
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);

        Call<List<PlaylistSectionTrack>> sectionTracksCall = service.getCategoryTracks(tracksPath);

        try {
            Response<List<PlaylistSectionTrack>> response = sectionTracksCall.execute();

            if (response.body() != null) {
                List<PlaylistSectionTrack> playlistSectionTracks = response.body();

                returnValue = new ArrayList<>();

                for (PlaylistSectionTrack playlistSectionTrack : playlistSectionTracks) {
                    Track newTrack = new Track();
                    newTrack.setArtist(playlistSectionTrack.getArtist());
                    newTrack.setTitle(playlistSectionTrack.getTitle());
                    newTrack.setCover(playlistSectionTrack.getSmallImage());
                    newTrack.setLargeCover(playlistSectionTrack.getLargeImage());
                    newTrack.setPlaylistId(playlistId);
                    newTrack.setYoutubeId(playlistSectionTrack.getYoutubeId());
                    TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(newTrack);
                    returnValue.add(newTrack);
                }
            }
        } catch (IOException e) {
        }

        return returnValue;
    }
}
