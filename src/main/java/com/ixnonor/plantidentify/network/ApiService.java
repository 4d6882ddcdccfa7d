package com.ixnonor.plantidentify.network;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The app's Retrofit calls. Full URLs go through @Url; postIdentify is relative to the base URL
 * that APIExecutor picks for the mushroom or insect service.
 */
public interface ApiService {

    /** Plant identify endpoint; the API key is appended to it. */
    String url_plant_identify = "https://plant-api.example/v2/identify/all?api-key=";

    @GET
    Call<JsonObject> getDataFromUrl(@Url String url);

    @GET
    Call<JsonObject> getDataObject(@Url String url);

    @POST
    Call<JsonObject> postWithUrlJsonObject(@Url String url, @Body JsonObject body);

    @Multipart
    @POST("identification")
    Call<JsonObject> postIdentify(@Part MultipartBody.Part images);
}
