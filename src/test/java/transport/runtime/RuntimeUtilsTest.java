/*
 * Tests RuntimeUtils, a set of static helpers covering tagged logging, argument checks, colour
 * blending, cursor column lookups, theme colours, Bundle values, state checks, suppressed
 * exceptions and coroutine resumption. Array filter and reduce helpers are also tested; they run a
 * JsFunction through a shared JsInterpreter over a JsArray that can have holes. The coroutine
 * tests use Recorder to capture what a continuation is resumed with and which thread-context
 * element is current during the resume.
 */
package transport.runtime;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import ba.ResumableResult;

import com.bravovex.miband6faceapp.R;

import da.DispatchedContinuation;
import da.ThreadContextUtils;

import j5.JsInterpreter;

import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.*;

import o5.*;

import o9.CoroutineImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeUtilsTest {
    /**
     * Interpreter passed to every filter and reduce call. It holds no state that the assertions
     * depend on.
     */
    private final JsInterpreter js = new JsInterpreter();

    /** 1 at 0, 2 at 1, a hole at 2, 3 at 3. */
    private static JsArray digits() {
        JsArray array = new JsArray();
        array.set(0, new JsNumber(1));
        array.set(1, new JsNumber(2));
        array.set(3, new JsNumber(3));
        return array;
    }

    /**
     * Throws ClassCastException if a result is not a JsNumber, which fails the test.
     */
    private static double num(JsValue v) {
        return ((JsNumber) v).value;
    }

    @Test
    public void logsUnderTheRuntimeTag() {
        // The tag is "TransportRuntime." plus the given name, and the message is formatted with
        // %s.
        RuntimeUtils.logDebug("Net", "got %s", 5);
        assertEquals("got 5", ShadowLog.getLogsForTag("TransportRuntime.Net").get(0).msg);
    }

    @Test
    public void checkArgumentThrowsWithTheMessage() {
        // A true condition returns without throwing. A false one throws with the given text as the
        // message.
        RuntimeUtils.checkArgument(true, "x");
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> RuntimeUtils.checkArgument(false, "bad")).getMessage());
    }

    /**
     * Halving alpha 200 gives 100, so each channel is 255 × (255 − 100) / 255 = 155 = 0x9B.
     */
    @Test
    public void blendScalesTheOverlaysAlpha() {
        // black at alpha 200, halved to 100, over white
        assertEquals(0xFF9B9B9B, RuntimeUtils.blendColorAlpha(0xFFFFFFFF, 0xC8000000, 0.5f));
    }

    @Test
    public void columnLookUpsFallBackToTheQuotedName() {
        // The second column is stored with backquotes. Looking up "order" falls back to "`order`"
        // and finds index 1, and a name that is missing either way gives -1 or throws.
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "`order`"});
        assertEquals(0, RuntimeUtils.getColumnIndexSafe(cursor, "id"));
        assertEquals(1, RuntimeUtils.getColumnIndexSafe(cursor, "order"));
        assertEquals(-1, RuntimeUtils.getColumnIndexSafe(cursor, "x"));
        assertEquals(1, RuntimeUtils.getColumnIndexOrThrowSafe(cursor, "order"));
        assertThrows(IllegalArgumentException.class, () -> RuntimeUtils.getColumnIndexOrThrowSafe(cursor, "x"));
    }

    @Test
    public void themeColoursResolveOrFallBack() {
        var context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The view's theme supplies colorPrimary. The attribute in the second call is expected to
        // be unresolved in AppTheme, so the fallback 7 comes back.
        assertEquals(0xFF1A1A22, RuntimeUtils.getThemeColorFromView(new View(context), R.attr.colorPrimary));
        assertEquals(7, RuntimeUtils.getThemeColor(context, R.attr.roundedViewBackground, 7));
    }

    @Test
    public void filterKeepsResultsAtTheirIndexAndStopsFirst() {
        // With identity as the callback, truthiness is decided by the element itself. Setting
        // index 1 to 0 makes the array [1, 0, hole, 3].
        JsFunction identity = (in, args) -> args.get(0);
        JsArray array = digits();
        array.set(1, new JsNumber(0));
        // Kept values stay at their original indices, so the result keeps length 4 with holes at 1
        // and 2.
        JsArray kept = RuntimeUtils.filterArray(array, js, identity, null, true);
        assertEquals(4, kept.length());
        assertTrue(kept.has(0) && !kept.has(1) && !kept.has(2) && kept.has(3));
        // the stop test comes first: the first truthy value ends the walk before it is kept
        assertEquals(0, RuntimeUtils.filterArray(array, js, identity, true, true).length());
        assertEquals(1, RuntimeUtils.filterArray(array, js, identity, false, null).length());
    }

    @Test
    public void reduceWalksBothWaysSkippingHoles() {
        // The callback computes accumulator × 10 + element. Left to right over [1, 2, hole, 3]: 1,
        // then 12, then 123. Right to left: 3, then 32, then 321. With an initial value of 9: 91,
        // then 912, then 9123.
        JsFunction append = (in, args) -> new JsNumber(num(args.get(0)) * 10 + num(args.get(1)));
        assertEquals(123, num(RuntimeUtils.reduceArray(digits(), js, List.of(append), true)), 0);
        assertEquals(321, num(RuntimeUtils.reduceArray(digits(), js, List.of(append), false)), 0);
        assertEquals(9123, num(RuntimeUtils.reduceArray(digits(), js, List.of(append, new JsNumber(9)), true)), 0);
    }

    private String reduceFails(Class<? extends RuntimeException> type, JsArray array, JsValue... args) {
        // Always reduces left to right and returns the thrown message, so each case in
        // reduceErrors compares only the message.
        return assertThrows(type, () -> RuntimeUtils.reduceArray(array, js, Arrays.asList(args), true)).getMessage();
    }

    @Test
    public void reduceErrors() {
        // A callback that returns a JsError marks the reduce as failed.
        JsFunction failing = (in, args) -> new JsError();
        Class<IllegalArgumentException> badArgument = IllegalArgumentException.class;
        // The arguments are checked in order: too few, too many, a callback that is not a
        // function, and an initial value that is an error. Then come the run-time failures: an
        // empty array without an initial value, and a callback that fails on the first pair.
        assertTrue(reduceFails(badArgument, digits()).startsWith("reduce needs at least 1"));
        assertTrue(reduceFails(badArgument, digits(), failing, failing, failing).startsWith("reduce takes at most 2"));
        assertEquals("Callback should be a method", reduceFails(badArgument, digits(), new JsNumber(1)));
        assertEquals("Failed to parse initial value", reduceFails(badArgument, digits(), failing, new JsError()));
        assertEquals("Empty array with no initial value error", reduceFails(IllegalStateException.class, new JsArray(), failing));
        assertEquals("Reduce operation failed", reduceFails(IllegalStateException.class, digits(), failing));
    }

    @Test
    public void bundleValuesKeepTheirTypeRules() {
        Bundle bundle = new Bundle();
        // Values go under the key "value". A long reads back as Long, and an int is given as its
        // string "5" when a String is asked for.
        RuntimeUtils.putBundleValue(bundle, 5L);
        assertEquals(5L, RuntimeUtils.getBundleValue(bundle, "value", Long.class, null));
        RuntimeUtils.putBundleValue(bundle, 5);
        assertEquals("5", RuntimeUtils.getBundleValue(bundle, "value", String.class, null));
        // A missing key returns the supplied default.
        assertEquals("d", RuntimeUtils.getBundleValue(bundle, "missing", String.class, "d"));
        RuntimeUtils.putBundleValue(bundle, 1.5);
        // A Double asked for as a String throws, and the message names the key, the expected type
        // and the actual type.
        assertTrue(assertThrows(IllegalStateException.class, () -> RuntimeUtils.getBundleValue(bundle, "value",
                String.class, null)).getMessage().contains("'value' expected [java.lang.String] but was [java.lang.Double]"));
    }

    @Test
    public void onlyStatesOneAndTwoAreValid() {
        // Of 0 to 3, only 1 and 2 count as valid.
        assertTrue(RuntimeUtils.isValidState(1) && RuntimeUtils.isValidState(2));
        assertFalse(RuntimeUtils.isValidState(0) || RuntimeUtils.isValidState(3));
    }

    @Test
    public void addsSuppressedButNeverItself() {
        Exception e1 = new Exception(), e2 = new Exception();
        // Adding an exception to itself is skipped, so only e2 ends up suppressed.
        RuntimeUtils.addSuppressedSafely(e1, e2);
        RuntimeUtils.addSuppressedSafely(e1, e1);
        assertArrayEquals(new Throwable[] {e2}, e1.getSuppressed());
    }

    /** Keeps what it is resumed with and the thread-context element seen then. */
    private static class Recorder implements Continuation<Object> {
        /**
         * Both fields are overwritten on each resume, so only the latest call is kept.
         */
        Object result, element;

        @Override
        public CoroutineContext getContext() {
            // An empty context means nothing intercepts or dispatches a resume, so resumeWith runs
            // on the calling thread.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            // Records the thread-context value seen during the resume, which shows what was
            // installed at that moment.
            element = ThreadContextUtils.current.get();
        }
    }

    @Test
    public void resumesWithSuccessOrFailure() {
        Recorder recorder = new Recorder();
        // With the third argument false, the result is passed straight to the recorder. A failure
        // arrives as a wrapped result that throwOnFailure rethrows as the same instance.
        RuntimeUtils.resumeContinuation(new ResumableResult<>("done"), recorder, false);
        assertEquals("done", recorder.result);
        IllegalStateException failure = new IllegalStateException();
        RuntimeUtils.resumeContinuation(new ResumableResult<>(failure), recorder, false);
        assertSame(failure, assertThrows(IllegalStateException.class, () -> ResultKt.throwOnFailure(recorder.result)));
    }

    @Test
    public void undispatchedResumeInstallsAndRestoresTheThreadContext() {
        // Throwing after recording checks that the thread context is restored even when the resume
        // fails.
        Recorder recorder = new Recorder() {
            @Override
            public void resumeWith(Object result) {
                super.resumeWith(result);
                throw new IllegalStateException();
            }
        };
        // During the resume, "element" replaces "outer", and "outer" is back in place after the
        // exception.
        ThreadContextUtils.current.set("outer");
        assertThrows(IllegalStateException.class, () -> RuntimeUtils.resumeContinuation(new ResumableResult<>("done"),
                new DispatchedContinuation<>(recorder, "element"), true));
        assertEquals("done", recorder.result);
        assertEquals("element", recorder.element);
        assertEquals("outer", ThreadContextUtils.current.get());
    }

    /**
     * An interceptor that returns a new Recorder on every call, so repeated calls can be told
     * apart by identity.
     */
    private static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return (Continuation<T>) (Continuation<?>) new Recorder();
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }
    }

    /**
     * Only the context matters to unwrapIntercepted, so resumeWith does nothing.
     */
    private static CoroutineImpl coroutine(CoroutineContext context) {
        return new CoroutineImpl(context) {
            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    @Test
    public void unwrapInterceptedCachesTheInterceptorsContinuation() {
        CoroutineImpl alone = coroutine(EmptyCoroutineContext.INSTANCE);
        // Without an interceptor in the context, the coroutine itself comes back.
        assertSame(alone, RuntimeUtils.unwrapIntercepted(alone));
        // the interceptor makes a new continuation on each call: the second call gets the cached one
        CoroutineImpl impl = coroutine(new Interceptor());
        // The first call asks the interceptor for a Recorder, and the second call returns that
        // same instance instead of asking again.
        Continuation<?> intercepted = RuntimeUtils.unwrapIntercepted(impl);
        assertTrue(intercepted instanceof Recorder);
        assertSame(intercepted, RuntimeUtils.unwrapIntercepted(impl));
    }
}
