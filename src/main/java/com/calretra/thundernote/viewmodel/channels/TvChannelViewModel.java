/*
 * TV channel lookups go to the data source from StreamChannelDataSourceFactory, which is fetched
 * again on every getChannels call, and its list is returned as is with no caching here.
 */
package com.calretra.thundernote.viewmodel.channels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.repository.datasource.stream.StreamChannelDataSourceFactory;

import java.util.List;

public class TvChannelViewModel extends AndroidViewModel {
    List<Channel> channels;
    public TvChannelViewModel(Application app) {
        super(app);
    }
    public List<Channel> getChannels() {
        return StreamChannelDataSourceFactory.getDataSource().getTvChannels();
    }
}
