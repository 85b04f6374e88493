/*
 * Every query is handed straight to the data source returned by
 * StreamChannelDataSourceFactory.getDataSource(), fetched again on each call, and its channel list
 * is returned directly with nothing cached here. The three radio overloads narrow results by
 * country, by filter or by both, each capped by limit, and getFilters supplies the filter choices
 * to pass in.
 */
package com.calretra.thundernote.viewmodel.channels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.repository.datasource.stream.StreamChannelDataSourceFactory;

import java.util.List;

public class RadioChannelViewModel extends AndroidViewModel  {
    List<Channel> channels;
    public RadioChannelViewModel(Application app) {
        super(app);
    }
    public List<Channel> getChannelsByCountry(String countryCode, int limit) {
        return StreamChannelDataSourceFactory.getDataSource().getRadioChannels(countryCode, limit);
    }
    public List<Channel> getChannelsByFilter(Filter filter, int limit) {
        return StreamChannelDataSourceFactory.getDataSource().getRadioChannels(filter, limit);
    }
    public List<Channel> getChannelsByFilterAndCountry(Filter filter, String countryCode, int limit) {
        return StreamChannelDataSourceFactory.getDataSource().getRadioChannels(filter, countryCode, limit);
    }

    public List<Filter> getFilters() {
        return StreamChannelDataSourceFactory.getDataSource().getFilters();
    }
}
