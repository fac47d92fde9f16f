package ca;

import android.os.Handler;
import android.os.Looper;

import ba.n0_2;

import kotlin.coroutines.CoroutineContext;

public final class a_2 extends b_2 {

   private volatile a_2 _immediate;
   public final a_2 v;
   public final boolean y;
   public final String x;
   public final Handler w;

   public n0_2 Y() {
      return this.v;
   }

   /**
    * A non-immediate instance creates one immediate twin that shares its handler and name. The
    * twin points to itself, so v is never null and the nesting stops after one level.
    */
   public a_2(Handler handler, String name, boolean immediate) {
      this.w = handler;
      this.x = name;
      this.y = immediate;
      this._immediate = immediate?this:null;
      a_2 immediateDispatcher = this._immediate;
      if(immediateDispatcher == null) {
         immediateDispatcher = new a_2(this.w, this.x, true);
         this._immediate = immediateDispatcher;
      }

      this.v = immediateDispatcher;
   }

   public void W(CoroutineContext context, Runnable block) {
      this.w.post(block);
   }

   public boolean X(CoroutineContext context) {
      // Non-immediate instances always return true. Immediate instances decide by comparing the
      // current thread's looper with the handler's looper.
      return !this.y || !kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), this.w.getLooper());
   }

   public boolean equals(Object o) {
      // Only the handler identity counts, so an instance and its immediate twin compare equal.
      // hashCode follows the same rule.
      return o instanceof a_2 && ((a_2)o).w == this.w;
   }

   public int hashCode() {
      return System.identityHashCode(this.w);
   }

   public String toString() {
      // A non-null result from Z() is returned unchanged, without the ".immediate" suffix.
      String result = Z();
      if(result == null) {
         result = this.x;
         if(result == null) {
            result = this.w.toString();
         }

         if(this.y) {
            result = result + ".immediate";
         }
      }

      return result;
   }
}
