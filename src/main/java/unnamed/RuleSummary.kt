package unnamed

/** What loading or importing rules reports: the message shown, and the counts it names. */
data class RuleSummary(
    val success: Boolean,
    val message: String,
    val appCount: Int,
    val groupCount: Int,
    val ruleCount: Int,
    val reset: Boolean,
)
