package app.ui

/**
 * Top-level form of AppLog.logDebug for Kotlin callers.
 */
fun logDebug(msg: String, vararg args: Any) {
    AppLog.logDebug(msg, *args)
}
