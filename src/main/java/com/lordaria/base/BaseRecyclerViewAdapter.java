package com.lordaria.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses set layout_id and dataList in their constructor; each row inflates layout_id and
 * takes its item from dataList.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewAdapter.MyViewHolder> {
    public int layout_id;
    public View itemview;
    protected List<?> dataList = new ArrayList<>();

    Context baseContext;

    /**
     * @param context Context
     */
    public BaseRecyclerViewAdapter(Context context) {
        baseContext = context;
    }

    @Override
    public BaseRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewAdapter.MyViewHolder holder, final int position) {

        // The subclass's view fields are pointed at this holder's views first, so the item is
        // written into its own row. Passes the raw item; subclasses cast it to their model type, so
        // a list of another type fails with ClassCastException.
        itemview = holder.itemView;
        getView(itemview);
        onBindViewHold(position, dataList.get(position));

    }

    /**
     * Each item has an itemview. So use this method to bind/find the views all in one go, such as :
     * <pre>
     *     <code>
     *         textView = bind(R.id.textview);
     *         imageView = bind(R.id.imageview);
     *         linearLayout = bind(R.id.linearlayout);
     *         etName = bind(R.id.etname);
     *     </code>
     * </pre>
     *
     * @param itemview
     */
    public abstract View getView(View itemview);

    /**
     * This method is called when the RecyclerView adapter wants to bind data with the views
     *
     * @param position
     * @param item
     */
    public abstract void onBindViewHold(int position, Object item);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Searches the item view of the holder being created or bound.
     */
    public <T extends View> T bind(int resId) {
        return itemview.findViewById(resId);
    }

    /**
     * This is for identify the different item in RecyclerView with different layout.
     * The use of position is as another way of identifying a unique item.
     *
     * @param position
     * @return position
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position and
        // never shared between rows.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemview) {
            super(itemview);
            // itemview must be set before getView runs, because bind reads it.
            BaseRecyclerViewAdapter.this.itemview = itemview;
            getView(itemview);
        }
    }
}
