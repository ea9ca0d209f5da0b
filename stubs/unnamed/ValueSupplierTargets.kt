package unnamed

// Plain stand-ins for what TypedValueSupplier's other kinds give: library defaults (Compose's
// CompositionLocal defaults and their errors) and obfuscated values whose origin the slice doesn't show.

object CompositionLocalErrors {
    /** Compose's noLocalProvidedFor. */
    @JvmStatic
    fun notProvided(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}

object PackedValues {
    @JvmStatic
    fun of(vararg values: Long): LongArray = values
}

/** A catalogue entry with its name; the catalogue is sorted by name (CaseFunction kind 14). */
sealed class CatalogEntry(val name: String)

object AlphaEntry : CatalogEntry("Alpha")
object BetaEntry : CatalogEntry("Beta")
object GammaEntry : CatalogEntry("Gamma")
object DeltaEntry : CatalogEntry("Delta")
object EpsilonEntry : CatalogEntry("Epsilon")
object ZetaEntry : CatalogEntry("Zeta")
object EtaEntry : CatalogEntry("Eta")
object ThetaEntry : CatalogEntry("Theta")
object IotaEntry : CatalogEntry("Iota")
object KappaEntry : CatalogEntry("Kappa")
object LambdaEntry : CatalogEntry("Lambda")
object MuEntry : CatalogEntry("Mu")
object NuEntry : CatalogEntry("Nu")
object XiEntry : CatalogEntry("Xi")

class CaseFunction(private val kind: Byte) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?) = (first as CatalogEntry).name.compareTo((second as CatalogEntry).name)
}

class DefaultValues {
    companion object {
        @JvmStatic
        fun newInstance() = DefaultValues()
    }
}

object StateDefaults {
    @JvmStatic
    fun primary(): Any = Any()

    @JvmStatic
    fun secondary(): Any = Any()
}

object BaseConfig

class xb1(@JvmField val kind: Int)

class PlaceholderValue
