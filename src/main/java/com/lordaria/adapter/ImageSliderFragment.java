/*
 * Builds one slider page whose whole view is a single ImageView. newInstance stores the image path
 * in the arguments bundle, and onCreateView reads it back from there. Because the path travels in
 * the arguments, the page still has it when Android recreates the fragment.
 */
package com.lordaria.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordaria.R;
import com.lordaria.base.BaseFragment;
import com.squareup.picasso.Picasso;

/**
 * One page of the home slider, showing the image at its path.
 */
public class ImageSliderFragment extends BaseFragment {

    /**
     * The one key that newInstance writes and onCreateView reads.
     */
    private static final String IMAGE_PATH = "imagePath";

    public static ImageSliderFragment newInstance(String imagePath) {
        Bundle args = new Bundle();
        args.putString(IMAGE_PATH, imagePath);
        ImageSliderFragment fragment = new ImageSliderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ImageView itself, so the result is cast directly. Passing false
        // leaves attaching it to the fragment manager.
        ImageView ivImage = (ImageView) inflater.inflate(R.layout.fragment_image_slider, container, false);
        String imagePath = getArguments().getString(IMAGE_PATH);
        // A null or empty path skips the load and leaves the ImageView blank.
        if (!TextUtils.isEmpty(imagePath))
            Picasso.get().load(imagePath).fit().centerCrop().into(ivImage);
        return ivImage;
    }
}
