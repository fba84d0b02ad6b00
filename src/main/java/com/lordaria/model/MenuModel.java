package com.lordaria.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menu entry with an id, a title and its item list. Gson fills it from JSON, or code builds it
 * through the constructor.
 */
public class MenuModel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("menuItemList")
    private List<MenuItemModel> menuItemList;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * getMenuItemList.
     */
    public MenuModel(String id, String title, List<MenuItemModel> menuItemList) {
        this.id = id;
        this.title = title;
        this.menuItemList = menuItemList;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuItemModel> getMenuItemList() {
        return menuItemList;
    }
}
