package com.lordaria.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordaria.helper.ResourceHelper;

/**
 * Base for screens; tracks the visible activity and provides loading, toast and error dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    // This is the current instance of the currently displayed activity
    public static BaseActivity currentActivity = null;

    // Loading dialog box
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set again in onResume so returning to an earlier screen makes it current; it is only
        // ever set here, never cleared.
        currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    /**
     * Shows a loading dialog box with loading text
     */
    public void showLoadingDialog() {

        // The dialog is built once per activity and reused; calling this twice does not stack
        // dialogs.
        if (pDialog == null) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            // The title is read from ResourceHelper when the dialog is first built, so later
            // resource changes do not update it.
            pDialog.setTitleText(ResourceHelper.getInstance().getValue(ResourceHelper.GENERIC_LOADING_TEXT));
            pDialog.setCancelable(false);
        }

        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Hides currently showing loading dialog box.
     */
    public void hideLoadingDialog() {

        // Does nothing when no dialog was created or it is already hidden.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Shows a toast message with the provided message text.
     * @param message The message to show
     */
    public void showMessage(String message) {
        // Uses currentActivity, not this, as the toast context.
        Toast.makeText(currentActivity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a basic generic error sweet alert dialog box
     */
    public void showGenericErrorMessage() {

        // Shown on currentActivity and not cancelable by back or outside touch, so the user must
        // close it with a button.
        SweetAlertDialog dialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.ERROR_TYPE)
                .setContentText(ResourceHelper.getInstance().getValue(ResourceHelper.GENERIC_ERROR))
                .setConfirmText(ResourceHelper.getInstance().getValue(ResourceHelper.GENERIC_OK))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }
}
