/*
 * A singleton of static helpers: logging under a shared tag prefix, argument checks, color
 * blending and theme lookups, cursor column lookups, Bundle reads and writes, filter and reduce
 * over JsArray, and coroutine resumption. As a ValueCallback, get reads through the supplier held
 * in JsRuntimeHolder. The array helpers call a JsFunction through the given JsInterpreter, passing
 * the element or accumulator, the index as a JsNumber and the array itself. The object holds no
 * state of its own; only unwrapIntercepted writes state, caching it on the CoroutineImpl it is
 * given.
 */
package transport.runtime

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import ba.ResumableResult

import da.DispatchedContinuation
import da.ThreadContextUtils

import j5.JsInterpreter

import java.util.Arrays

import o5.ArgumentCounts
import o5.JsArray
import o5.JsError
import o5.JsFunction
import o5.JsNumber
import o5.JsRuntimeHolder
import o5.JsValue

import t5.ValueCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import o9.CoroutineImpl

import com.google.android.material.resources.MaterialAttributes

import androidx.core.graphics.ColorUtils

object RuntimeUtils : ValueCallback {

    override fun get(): Any? {
        // Asks the supplier on every call, so each read reflects whatever it currently supplies.
        return JsRuntimeHolder.supplier.get().read()
    }

    @JvmStatic
    fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
        // suppress itself, so the identity check avoids that.
        if (cause !== exception) {
            cause.addSuppressed(exception)
        }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String?) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun logDebug(tag: String, format: String, arg: Any?) {
        // All four logging helpers route the tag through getTag, so "Cache" is logged as
        // "TransportRuntime.Cache".
        Log.d(getTag(tag), String.format(format, arg))
    }

    @JvmStatic
    fun logDebugFormatted(tag: String, format: String, vararg args: Any?) {
        Log.d(getTag(tag), String.format(format, *args))
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(getTag(tag), message, throwable)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(getTag(tag), message)
    }

    /** Composites [overlay], scaled by [overlayAlpha], over [background]. */
    @JvmStatic
    fun blendColorAlpha(background: Int, overlay: Int, overlayAlpha: Float): Int {
        // Example: an overlay with alpha 255 and overlayAlpha 0.5 gives 127.5, which rounds to 128
        // before compositing over the background.
        return ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * overlayAlpha)),
            background
        )
    }

    @JvmStatic
    fun getColumnIndexOrThrowSafe(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        // getColumnIndex returns -1 on a miss, so the name is retried wrapped in backticks; this
        // variant throws IllegalArgumentException if that also misses.
        return if (index >= 0) index else cursor.getColumnIndexOrThrow("`$column`")
    }

    @JvmStatic
    fun getColumnIndexSafe(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        // Unlike the OrThrow variant, this returns -1 when both the plain and backtick-quoted
        // names miss.
        return if (index >= 0) index else cursor.getColumnIndex("`$column`")
    }

    @JvmStatic
    fun getTag(tag: String): String {
        return "TransportRuntime.$tag"
    }

    @JvmStatic
    fun getThemeColorFromView(view: View, attr: Int): Int {
        return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
    }

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, defaultValue: Int): Int {
        // Falls back to defaultValue when the theme does not resolve attr.
        val value = MaterialAttributes.resolve(context, attr)
        if (value != null) {
            return value.data
        }
        return defaultValue
    }

    /**
     * Copies the elements for which [callback] returns [keepOnly] (all when null),
     * stopping early and returning the partial result once it returns [stopOn].
     */
    @JvmStatic
    fun filterArray(array: JsArray, interpreter: JsInterpreter, callback: JsFunction, stopOn: Boolean?, keepOnly: Boolean?): JsArray {
        val result = JsArray()
        val iterator = array.indexIterator()
        while (iterator.hasNext()) {
            val index = iterator.next()
            // Indices the array does not hold are skipped, so holes never reach the callback.
            if (array.has(index)) {
                val value = callback.call(interpreter, Arrays.asList<JsValue?>(array.get(index), JsNumber(index.toDouble()), array))
                // With stopOn null, this comparison never matches, so no early stop happens.
                if (value.asBoolean().equals(stopOn)) {
                    return result
                }
                if (keepOnly != null && !value.asBoolean().equals(keepOnly)) {
                    continue
                }
                // The original index is kept, so the result can be sparse when entries are
                // filtered out.
                result.set(index, value)
            }
        }
        return result
    }

    @JvmStatic
    fun putBundleValue(bundle: Bundle, value: Any) {
        // Only Long and Double keep their type; anything else, an Int included, is stored as its
        // toString under the "value" key.
        when (value) {
            is Long -> bundle.putLong("value", value)
            is Double -> bundle.putDouble("value", value)
            else -> bundle.putString("value", value.toString())
        }
    }

    /** Folds the array with the callback in [args], front to back when [fromStart], else back to front. */
    @JvmStatic
    fun reduceArray(array: JsArray, interpreter: JsInterpreter, args: List<*>, fromStart: Boolean): JsValue? {
        // Accepts one or two arguments: the callback and an optional initial value.
        ArgumentCounts.requireAtLeast("reduce", 1, args)
        ArgumentCounts.requireAtMost("reduce", 2, args)
        val callback = interpreter.evaluate(args[0] as JsValue?)
        if (callback !is JsFunction) {
            throw IllegalArgumentException("Callback should be a method")
        }
        var accumulator: JsValue?
        if (args.size == 2) {
            accumulator = interpreter.evaluate(args[1] as JsValue?)
            if (accumulator is JsError) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else {
            // Without an initial value, an empty array has no seed element, so this fails at once.
            if (array.length() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            accumulator = null
        }
        val length = array.length()
        // Example: length 3, fromStart false gives index 2, end 0 and step -1; with no initial
        // value, element 2 seeds the accumulator and index moves to 1.
        var index = if (fromStart) 0 else length - 1
        val end = if (fromStart) length - 1 else 0
        val step = if (fromStart) 1 else -1
        if (accumulator == null) {
            accumulator = array.get(index)
            index += step
        }
        // The product stays non-negative until index passes end in the travel direction; in the
        // example, (0 - 1) * -1 = 1 visits index 1, then index 0, and stops at -1.
        while ((end - index) * step >= 0) {
            if (array.has(index)) {
                accumulator = callback.call(interpreter, Arrays.asList<JsValue?>(accumulator, array.get(index), JsNumber(index.toDouble()), array))
                if (accumulator is JsError) {
                    throw IllegalStateException("Reduce operation failed")
                }
            }
            index += step
        }
        return accumulator
    }

    @JvmStatic
    fun isValidState(state: Int): Boolean {
        // Only states 1 and 2 count as valid.
        return when (state) {
            1, 2 -> true
            else -> false
        }
    }

    @JvmStatic
    fun getBundleValue(bundle: Bundle, key: String?, type: Class<*>, defaultValue: Any?): Any? {
        // A missing key or a stored null yields defaultValue.
        val value = bundle.get(key) ?: return defaultValue
        // Subclasses of type are accepted; any other type throws instead of being converted.
        if (type.isAssignableFrom(value.javaClass)) {
            return value
        }
        throw IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.canonicalName, value.javaClass.canonicalName))
    }

    @JvmStatic
    fun <T> resumeContinuation(task: ResumableResult<T>, continuation: Continuation<T>, undispatched: Boolean) {
        // The state is taken once, and both result getters read that same snapshot.
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(task.getSuccessfulResult(state))
        }
        if (undispatched) {
            // This path casts to DispatchedContinuation, so any other continuation throws
            // ClassCastException here.
            val dispatched = continuation as DispatchedContinuation<T>
            val context: CoroutineContext = dispatched.context
            // The coroutine's thread context is installed around resuming the inner continuation
            // and is restored in finally, even if resumeWith throws.
            val oldState = ThreadContextUtils.updateThreadContext(context, dispatched.countOrElement)
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                ThreadContextUtils.restoreThreadContext(context, oldState)
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    /** Returns the intercepted continuation, creating and caching it on first use. */
    @JvmStatic
    fun unwrapIntercepted(continuation: Continuation<*>): Continuation<*> {
        // Continuations that are not CoroutineImpl are returned unchanged.
        val impl = continuation as? CoroutineImpl ?: return continuation
        var intercepted = impl.intercepted
        if (intercepted == null) {
            val context = impl._context!!
            val interceptor = context.get(ContinuationInterceptor.Key)
            // With no interceptor in the context, impl itself is cached, so later calls skip the
            // lookup.
            intercepted = interceptor?.interceptContinuation(impl) ?: impl
            impl.intercepted = intercepted
        }
        return intercepted
    }
}
