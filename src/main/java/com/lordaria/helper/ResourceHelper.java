/*
 * Keeps the app's display strings, fetched from the server, in one map shared through a single
 * instance. getResource asks for every entry under the parameter key "mobile", loads each
 * key/value pair into the map and then calls the caller's ChangeListener. getValue reads from that
 * map, so callers must wait for onChange before they read. The public constants are the keys the
 * screens pass to getValue.
 */
package com.lordaria.helper;

import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.listener.ChangeListener;
import com.lordaria.model.ResourceModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResourceHelper {

    /**
     * Lookup keys for getValue. Their text comes from the server's reply, not from this class.
     */
    public static final String MENU_EDIT_PROFILE = "mobile.menu.editProfile";
    public static final String MENU_ABOUT_US_TITLE = "mobile.menu.aboutUsTitle";
    public static final String MENU_ABOUT_US_TEXT = "mobile.menu.aboutUsText";
    public static final String MENU_TITLE = "mobile.menu.title";

    public static final String SAVING_TITLE = "mobile.saving.title";
    public static final String SAVING_WON_TITLE = "mobile.saving.wonTitle";

    public static final String NOTIFICATION_TITLE = "mobile.notification.title";

    public static final String GENERIC_LOADING_TEXT = "mobile.generic.loadingText";
    public static final String GENERIC_ERROR = "mobile.generic.error";
    public static final String GENERIC_AGE = "mobile.generic.age";
    public static final String GENERIC_OK = "mobile.generic.ok";
    public static final String GENERIC_CONTINUE = "mobile.generic.continue";

    public static final String PRELOGIN_LOGIN_BUTTON = "mobile.prelogin.loginButton";
    public static final String PRELOGIN_REGISTER_BUTTON = "mobile.prelogin.registerButton";

    public static final String REGISTER_FULLNAME_INPUT = "mobile.register.fullnameInput";
    public static final String REGISTER_PHONE_INPUT = "mobile.register.phoneInput";
    public static final String REGISTER_EMAIL_INPUT = "mobile.register.emailInput";
    public static final String REGISTER_PASSWORD_INPUT = "mobile.register.passwordInput";
    public static final String REGISTER_BUTTON = "mobile.register.registerButton";

    public static final String LOGIN_PHONE_INPUT = "mobile.login.phoneInput";
    public static final String LOGIN_PASSWORD_INPUT = "mobile.login.passwordInput";
    public static final String LOGIN_BUTTON = "mobile.login.loginButton";

    public static final String DEFAULT_PAGE_CONTENT_MENU_TITLE = "mobile.defaultPageContent.menuTitle";

    /**
     * A fresh map replaces this one at the start of each fetch; it is never cleared in place.
     */
    private HashMap<String, String> resource = new HashMap<>();

    private static ResourceHelper instance;

    /**
     * Lazy single instance, created on the first call and shared by every caller after that.
     */
    public static ResourceHelper getInstance() {
        if (instance == null) {
            instance = new ResourceHelper();
        }
        return instance;
    }

    /**
     * Shows the loading dialog and sends the request. On success it loads every pair and calls
     * onChange. On a non-success reply it hands the response to ApiErrorUtil, and on a transport
     * failure it shows the generic error. In both error cases the listener is not called.
     */
    public void getResource(ChangeListener changeListener) {
        BaseActivity.currentActivity.showLoadingDialog();

        // Because the map is replaced before the request goes out, getValue returns null for every
        // key until the reply arrives, and stays null after a failed fetch.
        resource = new HashMap<>();

        HashMap<String, Object> param = new HashMap<>();
        param.put("key", "mobile");

        ApiService.getInstance().getApiInterface().getResourceContains(param).enqueue(new Callback<List<ResourceModel>>() {
            @Override
            public void onResponse(Call<List<ResourceModel>> call, Response<List<ResourceModel>> response) {

                BaseActivity.currentActivity.hideLoadingDialog();

                if (response.isSuccessful()) {
                    // A duplicate key keeps the last value: entries (mobile.generic.ok, "A") then
                    // (mobile.generic.ok, "B") make getValue return "B".
                    for (ResourceModel resourceModel : response.body()) {
                        resource.put(resourceModel.getKey(), resourceModel.getValue());
                    }

                    // Runs only after every pair is stored, so a listener that reads values sees
                    // the complete set.
                    changeListener.onChange();
                } else {
                    ApiErrorUtil.getInstance().parseError(response);
                }

            }

            @Override
            public void onFailure(Call<List<ResourceModel>> call, Throwable t) {
                BaseActivity.currentActivity.hideLoadingDialog();
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });

    }

    /**
     * Same fetch as the one-argument form, except that false for showLoading skips opening the
     * dialog. Both callbacks still call hideLoadingDialog either way.
     */
    public void getResource(ChangeListener changeListener, Boolean showLoading) {
        if (showLoading) {
            BaseActivity.currentActivity.showLoadingDialog();
        }

        // Same reset as above: values read before the reply arrives are null.
        resource = new HashMap<>();

        HashMap<String, Object> param = new HashMap<>();
        param.put("key", "mobile");

        ApiService.getInstance().getApiInterface().getResourceContains(param).enqueue(new Callback<List<ResourceModel>>() {
            @Override
            public void onResponse(Call<List<ResourceModel>> call, Response<List<ResourceModel>> response) {

                BaseActivity.currentActivity.hideLoadingDialog();

                if (response.isSuccessful()) {
                    for (ResourceModel resourceModel : response.body()) {
                        resource.put(resourceModel.getKey(), resourceModel.getValue());
                    }

                    // Called after the whole reply is loaded, as in the other overload.
                    changeListener.onChange();
                } else {
                    ApiErrorUtil.getInstance().parseError(response);
                }

            }

            @Override
            public void onFailure(Call<List<ResourceModel>> call, Throwable t) {
                BaseActivity.currentActivity.hideLoadingDialog();
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });

    }

    /**
     * Returns null for a key the last fetch did not deliver, or while a fetch is still pending.
     */
    public String getValue(String key) {
        return resource.get(key);
    }
}
