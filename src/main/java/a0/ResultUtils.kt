package a0

object ResultUtils {
    /** Kotlin's Result failure value for [exception]. */
    @JvmStatic
    fun createFailure(exception: Throwable): Result<Nothing> = Result.failure(exception)
}
