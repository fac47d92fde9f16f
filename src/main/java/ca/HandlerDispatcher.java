/*
 * Abstract MainCoroutineDispatcher base that HandlerContext extends; neither constructor does
 * anything, and the marker goes unused.
 */
package ca;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher {

   public HandlerDispatcher(DefaultConstructorMarker marker) {
   }

   public HandlerDispatcher() {
   }
}
