/*
 * Shows one product, reading the title, price, description and image extras from the intent. The
 * texts are set straight from the extras. The image loads through Picasso, cropped to fill its
 * view, or the view is hidden when no image is given.
 */
package com.lordaria.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaria.R;
import com.lordaria.base.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * Shows one product, from the extras that MenuProductAdapter puts on the intent.
 */
public class MenuDetailActivity extends BaseActivity {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_detail);
        ButterKnife.bind(this);

        // A missing extra yields null, which TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvPrice.setText(getIntent().getStringExtra("price"));
        tvDescription.setText(getIntent().getStringExtra("description"));

        String image = getIntent().getStringExtra("image");
        // With no image path the view is GONE, so the layout closes up instead of leaving an empty
        // box.
        if (TextUtils.isEmpty(image))
            ivImage.setVisibility(View.GONE);
        else
            Picasso.get()
                    .load(image)
                    .fit()
                    .centerCrop()
                    .into(ivImage);
    }
}
