/*
 * Sign-in screen. onCreate binds the views and fills the title, hints and button labels from
 * ResourceHelper, so the text follows the chosen language. The login button posts phone and
 * password and hands the answer to TokenCallback, which RegisterActivity reuses. On success,
 * TokenCallback saves the token, resets ApiService so later requests carry it, starts MainActivity
 * and finishes every activity of the task.
 */
package com.lordaria.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaria.R;
import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.helper.SessionHelper;
import com.lordaria.model.TokenModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs a customer in with phone and password, or opens RegisterActivity.
 */
public class LoginOrRegisterActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        ButterKnife.bind(this);

        // Must follow bind, because it writes into the bound views.
        setResource();
    }

    private void setResource() {
        ResourceHelper resource = ResourceHelper.getInstance();
        // The title reuses the pre-login screen's login button string.
        tvTitle.setText(resource.getValue(ResourceHelper.PRELOGIN_LOGIN_BUTTON));
        etPhone.setHint(resource.getValue(ResourceHelper.LOGIN_PHONE_INPUT));
        etPassword.setHint(resource.getValue(ResourceHelper.LOGIN_PASSWORD_INPUT));
        btnLogin.setText(resource.getValue(ResourceHelper.LOGIN_BUTTON));
        btnRegister.setText(resource.getValue(ResourceHelper.PRELOGIN_REGISTER_BUTTON));
    }

    @OnClick({R.id.btnLogin, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.btnRegister:
                // Register opens on top, so back returns here.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        // The values go as typed, untrimmed and unchecked; an empty field is sent as an empty
        // string.
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", etPhone.getText().toString());
        param.put("password", etPassword.getText().toString());

        // TokenCallback hides this dialog on both outcomes.
        showLoadingDialog();
        ApiService.getInstance().getApiInterface().login(param).enqueue(new TokenCallback());
    }

    /**
     * Handles the token that a sign-in or a registration returns: it is stored, the client is
     * rebuilt to carry it, and MainActivity replaces the screens of the task.
     */
    static class TokenCallback implements Callback<TokenModel> {

        @Override
        public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
            // Goes through currentActivity rather than a held activity, so the same static
            // callback serves whichever screen is current when the answer arrives.
            BaseActivity.currentActivity.hideLoadingDialog();
            if (response.isSuccessful()) {
                // Saved before reset, because the rebuilt client reads the token in its
                // constructor.
                SessionHelper.getInstance().setToken(response.body());
                // Without this, the cached client would keep sending the old header or none at
                // all.
                ApiService.reset();
                BaseActivity.currentActivity.startActivity(new Intent(BaseActivity.currentActivity, MainActivity.class));
                // Closes this screen and those below it in the task, for example RegisterActivity
                // and LoginOrRegisterActivity, so back cannot return to sign-in.
                BaseActivity.currentActivity.finishAffinity();
            } else {
                // A wrong password with a server message shows that message; a 401 reopens sign-in
                // through SessionHelper.
                ApiErrorUtil.getInstance().parseError(response);
            }
        }

        @Override
        public void onFailure(Call<TokenModel> call, Throwable t) {
            // Network errors and unreadable bodies both end here.
            BaseActivity.currentActivity.hideLoadingDialog();
            BaseActivity.currentActivity.showGenericErrorMessage();
        }
    }
}
