/*
 * Holds one language entry, read-only once Gson has filled it. The id is the value that travels as
 * the LanguageId header, and name is its readable label.
 */
package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the server offers; its id is sent with every request once chosen.
 */
public class LanguageModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
