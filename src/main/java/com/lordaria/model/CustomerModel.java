/*
 * Gson model holding a customer's full name, read from the JSON field fullName.
 */
package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerModel {

    @SerializedName("fullName")
    @Expose
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
