/*
 * Resolves layout resource ids to their generated binding classes for data binding. A layout id is
 * first turned into a small local id through layoutIds. The view's tag is then checked against the
 * expected layout tag before the matching binding is built. Ids missing from the table give null,
 * and collectDependencies names the library mapper used alongside this one.
 */
package com.bravovex.mibdsx;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravovex.miband6faceapp.R;

import databinding.ActivityAuthorBindingImpl;
import databinding.ActivityDetailBindingImpl;
import databinding.SingleFaceBindingImpl;
import databinding.SingleSelectableFaceBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the internal binding ids used below
   public static final SparseIntArray layoutIds = new SparseIntArray(4);

   static {
      layoutIds.put(R.layout.activity_author, 1);
      layoutIds.put(R.layout.activity_detail, 2);
      layoutIds.put(R.layout.single_face, 3);
      layoutIds.put(R.layout.single_selectable_face, 4);
   }

   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a missing key, so any unregistered layout gives 0 and
      // falls through to the final return null.
      int localId = layoutIds.get(layoutId);
      if(localId > 0) {
         // The root view's tag identifies which layout was inflated; with no tag no binding can be
         // chosen, so this fails at once.
         Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if(localId == 1) {
            // The tag must match exactly; for example a view tagged for another layout but passed
            // with activity_author's id throws rather than being bound to the wrong class.
            if(!"layout/activity_author_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
            }

            return new ActivityAuthorBindingImpl(component, view);
         }

         if(localId == 2) {
            if(!"layout/activity_detail_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
            }

            return new ActivityDetailBindingImpl(component, view);
         }

         if(localId == 3) {
            if(!"layout/single_face_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for single_face is invalid. Received: " + tag);
            }

            return new SingleFaceBindingImpl(component, view);
         }

         if(localId == 4) {
            if(!"layout/single_selectable_face_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for single_selectable_face is invalid. Received: " + tag);
            }

            return new SingleSelectableFaceBindingImpl(component, view);
         }
      }

      return null;
   }

   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // No registered layout is handled as multiple views, so this returns null unless a
      // registered layout's first view has no tag, which throws.
      if(views != null && views.length != 0) {
         if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Lookup from tag to layout id is not provided here; every tag gives 0.
    */
   public int getLayoutId(String tag) {
      return 0;
   }

   public String convertBrIdToString(int localId) {
      return null;
   }
}
