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
public class HandlerDispatcherTest {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Test
    public void dispatchRunsTheBlockOnTheHandlersLooper() {
        AtomicBoolean onMain = new AtomicBoolean();
        new a_2(handler, "main", false).W(EmptyCoroutineContext.INSTANCE,
                () -> onMain.set(Looper.myLooper() == Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onMain.get());
    }

    @Test
    public void immediateTwinDispatchesOnlyOffTheHandlersThread() throws Exception {
        a_2 plain = new a_2(handler, "main", false);
        a_2 immediate = (a_2) plain.Y();
        assertTrue(plain.X(EmptyCoroutineContext.INSTANCE));
        assertFalse(immediate.X(EmptyCoroutineContext.INSTANCE));
        AtomicBoolean offThread = new AtomicBoolean();
        Thread other = new Thread(() -> offThread.set(immediate.X(EmptyCoroutineContext.INSTANCE)));
        other.start();
        other.join();
        assertTrue(offThread.get());
    }

    @Test
    public void equalityFollowsTheHandlerAndNameShowsTheTwin() {
        a_2 plain = new a_2(handler, "main", false);
        assertEquals(plain, plain.Y());
        assertEquals(plain.hashCode(), plain.Y().hashCode());
        assertNotEquals(plain, new a_2(new Handler(Looper.getMainLooper()), "main", false));
        assertEquals("main", plain.toString());
        assertEquals("main.immediate", plain.Y().toString());
        assertEquals(handler + ".immediate", new a_2(handler, null, true).toString());
    }
}
