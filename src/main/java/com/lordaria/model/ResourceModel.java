/*
 * Holds one key/value pair of the UI string list. In AppTest's stub, for example, key
 * mobile.generic.ok carries value OK.
 */
package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One UI string: its key and its value in the requested language.
 */
public class ResourceModel {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
