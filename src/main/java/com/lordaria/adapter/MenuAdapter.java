/*
 * Shows a vertical list of menus, each row holding a title and a nested horizontal list of that
 * menu's products. Binding a row sets the title, then hands the row's item list to a fresh
 * MenuProductAdapter inside the row's own RecyclerView.
 */
package com.lordaria.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaria.R;
import com.lordaria.base.BaseRecyclerViewAdapter;
import com.lordaria.model.MenuItemModel;
import com.lordaria.model.MenuModel;

import java.util.List;

public class MenuAdapter extends BaseRecyclerViewAdapter {

    private TextView tvTitle;
    private RecyclerView rvMenuProduct;
    /**
     * Kept here because the base class's context field is package-private and cannot be reached
     * from this package.
     */
    private Context context;
    private CustomItemClickListener clickListenerProduct;

    public MenuAdapter(Context context, List<MenuModel> dataList) {
        super(context);
        this.context = context;
        layout_id = R.layout.item_menu;
        this.dataList = dataList;
    }

    @Override
    public View getView(View view) {
        tvTitle = bind(R.id.tvTitle);
        rvMenuProduct = bind(R.id.rvProduct);
        return view;
    }

    @Override
    public void onBindViewHold(int position, Object item) {
        MenuModel menu = (MenuModel) item;
        tvTitle.setText(menu.getTitle());

        setProduct(menu.getMenuItemList());
    }

    /**
     * Each bind builds a new layout manager and product adapter and swaps them in, so products
     * from an earlier menu bound to this row are replaced.
     */
    private void setProduct(List<MenuItemModel> item) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        MenuProductAdapter adapter = new MenuProductAdapter(context, item);
        // Tells the nested list that its size does not depend on adapter content, so changes to
        // its items skip a relayout of the list itself.
        rvMenuProduct.setHasFixedSize(true);
        rvMenuProduct.setLayoutManager(layoutManager);
        rvMenuProduct.setAdapter(adapter);
    }
}
