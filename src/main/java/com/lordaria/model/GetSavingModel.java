package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding three int figures, rate, saved and target. A field absent from the JSON stays
 * 0.
 */
public class GetSavingModel {

    @Expose
    @SerializedName("rate")
    private int rate;
    @Expose
    @SerializedName("saved")
    private int saved;
    @Expose
    @SerializedName("target")
    private int target;

    public int getTarget() {
        return target;
    }

    public int getRate() {
        return rate;
    }

    public int getSaved() {
        return saved;
    }
}
