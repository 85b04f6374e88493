package com.soltebex.podcast.model.response;

import com.soltebex.podcast.model.Section;

import java.util.List;

/**
 * The sections of the popular podcasts page.
 */
public class PopularsResponse {

    private List<Section> sections;

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }
}
