package com.calretra.thundernote.ui.youtube;

import java.util.List;

/**
 * Suggestions for a search text: type holds the text asked for, suggests the text followed by the
 * suggestions.
 */
public class AutosuggestResult {

    private String type;
    private List<String> suggests;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getSuggests() {
        return suggests;
    }

    public void setSuggests(List<String> suggests) {
        this.suggests = suggests;
    }
}
