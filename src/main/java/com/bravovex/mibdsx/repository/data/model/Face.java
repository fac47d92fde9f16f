/*
 * Models one face record as Gson parses it from the API's JSON, keeping every field as a string
 * under its JSON key. Identity rests on the id alone, so two copies of the same record compare
 * equal even when other fields such as downloads differ. Only downloads can be changed after
 * parsing, and isTagged reads the tag field as a flag.
 */
package com.bravovex.mibdsx.repository.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Face {

   @SerializedName("id")
   private String id;
   @SerializedName("image")
   private String image;
   @SerializedName("author")
   private String author;
   @SerializedName("specification")
   private String specification;
   @SerializedName("language")
   private String language;
   @SerializedName("timeformat")
   private String timeformat;
   @SerializedName("title")
   private String title;
   @SerializedName("type")
   private String type;
   @SerializedName("url")
   private String url;
   @SerializedName("createdAt")
   private String createdAt;
   /**
    * The download count arrives as a string rather than a number, and setDownloads replaces it as
    * a string too.
    */
   @SerializedName("downloads")
   private String downloads;
   @SerializedName("background")
   private String background;
   @SerializedName("tag")
   private String tag;
   @SerializedName("category")
   private String category;
   @SerializedName("objectId")
   private String objectId;
   @SerializedName("updatedAt")
   private String updatedAt;


   /**
    * Faces are equal, and hash alike, when their ids match. Two faces with null ids count as equal,
    * and all other fields are ignored.
    */
   public boolean equals(Object o) {
      // result starts true so that two null ids compare equal; it is cleared only when this id is
      // null and the other is not.
      boolean result = true;
      if(this == o) {
         return true;
      } else if(!(o instanceof Face)) {
         return false;
      } else {
         Face face = (Face)o;
         String id = this.id;
         String otherId = face.id;
         if(id != null) {
            return id.equals(otherId);
         } else {
            if(otherId != null) {
               result = false;
            }

            return result;
         }
      }
   }

   /**
    * Objects.hashCode maps a null id to 0, which keeps the hash consistent with equals for null
    * ids as well.
    */
   public int hashCode() {
      return Objects.hashCode(this.id);
   }

   public String getAuthor() {
      return this.author;
   }

   public String getBackground() {
      return this.background;
   }

   public String getCategory() {
      return this.category;
   }

   public String getCreatedAt() {
      return this.createdAt;
   }

   public String getDownloads() {
      return this.downloads;
   }

   public String getId() {
      return this.id;
   }

   public String getImage() {
      return this.image;
   }

   public String getLanguage() {
      return this.language;
   }

   public String getObjectId() {
      return this.objectId;
   }

   /**
    * True only when tag is exactly the string "1"; a null tag, "0" or " 1" all give false, and the
    * boxed result is never null.
    */
   public Boolean isTagged() {
      return Objects.equals(this.tag, "1");
   }

   public String getSpecification() {
      return this.specification;
   }

   public String getTag() {
      return this.tag;
   }

   public String getTimeformat() {
      return this.timeformat;
   }

   public String getTitle() {
      return this.title;
   }

   public String getType() {
      return this.type;
   }

   public String getUpdatedAt() {
      return this.updatedAt;
   }

   public String getUrl() {
      return this.url;
   }

   /**
    * The only setter; every other field keeps the value Gson parsed.
    */
   public void setDownloads(String downloads) {
      this.downloads = downloads;
   }

   /**
    * Builds a debug string of every field; downloads is printed without quotes, unlike the rest.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("Face{id=\'");
      builder.append(this.id).append('\'').append("image=\'");
      builder.append(this.image).append('\'').append(", author=\'");
      builder.append(this.author).append('\'').append(", specification=\'");
      builder.append(this.specification).append('\'').append(", language=\'");
      builder.append(this.language).append('\'').append(", timeformat=\'");
      builder.append(this.timeformat).append('\'').append(", title=\'");
      builder.append(this.title).append('\'').append(", type=\'");
      builder.append(this.type).append('\'').append(", url=\'");
      builder.append(this.url).append('\'').append(", createdAt=\'");
      builder.append(this.createdAt).append('\'').append(", downloads=");
      builder.append(this.downloads);
      builder.append(", background=\'");
      builder.append(this.background).append('\'').append(", tag=\'");
      builder.append(this.tag).append('\'').append(", category=\'");
      builder.append(this.category).append('\'').append(", objectId=\'");
      builder.append(this.objectId).append('\'').append(", updatedAt=\'");
      builder.append(this.updatedAt);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
