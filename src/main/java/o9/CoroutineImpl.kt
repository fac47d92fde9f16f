package o9

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A coroutine's body; [intercepted] caches what its context's interceptor made of it. */
abstract class CoroutineImpl(val _context: CoroutineContext?) : Continuation<Any?> {
    var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!
}
