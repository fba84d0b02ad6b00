/*
 * Registration form. onCreate binds the inputs and fills their hints and the button label from
 * ResourceHelper. The button gathers five fields into a map and sends the register request.
 * LoginOrRegisterActivity.TokenCallback handles the answer: on success it stores the token, resets
 * ApiService, starts MainActivity and finishes the task, and on error ApiErrorUtil shows the
 * message.
 */
package com.lordaria.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaria.R;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.ResourceHelper;

import java.util.HashMap;

/**
 * Registers a new customer; a successful registration signs the customer in.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.linSince)
    LinearLayout linSince;
    @BindView(R.id.etFullname)
    EditText etFullname;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Must follow bind, because it writes into the bound views.
        setResource();
    }

    private void setResource() {
        ResourceHelper resource = ResourceHelper.getInstance();
        etFullname.setHint(resource.getValue(ResourceHelper.REGISTER_FULLNAME_INPUT));
        etPhone.setHint(resource.getValue(ResourceHelper.REGISTER_PHONE_INPUT));
        etEmail.setHint(resource.getValue(ResourceHelper.REGISTER_EMAIL_INPUT));
        etPassword.setHint(resource.getValue(ResourceHelper.REGISTER_PASSWORD_INPUT));
        etAge.setHint(resource.getValue(ResourceHelper.GENERIC_AGE));
        btnRegister.setText(resource.getValue(ResourceHelper.REGISTER_BUTTON));
    }

    /**
     * Bound to one button only, so the method takes no view.
     */
    @OnClick(R.id.btnRegister)
    public void onViewClicked() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("fullName", etFullname.getText().toString());
        param.put("phone", etPhone.getText().toString());
        param.put("email", etEmail.getText().toString());
        param.put("password", etPassword.getText().toString());
        // Age goes as text, "25" stays "25", and an empty field is sent as an empty string.
        param.put("age", etAge.getText().toString());

        // TokenCallback hides the dialog on either outcome.
        showLoadingDialog();
        // Reusing the sign-in callback means registering also signs the customer in.
        ApiService.getInstance().getApiInterface().register(param).enqueue(new LoginOrRegisterActivity.TokenCallback());
    }
}
