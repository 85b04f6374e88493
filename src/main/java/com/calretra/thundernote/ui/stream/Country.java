package com.calretra.thundernote.ui.stream;

/**
 * One entry of the radio country filters: the flag emoji, the two-letter code and the English
 * name.
 */
public class Country {
    private String image;
    private String code;
    private String name;

    public Country(String image, String code, String name) {
        this.image = image;
        this.code = code;
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
