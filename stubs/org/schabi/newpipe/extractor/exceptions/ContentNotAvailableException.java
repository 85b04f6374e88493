// Stand-in for the stream extractor library's ContentNotAvailableException: the stream server
// answered 404 for the requested video or playlist.
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotAvailableException extends ExtractionException {

    public ContentNotAvailableException(String message) {
        super(message);
    }
}
