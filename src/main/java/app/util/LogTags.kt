package app.util

/**
 * Log tags: the simple class name of the object a message is about, followed by one space.
 */
object LogTags {

    @JvmStatic
    fun tag(obj: Any): String {
        val type = obj.javaClass
        return type.simpleName.ifEmpty { type.name.substringAfterLast('.') } + " "
    }

    @JvmStatic fun tagFor(obj: Any): String = tag(obj)
    @JvmStatic fun tagOf(obj: Any): String = tag(obj)
    @JvmStatic fun getTag(obj: Any): String = tag(obj)
}

fun Any.tag(): String = LogTags.tag(this)

val Any.tag: String get() = LogTags.tag(this)

@JvmName("tagOfReceiver")
fun Any.tagOf(): String = LogTags.tag(this)

fun tagOf(obj: Any): String = LogTags.tag(obj)

val Any.TAG: String get() = LogTags.tag(this)

fun Any.getClassName(): String = LogTags.tag(this)

fun Any.logTags(): String = LogTags.tag(this)
