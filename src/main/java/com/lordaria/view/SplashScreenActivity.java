/*
 * Routes startup. If the stored language id is neither empty nor ApiConstant.EMPTY_GUID, it loads
 * resources and opens MainActivity once the load reports back. Otherwise it sends the user to
 * PreloginActivity to choose a language. Either way the splash finishes, so Back does not return
 * to it.
 */
package com.lordaria.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lordaria.R;
import com.lordaria.api.ApiConstant;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.helper.SessionHelper;
import com.lordaria.listener.ChangeListener;

public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        if(!TextUtils.isEmpty(SessionHelper.getInstance().getLanguageId())&&!SessionHelper.getInstance().getLanguageId().equals(ApiConstant.EMPTY_GUID))
        {
            ResourceHelper.getInstance().getResource(new ChangeListener() {
                @Override
                public void onChange() {
                    // Reset happens only after the resource load reports back, immediately before
                    // MainActivity is opened.
                    ApiService.reset();
                    startActivity(new Intent(SplashScreenActivity.this,MainActivity.class));
                    finish();
                }
            },false);

        }
        else {
            startActivity(new Intent(this, PreloginActivity.class));
            finish();
        }

    }
}
