/*
 * Shows campaigns in a vertical RecyclerView. onCreateView inflates the layout and binds
 * rvCampaign with ButterKnife. onViewCreated then starts the request, so the view is bound before
 * any callback can use it. The callback runs on the main thread and hides the current activity's
 * loading dialog. It then either installs a CampaignAdapter with the list or hands the response to
 * ApiErrorUtil.
 */
package com.lordaria.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaria.R;
import com.lordaria.adapter.CampaignAdapter;
import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.base.BaseFragment;
import com.lordaria.model.CampaignModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the server's campaigns, fetched each time the view is created.
 */
public class CampaignFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.rvCampaign)
    RecyclerView rvCampaign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view, for example returning through the navigation bar, sends a fresh request;
        // nothing is cached.
        getCampaignList();
    }

    private void getCampaignList() {
        // The dialog belongs to the current activity, not to this fragment, so both callbacks must
        // hide it.
        BaseActivity.currentActivity.showLoadingDialog();
        ApiService.getInstance().getApiInterface().getCampaignList().enqueue(new Callback<List<CampaignModel>>() {
            @Override
            public void onResponse(Call<List<CampaignModel>> call, Response<List<CampaignModel>> response) {
                // Hidden before the isAdded check, so the dialog never stays up after the page is
                // left.
                BaseActivity.currentActivity.hideLoadingDialog();
                // A fragment that has left its screen has no views to fill.
                if (!isAdded())
                    return;
                if (response.isSuccessful()) {
                    // The layout manager is set only on success; after an error the list has no
                    // adapter and stays empty.
                    rvCampaign.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    // getContext is non-null here because isAdded has just passed.
                    rvCampaign.setAdapter(new CampaignAdapter(getContext(), response.body()));
                } else {
                    // A 401, for example, leads to the sign-in screen instead of a message.
                    ApiErrorUtil.getInstance().parseError(response);
                }
            }

            @Override
            public void onFailure(Call<List<CampaignModel>> call, Throwable t) {
                // Retrofit also reports a body it cannot convert through onFailure, so that case
                // gets the generic error too.
                BaseActivity.currentActivity.hideLoadingDialog();
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });
    }
}
