// Stand-in for the stream extractor library's playlist.PlaylistExtractor (and its items page):
// fetchPage() asks the stream server for https://www.youtube.com/playlist-info?list=<id> (JSON
// described in stream/StreamInfo.java); the whole list comes back as the initial page.
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class PlaylistExtractor {

    private final StreamingService service;
    private final String listId;
    private PlaylistData data;

    public PlaylistExtractor(StreamingService service, String listId) {
        this.service = service;
        this.listId = listId;
    }

    public void fetchPage() throws IOException, ExtractionException {
        data = NewPipe.fetchJson(service.getBaseUrl() + "/playlist-info?list=" + listId, PlaylistData.class);
    }

    public String getName() throws ExtractionException {
        return fetched().name;
    }

    public String getThumbnailUrl() throws ExtractionException {
        return fetched().thumbnail;
    }

    public InfoItemsPage getInitialPage() throws ExtractionException {
        List<StreamInfoItem> items = fetched().items;
        return new InfoItemsPage(items != null ? items : Collections.<StreamInfoItem>emptyList());
    }

    private PlaylistData fetched() throws ExtractionException {
        if (data == null) {
            // Calling a getter before fetchPage() gives a checked ExtractionException in this
            // stub, unlike the library, which throws IllegalStateException.
            throw new ExtractionException("fetchPage() was not called");
        }
        return data;
    }

    public static class InfoItemsPage {

        private final List<StreamInfoItem> items;

        public InfoItemsPage(List<StreamInfoItem> items) {
            this.items = items;
        }

        public List<StreamInfoItem> getItems() {
            return items;
        }
    }

    private static class PlaylistData {
        String name;
        String thumbnail;
        List<StreamInfoItem> items;
    }
}
