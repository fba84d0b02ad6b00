/*
 * Home screen fragment. It keeps its main frame hidden until the content request returns, sets the
 * menu title from ResourceHelper, then fills an image slider, a campaign list and a menu list from
 * the defaultPageContent reply. Views come from ButterKnife in onCreateView. onViewCreated then
 * fills the title and starts the request, whose success callback builds the three adapters.
 */
package com.lordaria.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaria.R;
import com.lordaria.adapter.HomeCampaignAdapter;
import com.lordaria.adapter.ImageSliderPagerAdapter;
import com.lordaria.adapter.MenuAdapter;
import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.base.BaseFragment;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.model.CampaignModel;
import com.lordaria.model.DefaultPageContentModel;
import com.lordaria.model.MenuModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultPageContentFragment extends BaseFragment {

    @BindView(R.id.vpSlider)
    ViewPager vpSlider;
    @BindView(R.id.rvCampaign)
    RecyclerView rvCampaign;
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.tvMenuTitle)
    TextView tvMenuTitle;
    @BindView(R.id.flMain)
    FrameLayout flMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_default_page_content, container, false);
        ButterKnife.bind(this, view);
        // Hidden so an empty layout is not shown while loading; it is shown only on success, so
        // after an error it stays hidden.
        flMain.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the string map synchronously. If resources have not loaded yet, getValue returns
        // null and the title shows no text.
        setResource();
        getDefaultPageContent();
    }

    private void setResource() {
        tvMenuTitle.setText(ResourceHelper.getInstance().getValue(ResourceHelper.DEFAULT_PAGE_CONTENT_MENU_TITLE));
    }

    /**
     * Shows the loading dialog, then sends the request. On success it reveals the frame and builds
     * the slider, campaign and menu adapters in that order. A non-success reply goes to
     * ApiErrorUtil, and a transport failure shows the generic error.
     */
    private void getDefaultPageContent() {
        BaseActivity.currentActivity.showLoadingDialog();
        ApiService.getInstance().getApiInterface().defaultPageContent().enqueue(new Callback<DefaultPageContentModel>() {
            @Override
            public void onResponse(Call<DefaultPageContentModel> call, Response<DefaultPageContentModel> response) {

                // Hidden before the isAdded check so the dialog is closed even when the fragment
                // has already left.
                BaseActivity.currentActivity.hideLoadingDialog();

                // A fragment that has left its screen has no views or child fragments to fill.
                if (!isAdded())
                    return;

                if (response.isSuccessful()) {
                    // Made visible before the adapters are attached.
                    flMain.setVisibility(View.VISIBLE);
                    setSlider(response.body().getSliderImageList());
                    setCampaign(response.body().getCampaignList());
                    setMenu(response.body().getMenuList());
                } else {
                    ApiErrorUtil.getInstance().parseError(response);
                }

            }

            @Override
            public void onFailure(Call<DefaultPageContentModel> call, Throwable t) {
                BaseActivity.currentActivity.hideLoadingDialog();
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });
    }

    private void setSlider(List<String> list) {
        // getChildFragmentManager throws once the fragment is detached, one reason the isAdded
        // check comes first.
        ImageSliderPagerAdapter imageSliderPagerAdapter = new ImageSliderPagerAdapter(getChildFragmentManager(), list);
        vpSlider.setAdapter(imageSliderPagerAdapter);
    }

    private void setCampaign(List<CampaignModel> list) {
        // getContext is null for a detached fragment, which the isAdded check also rules out here.
        HomeCampaignAdapter homeCampaignAdapter = new HomeCampaignAdapter(getContext(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Tells the RecyclerView that adapter changes do not change its own size, letting it skip
        // relayout of itself.
        rvCampaign.setHasFixedSize(true);
        rvCampaign.setLayoutManager(linearLayoutManager);
        rvCampaign.setAdapter(homeCampaignAdapter);
    }

    private void setMenu(List<MenuModel> list) {
        MenuAdapter menuAdapter = new MenuAdapter(getContext(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvMenu.setHasFixedSize(true);
        rvMenu.setLayoutManager(linearLayoutManager);
        rvMenu.setAdapter(menuAdapter);
    }

}
