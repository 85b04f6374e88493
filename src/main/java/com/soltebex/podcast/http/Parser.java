/*
 * Declares a static search that returns null for any query.
 */
package com.soltebex.podcast.http;

import javax.naming.directory.SearchResult;

public class Parser {

    public static SearchResult search(final String query){
        return null;
    }

}
