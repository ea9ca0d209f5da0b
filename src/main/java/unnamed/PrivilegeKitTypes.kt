package unnamed

/*
 * Small types of the privileged helper ("priv.kit").
 */

/** Whether the ADB connection may switch wireless debugging on; the code uses the default only. */
enum class WirelessDebuggingControl { IF_AVAILABLE }

/**
 * How the helper gets its owner back after the owner's process died: the helper reconnects on its
 * own (RuntimeConfig.activeReconnectOnOwnerDeath), or waits for the restarted owner (OwnerRestart).
 */
enum class PrivilegeOwner { ACTIVE, PASSIVE }

/** Text helpers: shell quoting for the helper's launch command, and an outlined data-class toString end. */
object StringHelper {
    /** One shell word: in single quotes, a quote inside written as '\''. */
    @JvmStatic
    fun quote(text: String): String = "'" + text.replace("'", "'\\''") + "'"

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, closing: String): String =
        builder.append(value).append(closing).toString()

    /** A generated string accessor's position (offset and length) in the resource file; kept as given. */
    @JvmStatic
    fun resolveText(offset: Long, length: Long): LongArray = longArrayOf(offset, length)

    /** A data-class hashCode step, as ResourceKeys.combineHash. */
    @JvmStatic
    fun mixHash(hash: Int, factor: Int, text: String): Int = ResourceKeys.combineHash(hash, factor, text)

    /** A data-class toString step, as ResourceKeys.appendParts. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) =
        ResourceKeys.appendParts(builder, first, second, third, fourth)
}
