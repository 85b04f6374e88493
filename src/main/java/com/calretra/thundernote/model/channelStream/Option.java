package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object Option that encapsulates the URL to access the content of the object on the server.
 *
 */
public class Option implements Serializable {

    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * geo2, res and lang are typed Object, so Gson keeps whatever JSON shape arrives. Objects
     * become maps, arrays become lists, and numbers become Double. Callers must check the type
     * before casting.
     */
    @SerializedName("geo2")
    @Expose
    private Object geo2;
    @SerializedName("res")
    @Expose
    private Object res;
    @SerializedName("lang")
    @Expose
    private Object lang;

    /**
     * 
     * @return
     *     The format
     */
    public String getFormat() {
        return format;
    }

    /**
     * 
     * @param format
     *     The format
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The geo2
     */
    public Object getGeo2() {
        return geo2;
    }

    /**
     * 
     * @param geo2
     *     The geo2
     */
    public void setGeo2(Object geo2) {
        this.geo2 = geo2;
    }

    /**
     * 
     * @return
     *     The res
     */
    public Object getRes() {
        return res;
    }

    /**
     * 
     * @param res
     *     The res
     */
    public void setRes(Object res) {
        this.res = res;
    }

    /**
     * 
     * @return
     *     The lang
     */
    public Object getLang() {
        return lang;
    }

    /**
     * 
     * @param lang
     *     The lang
     */
    public void setLang(Object lang) {
        this.lang = lang;
    }

}
