package com.bravovex.mibdsx.repository.data.model;

import a9.b_2;

import androidx.activity.result.a_2;

import c2.g_2;

import java.util.Objects;

public class Face {

   @b_2("id")
   private String id;
   @b_2("image")
   private String image;
   @b_2("author")
   private String author;
   @b_2("specification")
   private String specification;
   @b_2("language")
   private String language;
   @b_2("timeformat")
   private String timeformat;
   @b_2("title")
   private String title;
   @b_2("type")
   private String type;
   @b_2("url")
   private String url;
   @b_2("createdAt")
   private String createdAt;
   @b_2("downloads")
   private String downloads;
   @b_2("background")
   private String background;
   @b_2("tag")
   private String tag;
   @b_2("category")
   private String category;
   @b_2("objectId")
   private String objectId;
   @b_2("updatedAt")
   private String updatedAt;


   /**
    * Faces are equal when their ids match. Two faces with null ids count as equal, and all other
    * fields are ignored.
    */
   public boolean equals(Object o) {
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

   /**
    * The download count is kept as a string, so any arithmetic on it needs parsing first.
    */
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
    * Returns true only when tag is exactly "1". A null or any other tag gives false, and the
    * result itself is never null.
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
    * downloads is the only field with a setter, so it can be changed after parsing.
    */
   public void setDownloads(String downloads) {
      this.downloads = downloads;
   }

   public String toString() {
      StringBuilder builder = a_2.e("Face{id=\'");
      g_2.d(builder, this.id, '\'', "image=\'");
      g_2.d(builder, this.image, '\'', ", author=\'");
      g_2.d(builder, this.author, '\'', ", specification=\'");
      g_2.d(builder, this.specification, '\'', ", language=\'");
      g_2.d(builder, this.language, '\'', ", timeformat=\'");
      g_2.d(builder, this.timeformat, '\'', ", title=\'");
      g_2.d(builder, this.title, '\'', ", type=\'");
      g_2.d(builder, this.type, '\'', ", url=\'");
      g_2.d(builder, this.url, '\'', ", createdAt=\'");
      // downloads is printed without quotes, unlike the other fields.
      g_2.d(builder, this.createdAt, '\'', ", downloads=");
      builder.append(this.downloads);
      builder.append(", background=\'");
      g_2.d(builder, this.background, '\'', ", tag=\'");
      g_2.d(builder, this.tag, '\'', ", category=\'");
      g_2.d(builder, this.category, '\'', ", objectId=\'");
      g_2.d(builder, this.objectId, '\'', ", updatedAt=\'");
      builder.append(this.updatedAt);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
