package unnamed

/** A rule group as far as name checks go. */
interface NamedRule {
    val name: String
}
