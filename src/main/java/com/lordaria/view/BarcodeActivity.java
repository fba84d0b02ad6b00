/*
 * Full-screen activity that asks the server to create a transaction and draws the returned string
 * as a QR code. It then polls the transaction status with that string as the id. The code field is
 * the state shared by generateQr and transactionStatus. A 204 reply starts a TransactionTask,
 * which waits two seconds off the main thread and polls again while the screen is alive. The final
 * reply opens a success or failure dialog that leads either to the saving page of MainActivity or
 * back to the previous screen.
 */
package com.lordaria.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lordaria.R;
import com.lordaria.api.ApiErrorUtil;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.model.TransactionStatusModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BarcodeActivity extends BaseActivity {

    @BindView(R.id.ivBarcode)
    ImageView ivBarcode;
    @BindView(R.id.tvClose)
    TextView tvClose;

    /**
     * Stays empty until createTransaction succeeds. generateQr and transactionStatus both read it,
     * so they run only after it is set.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the first layout is drawn full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // 1F is the top of the 0–1 brightness range. It applies to this window only and does not
        // change the system setting.
        layout.screenBrightness = 1F;
        getWindow().setAttributes(layout);

        setContentView(R.layout.activity_barcode);
        ButterKnife.bind(this);

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }

        // Runs after ButterKnife.bind because the success path draws into ivBarcode.
        createTransaction();
    }

    /**
     * Polling starts only from the success branch, so a failed or rejected create leaves the
     * screen without a code and without polling.
     */
    public void createTransaction() {
        BaseActivity.currentActivity.showLoadingDialog();

        ApiService.getInstance().getApiInterface().createTransaction().enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                BaseActivity.currentActivity.hideLoadingDialog();

                if (response.isSuccessful()) {
                    // Stored before the two calls below because both read it.
                    code = response.body();

                    generateQr();

                    // Starts the chain: each reply schedules at most one further poll, so one call
                    // here keeps a single request or wait outstanding at a time.
                    transactionStatus();
                } else {
                    ApiErrorUtil.getInstance().parseError(response);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                BaseActivity.currentActivity.hideLoadingDialog();
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });
    }

    private void generateQr() {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Encodes the code into a 600 by 600 module matrix; BarcodeEncoder then turns it into
            // a Bitmap.
            BitMatrix bitMatrix = multiFormatWriter.encode(code, BarcodeFormat.QR_CODE, 600, 600);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ivBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding error the image stays empty and only the stack trace is printed.
            // Polling still starts afterwards.
            e.printStackTrace();
        }
    }

    /**
     * Provides the pause between polls. The sleep runs on a background thread so the main thread
     * is not blocked, and onPostExecute runs back on the main thread, where the next request is
     * sent.
     */
    private class TransactionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An interrupted sleep just prints the trace, and the next poll then comes early.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A closed screen polls no more.
            if (!isFinishing() && !isDestroyed())
                transactionStatus();
        }
    }

    /**
     * Sends one status request. A 204 schedules the next poll, any other success shows the result
     * dialog, and an error, a failure or a closed screen ends polling.
     */
    private void transactionStatus() {
        // The status request is keyed by the code that the create call returned.
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", code);

        ApiService.getInstance().getApiInterface().transactionStatus(param).enqueue(new retrofit2.Callback<TransactionStatusModel>() {
            @Override
            public void onResponse(Call<TransactionStatusModel> call, Response<TransactionStatusModel> response) {

                // A reply that arrives after the screen closed neither polls again nor shows a
                // dialog on it.
                if (isFinishing() || isDestroyed())
                    return;

                if (response.isSuccessful()) {

                    // 204 means the transaction is still pending: poll again after a delay
                    if (response.code() == 204) {
                        // 204 counts as successful in Retrofit but carries no body, so it must be
                        // handled before response.body() is read below.
                        new TransactionTask().execute();
                        return;
                    }

                    // For example, a 200 reply with isSuccess true shows the success dialog with
                    // the server's message, and false shows the error dialog.
                    if (response.body().getSuccess()) {
                        successTransaction(response.body().getMessage());
                    } else {
                        failTransaction(response.body().getMessage());
                    }

                } else {
                    ApiErrorUtil.getInstance().parseError(response);
                }

            }

            @Override
            public void onFailure(Call<TransactionStatusModel> call, Throwable t) {
                // Unlike onResponse, this path does not check whether the screen is still open
                // before showing the error.
                BaseActivity.currentActivity.showGenericErrorMessage();
            }
        });
    }

    /**
     * Goes through onBackPressed so closing gets the same slide-down transition as the back key.
     */
    @OnClick(R.id.tvClose)
    public void onViewClickedClose() {
        onBackPressed();
    }

    /**
     * The dialog cannot be cancelled, so only its button closes it. The button opens MainActivity
     * with page=saving and clears this task's stack. Its label comes from ResourceHelper and is
     * null if the strings have not been loaded.
     */
    private void successTransaction(String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).
                setContentText(message).
                setConfirmText(ResourceHelper.getInstance().getValue(ResourceHelper.GENERIC_CONTINUE)).
                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();

                        Intent intent = new Intent(BarcodeActivity.this, MainActivity.class);
                        intent.putExtra("page", "saving");
                        startActivity(intent);
                        finishAffinity();
                    }
                });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * Same non-cancellable dialog, but its button only finishes this screen and returns to the one
     * beneath it.
     */
    private void failTransaction(String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).
                setContentText(message).
                setConfirmText(ResourceHelper.getInstance().getValue(ResourceHelper.GENERIC_OK)).
                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed has begun finishing the activity, so it sets the
        // closing transition.
        Animatoo.animateSlideDown(this);
    }
}
