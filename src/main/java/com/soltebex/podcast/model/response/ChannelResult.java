package com.soltebex.podcast.model.response;

import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;

import java.util.List;

/**
 * Result of a podcast search: the channels and the episodes found.
 */
public class ChannelResult {

    private List<Channel> channels;
    private List<Session> sessions;

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }
}
