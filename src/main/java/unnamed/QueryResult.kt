package unnamed

/**
 * The outcome of reading third-party rules: how many rules were imported out of how many apps,
 * or the rules read from a bundle; [message] is shown to the user.
 */
class QueryResult(
    val imported: Int,
    val total: Int,
    val message: String,
    val rules: LinkedHashMap<String, AppRules>? = null,
    val error: Throwable? = null,
) {
    constructor(rules: LinkedHashMap<String, AppRules>?, message: String, error: Throwable?) : this(0, 0, message, rules, error)
}

/** The converted rules of one app, as subscription rule objects. */
data class AppRules(val name: String, val rules: List<org.json.JSONObject>)
