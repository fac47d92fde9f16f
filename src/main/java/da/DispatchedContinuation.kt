package da

import kotlin.coroutines.Continuation

/** The coroutine's [continuation] with the thread-context element it resumes under. */
class DispatchedContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    @JvmField val countOrElement: Any?
) : Continuation<T> by continuation
