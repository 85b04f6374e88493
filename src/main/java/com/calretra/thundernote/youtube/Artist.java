/*
 * Flattens several artist models, or a bare name string, into one Artist with name and url through
 * the static instanceArtist factory.
 */
package com.calretra.thundernote.youtube;

import com.calretra.thundernote.model.artists.info.Artist_;

public class Artist {

    private String name;
    /**
     * Not filled in by any branch of instanceArtist; only setMbid sets it.
     */
    private String mbid;
    private String url;




    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMbid() {
        return mbid;
    }

    public void setMbid(String mbid) {
        this.mbid = mbid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static Artist instanceArtist(Object _stuff){
        Artist artist = new Artist();
         // The three model branches copy the same two fields; unmatched types and null return an
         // Artist with all fields null.
         if(_stuff instanceof Artist_){
            Artist_ _artist = (Artist_)_stuff;
            artist.setName(_artist.getName());
            artist.setUrl(_artist.getUrl());
        }else if(_stuff instanceof com.calretra.thundernote.model.artists.search.Artist){
            com.calretra.thundernote.model.artists.search.Artist _artist = (com.calretra.thundernote.model.artists.search.Artist)_stuff;
            artist.setName(_artist.getName());
            artist.setUrl(_artist.getUrl());
        }else if(_stuff instanceof com.calretra.thundernote.model.chart.artist.Artist){
            com.calretra.thundernote.model.chart.artist.Artist _artist = (com.calretra.thundernote.model.chart.artist.Artist)_stuff;
            artist.setName(_artist.getName());
            artist.setUrl(_artist.getUrl());
        }else if(_stuff instanceof String){
            String _artist = (String)_stuff;
            artist.setName(_artist);
        }
        return artist;
    }

}
