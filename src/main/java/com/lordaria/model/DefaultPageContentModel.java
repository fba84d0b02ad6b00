package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the home screen reply: slider image strings, campaigns and menus, each read from
 * the JSON field of the same name. A field missing from the reply stays null.
 */
public class DefaultPageContentModel {
    @Expose
    @SerializedName("campaignList")
    private List<CampaignModel> campaignList;
    @Expose
    @SerializedName("menuList")
    private List<MenuModel> menuList;
    @Expose
    @SerializedName("sliderImageList")
    private List<String> sliderImageList;

    public List<String> getSliderImageList() {
        return sliderImageList;
    }

    public List<CampaignModel> getCampaignList() {
        return campaignList;
    }

    public List<MenuModel> getMenuList() {
        return menuList;
    }
}
