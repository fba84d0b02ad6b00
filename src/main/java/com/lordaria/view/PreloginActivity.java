/*
 * Lets the user pick an app language before entering the main screen. On creation it fetches the
 * language list, stores the first entry's id in the session as the default, and asks
 * ResourceHelper to load resources. The completion callback of that load relabels the continue
 * button through setResource. The spinner is filled from the same languageList, so a spinner
 * position indexes straight into that list, and choosing another entry repeats the store, reset
 * and load sequence. The continue button opens MainActivity.
 */
package com.lordaria.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lordaria.R;
import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.helper.SessionHelper;
import com.lordaria.listener.ChangeListener;
import com.lordaria.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreloginActivity extends BaseActivity{

    @BindView(R.id.linSince)
    LinearLayout linSince;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    /**
     * Cleared and refilled on each successful response before the spinner is rebuilt, so spinner
     * positions and list indexes stay aligned.
     */
    private List<LanguageModel> languageList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prelogin);
        ButterKnife.bind(this);

        getLanguage();

    }

    public void getLanguage()
    {
        // Only the empty-list, unsuccessful and failed paths below hide this dialog directly.
        showLoadingDialog();
        ApiService.getInstance().getApiInterface().getLanguageList().enqueue(new Callback<List<LanguageModel>>() {
            @Override
            public void onResponse(Call<List<LanguageModel>> call, Response<List<LanguageModel>> response) {
                if(response.isSuccessful()){
                    languageList.clear();
                    languageList.addAll(response.body());
                    // An empty list stores no language id and loads no resources; the loading
                    // dialog is hidden and the spinner is rebuilt.
                    if(languageList.size()>0)
                    {
                        // Index 0 is the default language, matching the spinner's initial
                        // selection in setLanguageSpinner. The id is stored and ApiService reset
                        // before resources are requested, the same order the spinner listener
                        // uses.
                        SessionHelper.getInstance().setLanguageId(languageList.get(0).getId());
                        ApiService.reset();
                        ResourceHelper.getInstance().getResource(new ChangeListener() {
                            @Override
                            public void onChange() {
                                setResource();
                            }
                        });
                    }
                    else
                        currentActivity.hideLoadingDialog();
                    // Runs for every successful response, empty or not, without waiting for the
                    // resource load to finish.
                    setLanguageSpinner();
                }
                else {
                    currentActivity.hideLoadingDialog();
                    // Unsuccessful responses go to ApiErrorUtil; languageList and the spinner are
                    // left as they were.
                    ApiErrorUtil.getInstance().parseError(response);
                }
            }
            @Override
            public void onFailure(Call<List<LanguageModel>> call, Throwable t) {
                currentActivity.hideLoadingDialog();
                // Transport failures only show the generic message; no retry is made.
                currentActivity.showGenericErrorMessage();
            }
        });
    }

    /**
     * Copies each language name into an array so spinner position i shows languageList entry i.
     * For example, with languages [A, B], selecting position 1 stores B's id.
     */
    public void setLanguageSpinner()
    {
        String[] languageArray = new String[languageList.size()];
        for (int i = 0; i<languageList.size();i++)
            languageArray[i] = languageList.get(i).getName();

        spinner.setItems(languageArray);

        spinner.setSelectedIndex(0);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // position comes from the items built above, so it indexes languageList directly.
                SessionHelper.getInstance().setLanguageId(languageList.get(position).getId());
                ApiService.reset();
                ResourceHelper.getInstance().getResource(new ChangeListener() {
                    @Override
                    public void onChange() {
                        setResource();
                    }
                });
            }
        });

    }

    /**
     * Called from both resource-load callbacks, so the button text follows the language just
     * loaded.
     */
    public void setResource()
    {
        btnContinue.setText(ResourceHelper.getInstance().getValue(ResourceHelper.GENERIC_CONTINUE));
    }

    @OnClick(R.id.btnContinue)
    public void onViewClicked(View view) {
        // The switch lists only btnContinue, the single view routed to this handler.
        switch (view.getId()) {
            case R.id.btnContinue:
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
}
