/*
 * Binds one product tile of a menu's horizontal list: it loads the image with Picasso, sets the
 * title and price, and makes the image open MenuDetailActivity for that product. Each adapter is
 * created by MenuAdapter with the item list of one menu.
 */
package com.lordaria.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordaria.R;
import com.lordaria.base.BaseRecyclerViewAdapter;
import com.lordaria.model.MenuItemModel;
import com.lordaria.view.MenuDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MenuProductAdapter extends BaseRecyclerViewAdapter {

    private ImageView ivImage;
    private TextView tvTitle, tvPrice;
    private Context context;

    public MenuProductAdapter(Context context, List<MenuItemModel> dataList) {
        super(context);
        this.context = context;
        layout_id = R.layout.item_menu_product;
        this.dataList = dataList;
    }

    @Override
    public View getView(View view) {
        ivImage = bind(R.id.ivImage);
        tvTitle = bind(R.id.tvTitle);
        tvPrice = bind(R.id.tvPrice);
        return view;
    }

    @Override
    public void onBindViewHold(int position, Object item) {
        // Declared final so that the anonymous click listener below can capture this item.
        final MenuItemModel menuItem = (MenuItemModel) item;

        // With no image path the image view is cleared, so it shows no other product's image.
        if (!TextUtils.isEmpty(menuItem.getImagePath())) {
            Picasso.get()
                    .load(menuItem.getImagePath())
                    .fit()
                    .centerCrop()
                    .into(ivImage);
        } else {
            // Cancelling first stops a load still pending from an earlier bind from filling the
            // view after it is cleared.
            Picasso.get().cancelRequest(ivImage);
            ivImage.setImageDrawable(null);
        }

        tvTitle.setText(menuItem.getTitle());
        tvPrice.setText(menuItem.getPrice());

        // The new listener replaces the earlier one on each bind, so a click carries the item last
        // bound to this view.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the product's fields as string extras under the keys
                // title, image, description and price.
                Intent myIntent = new Intent(context, MenuDetailActivity.class);
                myIntent.putExtra("title", menuItem.getTitle());
                myIntent.putExtra("image", menuItem.getImagePath());
                myIntent.putExtra("description", menuItem.getDescription());
                myIntent.putExtra("price", menuItem.getPrice());
                context.startActivity(myIntent);
            }
        });
    }
}
