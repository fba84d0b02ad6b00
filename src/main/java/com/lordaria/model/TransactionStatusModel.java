package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a transaction status reply. isSuccess starts as false, so a reply without that
 * field is handled as a failure.
 */
public class TransactionStatusModel {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("isSuccess")
    private Boolean isSuccess = false;

    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
