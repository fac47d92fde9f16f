package ca;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerContext extends HandlerDispatcher {

   private volatile HandlerContext _immediate;
   public final HandlerContext immediate;
   public final boolean invokeImmediately;
   public final String name;
   public final Handler handler;

   public MainCoroutineDispatcher getImmediate() {
      return this.immediate;
   }

   /**
    * A non-immediate instance creates one immediate twin that shares its handler and name. The
    * twin points to itself, so immediate is never null and the nesting stops after one level.
    */
   public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
      this.handler = handler;
      this.name = name;
      this.invokeImmediately = invokeImmediately;
      this._immediate = invokeImmediately?this:null;
      HandlerContext immediateDispatcher = this._immediate;
      if(immediateDispatcher == null) {
         immediateDispatcher = new HandlerContext(this.handler, this.name, true);
         this._immediate = immediateDispatcher;
      }

      this.immediate = immediateDispatcher;
   }

   public void dispatch(CoroutineContext context, Runnable block) {
      this.handler.post(block);
   }

   public boolean isDispatchNeeded(CoroutineContext context) {
      // Non-immediate instances always return true. Immediate instances decide by comparing the
      // current thread's looper with the handler's looper.
      return !this.invokeImmediately || !kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper());
   }

   public boolean equals(Object o) {
      // Only the handler identity counts, so an instance and its immediate twin compare equal.
      // hashCode follows the same rule.
      return o instanceof HandlerContext && ((HandlerContext)o).handler == this.handler;
   }

   public int hashCode() {
      return System.identityHashCode(this.handler);
   }

   public String toString() {
      // A non-null result from toStringInternalImpl() is returned unchanged, without the ".immediate" suffix.
      String result = toStringInternalImpl();
      if(result == null) {
         result = this.name;
         if(result == null) {
            result = this.handler.toString();
         }

         if(this.invokeImmediately) {
            result = result + ".immediate";
         }
      }

      return result;
   }
}
