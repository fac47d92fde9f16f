/*
 * Declares form-encoded POST endpoints; each request sends the given map as form fields and yields
 * a parsed ApiResponse.
 */
package com.bravovex.mibdsx.repository;

import com.bravovex.mibdsx.repository.data.model.ApiResponse;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiCalls {

   @FormUrlEncoded
   @POST("listdata.php")
   ListenableFuture<ApiResponse> getAllFaces(@FieldMap Map<String, String> map);

   /**
    * Same request as getAllFaces, returned as a Retrofit Call instead of a future.
    */
   @FormUrlEncoded
   @POST("listdata.php")
   Call<ApiResponse> getAllFacesCall(@FieldMap Map<String, String> map);

   @FormUrlEncoded
   @POST("updatedownload.php")
   ListenableFuture<ApiResponse> updateDownload(@FieldMap Map<String, String> map);
}
