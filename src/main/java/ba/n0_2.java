package ba;

import kotlin.coroutines.CoroutineContext;

/** Base of the dispatchers: runs blocks for coroutines in a given context. */
public abstract class n0_2 {

   /** Runs the block, later, where this dispatcher runs its work. */
   public abstract void W(CoroutineContext context, Runnable block);

   /** Whether the block must go through W rather than run at once on the current thread. */
   public abstract boolean X(CoroutineContext context);

   /** The immediate twin, which runs blocks at once when already in the right place. */
   public abstract n0_2 Y();

   /** A name for toString; null leaves the choice to the subclass. */
   public String Z() {
      return null;
   }
}
