package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model carrying the token string that SessionHelper.setToken stores.
 */
public class TokenModel {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
