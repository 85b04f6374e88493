// Stand-in for the stream extractor library's ContentNotSupportedException: content the
// extractor cannot handle (the app catches it and tells it apart from other failures).
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotSupportedException extends ExtractionException {

    public ContentNotSupportedException(String message) {
        super(message);
    }
}
