/*
 * Main screen, showing one page at a time in flContent. onCreate picks the saving page when the
 * intent's "page" extra is "saving", and the home page otherwise. The navigation clicks swap
 * pages, while the QR entry opens BarcodeActivity on top.
 */
package com.lordaria.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaria.R;
import com.lordaria.base.BaseActivity;

/**
 * The main screen: shows the home, campaign or saving page, and opens the QR code screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // There are no bound fields; binding here only installs the navigation click listeners.
        ButterKnife.bind(this);

        // BarcodeActivity opens this screen with page "saving" after a successful transaction.
        if ("saving".equals(getIntent().getStringExtra("page")))
            showPage(new SavingFragment());
        else
            showPage(new DefaultPageContentFragment());
    }

    /**
     * replace removes the previous page, and the page is not added to the back stack, so back
     * leaves the activity. Each tap builds a new fragment, so tapping Campaign twice fetches the
     * list twice.
     */
    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @OnClick({R.id.tvHome, R.id.tvCampaign, R.id.tvSaving, R.id.tvQr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHome:
                showPage(new DefaultPageContentFragment());
                break;
            case R.id.tvCampaign:
                showPage(new CampaignFragment());
                break;
            case R.id.tvSaving:
                showPage(new SavingFragment());
                break;
            case R.id.tvQr:
                // Started as an activity rather than a page, so back from it returns to this
                // screen.
                startActivity(new Intent(this, BarcodeActivity.class));
                break;
        }
    }
}
