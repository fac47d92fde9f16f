package ca;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ba.n0_2;

public abstract class b_2 extends n0_2 {

   /**
    * The marker argument is ignored, so both constructors behave the same.
    */
   public b_2(DefaultConstructorMarker marker) {
   }

   public b_2() {
   }
}
