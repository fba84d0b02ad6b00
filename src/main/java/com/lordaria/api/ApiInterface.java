/*
 * Declares the server calls as a Retrofit service. Each method maps to a POST on a path relative
 * to the Retrofit instance's base URL and returns an unexecuted Call, which the caller runs once
 * with execute or enqueue. Methods taking a HashMap send it as the request body through the
 * instance's converter. The other methods send no body. Each response is converted into the model
 * type or list named in its Call.
 */
package com.lordaria.api;

import com.lordaria.model.CampaignModel;
import com.lordaria.model.CustomerModel;
import com.lordaria.model.DefaultPageContentModel;
import com.lordaria.model.GetSavingModel;
import com.lordaria.model.LanguageModel;
import com.lordaria.model.ResourceModel;
import com.lordaria.model.TokenModel;
import com.lordaria.model.TransactionStatusModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("content/defaultPageContent")
    Call<DefaultPageContentModel> defaultPageContent();

    @POST("content/getCampaignList")
    Call<List<CampaignModel>> getCampaignList();

    @POST("language/getAllResource")
    Call<List<ResourceModel>> getAllResource();

    @POST("language/getResourceContains")
    Call<List<ResourceModel>> getResourceContains(@Body HashMap<String, Object> params);

    @POST("auth/register")
    Call<TokenModel> register(@Body HashMap<String, Object> params);

    @POST("auth/login")
    Call<TokenModel> login(@Body HashMap<String, Object> params);

    @POST("customer/getCustomer")
    Call<CustomerModel> getCustomer();

    @POST("saving/getSaving")
    Call<GetSavingModel> getSaving();

    @POST("language/getLanguageList")
    Call<List<LanguageModel>> getLanguageList();

    /**
     * The response body is read as a plain String, not as a model.
     */
    @POST("transaction/createTransaction")
    Call<String> createTransaction();

    @POST("transaction/transactionStatus")
    Call<TransactionStatusModel> transactionStatus(@Body HashMap<String, Object> params);
}
