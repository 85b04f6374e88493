/*
 * Fetches radio and TV channel lists from a remote web service through Retrofit. It uses blocking
 * `execute()` calls, so callers must run it off the main thread. Each public method creates the
 * service, runs one call and converts the response. Radio results go through `populateRadios`,
 * which first loads a shared patch map and then renames, relogos or drops stations by station
 * uuid. TV results are flattened from countries and ambits by `populateChannels`. Failures are
 * logged, and callers get an empty list instead of an exception.
 */
package com.calretra.thundernote.repository.datasource.stream;

import android.util.Log;

import com.calretra.thundernote.model.channelStream.Ambit;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Country;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.model.channelStream.Option;
import com.calretra.thundernote.model.channelStream.RadioResult;
import com.calretra.thundernote.model.channelStream.StreamRoot;
import com.calretra.thundernote.repository.RetrofitClientStreamChannels;
import com.calretra.thundernote.repository.WebServiceStreamChannels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

import retrofit2.Call;
import retrofit2.Response;

public class StreamChannelDataSource {
    /**
     * Maps station uuid to patch record and is shared by all instances. It stays null until a
     * fetch returns HTTP 200, so later radio loads retry after a failure. Once set, it is never
     * fetched again, even when it is empty.
     */
    private static volatile Map<String, RadioResult> patches;
    final String TAG = StreamChannelDataSource.class.getName();

    public List<Channel> getRadioChannels(String country, int limit) {
        List<Channel> channels = new ArrayList<>();
        WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                .create(WebServiceStreamChannels.class);
        Call<List<RadioResult>> call = webServiceApi.getRadios(country, limit, true, "votes", true);

        try {
            // Blocks until the server answers; a non-200 status does not throw here, and
            // `populateRadios` turns it into an empty list.
            Response<List<RadioResult>> response = call.execute();
            channels = populateRadios(response);
        }
        catch (Exception ex) {
            String msg = ex.getMessage();
            Log.d(TAG, String.valueOf(msg));
        }
        return channels;
    }
    public List<Channel> getAllRadios(String term, int limit) {
        List<Channel> channels = new ArrayList<>();

        WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                .create(WebServiceStreamChannels.class);

        Call<List<RadioResult>> call = webServiceApi.getAllRadios(term, limit, true, "votes", true);

        try {
            Response<List<RadioResult>> response = call.execute();
            channels = populateRadios(response);
        }
        catch (Exception ex) {
            String msg = ex.getMessage();
            Log.d(TAG, String.valueOf(msg));
        }
        return channels;
    }
    public List<Channel> getRadioChannels(Filter filter, int limit) {
        List<Channel> channels = new ArrayList<>();
        // Only the filter's name is sent as the tag, and it is read before the `try`, so a null
        // filter throws to the caller.
        String tag = filter.getName();

        WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                .create(WebServiceStreamChannels.class);

        Call<List<RadioResult>> call = webServiceApi.getRadiosByTags(tag, limit, true, "votes", true);

        try {
            Response<List<RadioResult>> response = call.execute();
            channels = populateRadios(response);
        }
        catch (Exception ex) {
            String msg = ex.getMessage();
            Log.d(TAG, String.valueOf(msg));
        }
        return channels;
    }
    public List<Channel> getRadioChannels(Filter filter, String country, int limit) {
        List<Channel> channels = new ArrayList<>();
        String tag = filter.getName();

        WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                .create(WebServiceStreamChannels.class);

        Call<List<RadioResult>> call = webServiceApi.getRadiosByTagsAndCountry(tag, country, limit, true, "votes", true);

        try {
            Response<List<RadioResult>> response = call.execute();
            channels = populateRadios(response);
        }
        catch (Exception ex) {
            String msg = ex.getMessage();
            Log.d(TAG, String.valueOf(msg));
        }
        return channels;
    }

    public List<Channel> getTvChannels() {
        List<Channel> channels = new ArrayList<>();

        WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                .create(WebServiceStreamChannels.class);

        Call<StreamRoot> call = webServiceApi.getTvs();

        try {
            Response<StreamRoot> tvResponse = call.execute();
            // Status checks and flattening happen in `populateChannels`.
            channels = populateChannels(tvResponse);

        }
        catch (Exception ex) {
            String msg = ex.getMessage();
            Log.d(TAG, String.valueOf(msg));
        }
        return channels;
    }

    public List<Filter> getFilters() {
        List<Filter> filters = new ArrayList<>();

        WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                .create(WebServiceStreamChannels.class);

        Call<List<Filter>> call = webServiceApi.getFilters();

        try {
            Response<List<Filter>> response = call.execute();
            // A missing body leaves the empty list; otherwise the body list itself is returned.
            if (response != null && response.body() != null) {
                filters = response.body();
            }
        }
        catch (Exception ex) {
            String msg = ex.getMessage();
            Log.d(TAG, String.valueOf(msg));
        }
        return filters;
    }

