package com.bravovex.mibdsx.repository.data.model;

import a9.b_2;

import androidx.activity.result.a_2;

import java.util.List;

public class ApiResponse {

   /**
    * The annotated key "data" differs from the field name, so renaming the field does not change
    * the mapping.
    */
   @b_2("data")
   private List<Face> results;


   public List<Face> getResults() {
      return this.results;
   }

   public void setResults(List<Face> results) {
      this.results = results;
   }

   public String toString() {
      StringBuilder builder = a_2.e("ApiResponse{results=");
      builder.append(this.results);
      builder.append('}');
      return builder.toString();
   }
}
