package unnamed

/** A rule or subscription edit that the app refuses, with the values that the message names. */
class RuleException(val code: RuleErrorCode, val args: Any? = null) : RuntimeException("${code.name}: $args")

enum class RuleErrorCode {
    SubscriptionIdImmutable,
    SubscriptionItemIdMismatch,
    RuleNameDuplicate,
}
