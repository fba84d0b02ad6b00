/*
 * Builds a horizontal RecyclerView with MenuProductAdapter outside any activity layout and checks
 * that tapping a product's image opens MenuDetailActivity with that product's title, price and
 * description. The detail screen shows the image only when the item has an imagePath.
 */
package com.lordaria.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lordaria.AppTest;
import com.lordaria.R;
import com.lordaria.adapter.MenuProductAdapter;
import com.lordaria.model.MenuItemModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MenuDetailActivityTest extends AppTest {

    @Test
    public void productImageOpensItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItemModel[] items = new Gson().fromJson("[{\"title\":\"Espresso\",\"price\":\"2.50\",\"description\":\"Double shot\","
                + "\"imagePath\":\"" + server.url("/espresso.png") + "\"},{\"title\":\"Cookie\",\"price\":\"1.90\",\"description\":\"Baked today\"}]", MenuItemModel[].class);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new MenuProductAdapter(main, Arrays.asList(items)));
        // The list is measured and laid out by hand, at exactly 1000 by 400, so that the adapter
        // creates and binds rows that getChildAt can return. Both rows must fit within that width.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);

        list.getChildAt(0).findViewById(R.id.ivImage).performClick();
        MenuDetailActivity detail = startNext();
        // The detail screen's texts must be exactly this product's title, price and description,
        // in view order.
        assertEquals(Arrays.asList("Espresso", "2.50", "Double shot"), texts(detail.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, detail.ivImage.getVisibility());

        // Cookie has no imagePath, so its detail screen must hide the image.
        list.getChildAt(1).findViewById(R.id.ivImage).performClick();
        MenuDetailActivity second = startNext();
        assertEquals(Arrays.asList("Cookie", "1.90", "Baked today"), texts(second.getWindow().getDecorView()));
        assertEquals(View.GONE, second.ivImage.getVisibility());
    }
}
