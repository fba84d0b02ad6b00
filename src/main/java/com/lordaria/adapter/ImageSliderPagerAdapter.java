/*
 * Supplies a ViewPager with one fragment per image string: getItem builds the page at a position
 * with ImageSliderFragment.newInstance from imageList, and getCount makes the list size the page
 * count.
 */
package com.lordaria.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ImageSliderPagerAdapter extends FragmentPagerAdapter {

    private List<String> imageList;

    public ImageSliderPagerAdapter(FragmentManager fm, List<String> imageList) {
        super(fm);

        this.imageList = imageList;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageSliderFragment.newInstance(imageList.get(position));
    }

    @Override
    public int getCount() {
        return imageList.size();
    }
}
