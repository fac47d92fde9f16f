/*
 * Holds the parsed body of an API reply: the JSON array under "data" becomes the list of faces,
 * left null when that key is absent.
 */
package com.bravovex.mibdsx.repository.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

   @SerializedName("data")
   private List<Face> results;


   public List<Face> getResults() {
      return this.results;
   }

   public void setResults(List<Face> results) {
      this.results = results;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ApiResponse{results=");
      builder.append(this.results);
      builder.append('}');
      return builder.toString();
   }
}
