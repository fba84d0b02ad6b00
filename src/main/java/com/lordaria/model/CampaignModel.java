/*
 * Holds one campaign as Gson fills it from the JSON keys named in the annotations. There are no
 * setters, so it is read-only once parsed. Both dates stay as the server's raw text: nothing here
 * parses them or checks their order.
 */
package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A campaign. Any field is null when the JSON omits it; CampaignAdapter hides the empty ones.
 */
public class CampaignModel {

    /**
     * Each field stays null when its key is absent or null in the JSON.
     */
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }
}
