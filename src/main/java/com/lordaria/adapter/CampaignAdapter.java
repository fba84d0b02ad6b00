/*
 * Fills each campaign row of a RecyclerView from a CampaignModel. The base adapter inflates
 * item_campaign, then calls getView to point the shared view fields at one row and onBindViewHold
 * to write that row's item. The fields hold only the row most recently passed through getView, so
 * they are valid only because the base calls getView just before each bind. Title, dates and
 * description go in as text, and the image and any empty text are hidden.
 */
package com.lordaria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordaria.R;
import com.lordaria.base.BaseRecyclerViewAdapter;
import com.lordaria.model.CampaignModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CampaignAdapter extends BaseRecyclerViewAdapter {

    private TextView tvTitle, tvStartDate, tvEndDate, tvDescription;
    private ImageView ivImage;

    public CampaignAdapter(Context context, List<CampaignModel> dataList) {
        super(context);
        layout_id = R.layout.item_campaign;
        this.dataList = dataList;
    }

    @Override
    public View getView(View itemview) {
        // bind searches the item view of the holder being created or bound, so these fields point
        // at that holder's views.
        this.tvTitle = bind(R.id.tvTitle);
        this.tvStartDate = bind(R.id.tvStartDate);
        this.tvEndDate = bind(R.id.tvEndDate);
        this.tvDescription = bind(R.id.tvDescription);
        this.ivImage = bind(R.id.ivImage);
        return itemview;
    }

    @Override
    public void onBindViewHold(int position, Object item) {
        CampaignModel campaign = (CampaignModel) item;
        tvTitle.setText(campaign.getTitle());
        tvStartDate.setText(campaign.getStartDate());
        tvEndDate.setText(campaign.getEndDate());
        tvDescription.setText(campaign.getDescription());

        // TextUtils.isEmpty treats a null and an empty path alike, so both hide the image.
        if (TextUtils.isEmpty(campaign.getImagePath()))
            ivImage.setVisibility(View.GONE);
        else {
            // The view is made visible before the load so that a row rebound after a hidden image
            // shows again; fit() scales to the view's laid-out size and centerCrop fills it.
            ivImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(campaign.getImagePath())
                    .fit()
                    .centerCrop()
                    .into(ivImage);
        }

        // Empty texts are hidden here, and shown again when a rebind gives them a value.
        if (TextUtils.isEmpty(campaign.getStartDate()))
            tvStartDate.setVisibility(View.GONE);
        else
            tvStartDate.setVisibility(View.VISIBLE);
        
        if (TextUtils.isEmpty(campaign.getEndDate()))
            tvEndDate.setVisibility(View.GONE);
        else
            tvEndDate.setVisibility(View.VISIBLE);
        
        if (TextUtils.isEmpty(campaign.getDescription()))
            tvDescription.setVisibility(View.GONE);
        else
            tvDescription.setVisibility(View.VISIBLE);
    }
}
