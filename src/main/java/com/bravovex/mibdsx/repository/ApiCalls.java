package com.bravovex.mibdsx.repository;

import http.annotations.d_2;
import http.annotations.e_2;
import http.annotations.o_2;

import com.bravovex.mibdsx.repository.data.model.ApiResponse;

import i7.h;

import java.util.Map;

import xa.b_2;

/**
 * getAllFaces and getAllFacesCall target the same listdata.php path and differ only in their
 * return type.
 */
public interface ApiCalls {

   @e_2
   @o_2("listdata.php")
   h<ApiResponse> getAllFaces(@d_2 Map<String, String> map);

   @e_2
   @o_2("listdata.php")
   b_2<ApiResponse> getAllFacesCall(@d_2 Map<String, String> map);

   @e_2
   @o_2("updatedownload.php")
   h<ApiResponse> updateDownload(@d_2 Map<String, String> map);
}
