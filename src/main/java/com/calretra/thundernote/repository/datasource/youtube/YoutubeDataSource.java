/*
 * Wraps YouTube's video search and search-suggestion endpoints. Each call returns an empty
 * MutableLiveData that its Retrofit callback fills later. search chains a details request for the
 * video ids it finds. autosuggest uses a separate Retrofit client and reads an untyped JSON array.
 * Failures only log, so observers then receive no value. Because the class extends
 * YoutubeDataSourceFactory, the shared instance can also be reached through this class's static
 * getDataSource.
 */
package com.calretra.thundernote.repository.datasource.youtube;

import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.youtube.Item;
import com.calretra.thundernote.model.youtube.YoutubeResult;
import com.calretra.thundernote.model.youtube.details.DetailsResult;
import com.calretra.thundernote.repository.RetrofitClientYoutube;
import com.calretra.thundernote.repository.WebServiceYoutube;
import com.calretra.thundernote.ui.youtube.AutosuggestResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeDataSource extends YoutubeDataSourceFactory {

    private static String TAG = "com.calretra.thundernote.repository.datasource.youtube.YoutubeDataSource";

    /**
     * Two steps: an async search for video ids, then an async details lookup for those ids. The
     * LiveData is set only if both succeed.
     */
    public MutableLiveData<DetailsResult> search(String part, int maxResults, String order, String pageToken, String q, String regionCode, String type, String key) {
        final MutableLiveData<DetailsResult> playlistsData = new MutableLiveData<>();
        // The same service instance issues both the search and the follow-up details call, so both
        // go through the API client.
        WebServiceYoutube webserviceDetails = RetrofitClientYoutube.getInstanceAPI().create(WebServiceYoutube.class);
        webserviceDetails.search(part, maxResults, order, pageToken, q, regionCode, type, key).enqueue(new Callback<YoutubeResult>() {
            @Override
            public void onResponse(Call<YoutubeResult> call, Response<YoutubeResult> response) {
                if (response.isSuccessful()) {
                    YoutubeResult resultYoutube = response.body();
                    if (resultYoutube != null && resultYoutube.getItems() != null) {
                        // Joins the video ids with commas. For example, items with ids a, b and c
                        // give "a,b,c" for a single details request.
                        String ids = "";
                        for (Item item : resultYoutube.getItems()) {
                            String idYoutube = item.getId().getVideoId();
                            if (ids.equals("")) {
                                ids = idYoutube;
                            } else {
                                ids = ids + "," + idYoutube;
                            }
                        }
                        // Asks for snippet, contentDetails and statistics for every joined id,
                        // using the same key as the search.
                        Call<DetailsResult> detailsCall = webserviceDetails.details(ids, "snippet,contentDetails,statistics", key);
                        detailsCall.enqueue(new Callback<DetailsResult>() {
                            @Override
                            public void onResponse(Call<DetailsResult> call, Response<DetailsResult> responseDetails) {
                                try {
                                    if (responseDetails.body() != null) {
                                        DetailsResult detailsResult = responseDetails.body();
                                        // Pagination data comes from the search response, so its
                                        // total count and page tokens are copied onto the details
                                        // result before publishing.
                                        detailsResult.getPageInfo().setTotalResults(resultYoutube.getPageInfo().getTotalResults());
                                        detailsResult.setNextPageToken(resultYoutube.getNextPageToken());
                                        detailsResult.setPrevPageToken(resultYoutube.getPrevPageToken());
                                        playlistsData.setValue(responseDetails.body());
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "no details", e);
                                }
                            }

                            @Override
                            public void onFailure(Call<DetailsResult> call, Throwable t) {
                                Log.e(TAG, "no details", t);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<YoutubeResult> call, Throwable t) {
                Log.e(TAG, "no search");

            }
        });

        return playlistsData;
    }

    /**
     * The returned LiveData is set only when the HTTP response is successful. A failed call leaves
     * it unset.
     */
    public MutableLiveData<AutosuggestResult> autosuggest(String client, String ds, String q) {
        final MutableLiveData<AutosuggestResult> playlistsData = new MutableLiveData<>();
        WebServiceYoutube webservicePlaylists = RetrofitClientYoutube.getInstanceAutosuggest().create(WebServiceYoutube.class);
        webservicePlaylists.autoSuggest(client, ds, q).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    AutosuggestResult searchResult = new AutosuggestResult();
                    if (response != null && response.body() != null) {
                        // The body is treated as a JSON array, with element 0 a string stored as
                        // type and element 1 a list of strings. Example: ["abc", ["abc d",
                        // "abcd"]] gives type "abc" and suggests ["abc", "abc d", "abcd"].
                        searchResult.setType(((List<String>) response.body()).get(0));
                        // Without a second, non-null element, setSuggests is never called and only
                        // the type is filled.
                        if (((List<List<String>>) response.body()).size() > 1 && ((List<List<String>>) response.body()).get(1) != null) {
                            List<String> list = new ArrayList<>();
                            list.add(searchResult.getType());
                            list.addAll(((List<List<String>>) response.body()).get(1));
                            searchResult.setSuggests(list);
                        }
                    }
                    // A successful response with a null body still publishes an AutosuggestResult
                    // with no fields set.
                    playlistsData.setValue(searchResult);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "no search");

            }
        });

        return playlistsData;
    }
}
