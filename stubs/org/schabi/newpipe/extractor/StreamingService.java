// Stand-in for the stream extractor library's StreamingService: one video service, reached at
// its base URL through the Downloader given to NewPipe.init.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistExtractor;

public class StreamingService {

    private final int serviceId;
    private final String baseUrl;

    public StreamingService(int serviceId, String baseUrl) {
        this.serviceId = serviceId;
        this.baseUrl = baseUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public PlaylistExtractor getPlaylistExtractor(String url) throws ExtractionException {
        String listId = NewPipe.getQueryParameter(url, "list");
        if (listId == null) {
            throw new ExtractionException("Not a playlist URL: " + url);
        }
        return new PlaylistExtractor(this, listId);
    }
}
