/*
 * Tests HandlerContext, a coroutine dispatcher built on an Android Handler. dispatch posts the
 * block to the handler's looper. The immediate twin asks for dispatch only when called off that
 * looper's thread, and equality and toString follow the handler and the name.
 */
package ca;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerContextTest {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Test
    public void dispatchRunsTheBlockOnTheHandlersLooper() {
        AtomicBoolean onMain = new AtomicBoolean();
        new HandlerContext(handler, "main", false).dispatch(EmptyCoroutineContext.INSTANCE,
                () -> onMain.set(Looper.myLooper() == Looper.getMainLooper()));
        // The main looper runs posted work only when idled here, so the flag can be set only after
        // this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onMain.get());
    }

    @Test
    public void immediateTwinDispatchesOnlyOffTheHandlersThread() throws Exception {
        HandlerContext plain = new HandlerContext(handler, "main", false);
        HandlerContext immediate = (HandlerContext) plain.getImmediate();
        // The plain context asks for dispatch even when called from the main thread the test runs
        // on.
        assertTrue(plain.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        assertFalse(immediate.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        AtomicBoolean offThread = new AtomicBoolean();
        // On a fresh thread the current looper is not the handler's, so even the immediate context
        // needs dispatch.
        Thread other = new Thread(() -> offThread.set(immediate.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)));
        other.start();
        other.join();
        assertTrue(offThread.get());
    }

    @Test
    public void equalityFollowsTheHandlerAndNameShowsTheTwin() {
        HandlerContext plain = new HandlerContext(handler, "main", false);
        // Equality and hash ignore the immediate flag, while a different Handler on the same
        // looper is not equal, so identity rests on the Handler object.
        assertEquals(plain, plain.getImmediate());
        assertEquals(plain.hashCode(), plain.getImmediate().hashCode());
        assertNotEquals(plain, new HandlerContext(new Handler(Looper.getMainLooper()), "main", false));
        assertEquals("main", plain.toString());
        assertEquals("main.immediate", plain.getImmediate().toString());
        // With a null name, toString falls back to the handler's own string, and the immediate
        // flag appends ".immediate".
        assertEquals(handler + ".immediate", new HandlerContext(handler, null, true).toString());
    }
}
