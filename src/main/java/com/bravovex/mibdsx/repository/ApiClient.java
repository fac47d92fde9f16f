package com.bravovex.mibdsx.repository;

import android.content.Context;

import com.bravovex.miband6faceapp.R;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client for ApiCalls, made by App; its base URL is the api_base_url setting.
 */
public class ApiClient {
    public static ApiCalls api;

    public static ApiCalls create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(GuavaCallAdapterFactory.create())
                .build()
                .create(ApiCalls.class);
    }
}
