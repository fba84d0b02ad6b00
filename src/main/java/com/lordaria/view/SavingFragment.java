/*
 * Shows the user's savings progress: it fills title labels from ResourceHelper, then requests the
 * saving figures and draws them on an arc bar and text views. The title stays hidden until the
 * response arrives, because its resource text is rewritten with the target value. The loading
 * dialog and error messages go through the shared BaseActivity.currentActivity.
 */
package com.lordaria.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaria.R;
import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.base.BaseFragment;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.model.GetSavingModel;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavingFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvWonTitle)
    TextView tvWonTitle;
    @BindView(R.id.tvWon)
    TextView tvWon;
    @BindView(R.id.arcBar)
    ArcSeekBar arcBar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_saving, container, false);
        // Binds the annotated fields to the freshly inflated view; onViewCreated relies on them
        // being set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden first, so the title is only seen after the target has been inserted into its
        // text.
        tvTitle.setVisibility(View.GONE);
        // Must precede getSaving, so that tvTitle already holds the resource text that the
        // response handler edits.
        setResource();
        getSaving();
    }


    private void setResource()
    {
        tvTitle.setText(ResourceHelper.getInstance().getValue(ResourceHelper.SAVING_TITLE));
        tvWonTitle.setText(ResourceHelper.getInstance().getValue(ResourceHelper.SAVING_WON_TITLE));
    }


    private void getSaving()
    {
        BaseActivity.currentActivity.showLoadingDialog();
        ApiService.getInstance().getApiInterface().getSaving().enqueue(new Callback<GetSavingModel>() {
            @Override
            public void onResponse(Call<GetSavingModel> call, Response<GetSavingModel> response) {
                // Hidden before checking success, so the dialog closes on both outcomes.
                BaseActivity.currentActivity.hideLoadingDialog();
                if(response.isSuccessful())
                {
                    // Max is set before progress, so the rate is drawn against the target. For
                    // example, target 10 and rate 4 show 4/10 in tvRate.
                    arcBar.setMaxProgress(response.body().getTarget());
                    arcBar.setProgress(response.body().getRate());
                    tvWon.setText(""+response.body().getSaved());
                    tvRate.setText(""+response.body().getRate()+"/"+response.body().getTarget());
                    // Every character 8 in the current title text is replaced by the target
                    // number. For example, with target 12, a title containing one 8 shows 12 in
                    // its place.
                    tvTitle.setText(tvTitle.getText().toString().replace("8",""+response.body().getTarget()));
                    tvTitle.setVisibility(View.VISIBLE);
                }
                else
                {
                    ApiErrorUtil.getInstance().parseError(response);
                }
            }

            @Override
            public void onFailure(Call<GetSavingModel> call, Throwable t) {
                BaseActivity.currentActivity.hideLoadingDialog();
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });
    }
}
