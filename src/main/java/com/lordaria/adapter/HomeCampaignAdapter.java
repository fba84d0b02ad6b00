/*
 * Binds the short campaign rows of item_home_campaign: title, subtitle and end date each go into
 * one TextView through the same getView-then-bind order that the base adapter drives.
 */
package com.lordaria.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordaria.R;
import com.lordaria.base.BaseRecyclerViewAdapter;
import com.lordaria.model.CampaignModel;

import java.util.List;

public class HomeCampaignAdapter extends BaseRecyclerViewAdapter {

    private TextView tvTitle, tvSubtitle, tvExpire;

    public HomeCampaignAdapter(Context context, List<CampaignModel> dataList) {
        super(context);
        this.dataList = dataList;
        layout_id = R.layout.item_home_campaign;
    }

    @Override
    public View getView(View view) {
        tvTitle = bind(R.id.tvTitle);
        tvSubtitle = bind(R.id.tvSubtitle);
        tvExpire = bind(R.id.tvExpire);

        return view;
    }

    @Override
    public void onBindViewHold(int position, Object item) {
        CampaignModel campaign = (CampaignModel) item;
        tvTitle.setText(campaign.getTitle());
        tvSubtitle.setText(campaign.getSubtitle());
        // The end date fills the expiry view; empty values are set as empty text and nothing is
        // hidden.
        tvExpire.setText(campaign.getEndDate());
    }
}
