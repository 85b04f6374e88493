// Stand-in for the stream extractor library's org.schabi.newpipe.extractor.exceptions.ExtractionException
// (not served by any registry): the base of every extractor failure.
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {

    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