    public void getPatch() {
        if (patches == null) {
            WebServiceStreamChannels webServiceApi = RetrofitClientStreamChannels.getInstance()
                    .create(WebServiceStreamChannels.class);

            Call<List<RadioResult>> call = webServiceApi.getRadioPatch();
            try {
                Response<List<RadioResult>> response = call.execute();
                // Only a 200 response installs a map; other codes leave `patches` null so a later
                // call tries again.
                if (response != null && response.code() == 200) {
                    Map<String, RadioResult> loaded = new HashMap<>();
                    if (response.body() != null && response.body().size() > 0) {

                        for (RadioResult radioResult : response.body()) {
                            // If two patches share a uuid, the later one in the response wins.
                            loaded.put(radioResult.getStationuuid(), radioResult);
                        }
                    }
                    // The map is fully filled before this single write to the volatile field, so
                    // readers never see a partly built map.
                    patches = loaded;
                }

            }
            catch (Exception e) {
                Log.d(TAG, "error getting radio patches");
            }
        }

    }

    private List<Channel> populateChannels(Response<StreamRoot> tvResponse) {
        List<Channel> channels = new ArrayList<>();

        // Any missing layer, from the response down to an empty country list, yields the empty
        // list.
        if (tvResponse == null || tvResponse.code() != 200 ||
                tvResponse.body() == null ||
                tvResponse.body().getCountries() == null ||
                tvResponse.body().getCountries().size() <= 0) {

        }
        else {
            for (Country country : tvResponse.body().getCountries()) { // For each country on the list
                // Walks countries, then ambits, then channels, skipping null or empty entries at
                // each level.
                if (country != null && country.getAmbits() != null && country.getAmbits().size() > 0) {
                    for (Ambit current : country.getAmbits()) {
                        if (current != null && current.getChannels() != null && current.getChannels().size() > 0) {
                            if (!ObjectUtils.isNotEmpty(current.getName())) {
                            }
                            for (Channel channel : current.getChannels()) {
                                    // Each channel's country is replaced by the ambit's name,
                                    // mutating the response objects in place. For example, an
                                    // ambit named "Regional" with three channels adds three
                                    // channels whose country is "Regional".
                                    channel.setCountry(current.getName());
                            }
                            channels.addAll(current.getChannels());
                        }
                    }

                }
            }
        }
        return channels;
    }

    private List<Channel> populateRadios(Response<List<RadioResult>> response) {
        Map<String, RadioResult> deletes = new HashMap<>();
        List<Channel> channels = new ArrayList<>();

        if (response == null || response.code() != 200 ||
                response.body() == null ||
                response.body().size() <= 0) {

        }
        else {
            // Patches are loaded only when there are results to convert, so empty or failed
            // responses never trigger the patch request.
            getPatch();
            for (RadioResult radioResult : response.body()) {

                Channel radio = new Channel();
                radio.setStationuuid(radioResult.getStationuuid());
                radio.setName(radioResult.getName());
                Option option = new Option();
                // Each radio gets exactly one playback option, built from the resolved stream URL.
                option.setUrl(radioResult.getUrlResolved());
                radio.setOptions(Arrays.asList(option));
                radio.setWeb(radioResult.getHomepage());
                radio.setLogo(radioResult.getFavicon());
                if (radioResult.getTags() != null) {
                    // Tags are split on commas without trimming, so "jazz, blues" becomes "jazz"
                    // and " blues".
                    radio.setTags(Arrays.asList(radioResult.getTags().split(",").clone()));
                }
                radio.setCountry(radioResult.getCountry());
                radio.setCountryCode(radioResult.getCountrycode());
                radio.setCodec(radioResult.getCodec());
                // The numeric bitrate is stored as text; when it is null, the bitrate stays unset.
                if (radioResult.getBitrate() != null) {
                    radio.setBitrate(String.valueOf(radioResult.getBitrate()));
                }

                // UPDATE overwrites logo and name only where the patch supplies non-null values,
                // and DELETE removes the station; other actions leave it unchanged. For example,
                // an UPDATE with name "X" and a null favicon renames the station but keeps its
                // logo.
                if (patches != null && patches.get(radioResult.getStationuuid()) != null) {
                    RadioResult patch = patches.get(radioResult.getStationuuid());
                    if (patch.getAction().equals("UPDATE")) {
                        if (patches.get(radioResult.getStationuuid()).getFavicon() != null) {
                            radio.setLogo(patches.get(radioResult.getStationuuid()).getFavicon());
                        }
                        if (patches.get(radioResult.getStationuuid()).getName() != null) {
                            radio.setName(patches.get(radioResult.getStationuuid()).getName());
                        }
                    } else if (patch.getAction().equals("DELETE")) {
                        radio = null;
                    }
                }
                // Null here marks a station removed by a DELETE patch.
                if (radio != null) {
                    channels.add(radio);
                }
            }

        }


        return channels;
    }
}
