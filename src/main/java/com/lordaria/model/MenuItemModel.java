/*
 * Holds one menu product, read-only once Gson has filled it. Its title, price, description and
 * image path match the four extras MenuDetailActivity reads.
 */
package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of a menu. The price is text, shown as the server sends it.
 */
public class MenuItemModel {

    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Kept as text, so no arithmetic or number formatting touches it.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }
}
