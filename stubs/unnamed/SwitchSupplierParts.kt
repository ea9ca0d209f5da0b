package unnamed

/*
 * Plain stand-ins for what SwitchSupplier's library kinds reach: kotlin-reflect's property and
 * function references made from a container and a signature (kinds 4 to 7), the local-variable
 * signature pattern, its superclass lookup's failure (1), and the unknown decoder (0) and stream
 * mapping (2). Only the members SwitchSupplier calls are here.
 */

import java.io.ByteArrayInputStream
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/** A reference that kotlin-reflect makes for a property or function (KPropertyImpl, KFunctionImpl). */
interface CallableRef

/** A member that a container resolved from its name and signature. */
class ResolvedMember(@JvmField val member: java.lang.reflect.Member)

/** The binding a reference is made from: its bound receiver and its signature. */
abstract class BindingBase(@JvmField val payload: Any?, @JvmField val signature: String?)

/** A property's binding (kind 4). */
class NameBinding(payload: Any?, signature: String?) : BindingBase(payload, signature)

/** A property's binding (kind 6). */
class Property(payload: Any?, signature: String?) : BindingBase(payload, signature)

/** A function's binding (kinds 7 and up). */
class DefaultBinding(payload: Any?, signature: String?) : BindingBase(payload, signature)

/** References over a resolved member of a package container, or named by the container's class. */
class StateSource(val container: Container, val name: String, val receiver: Any?, val member: ResolvedMember) : CallableRef
class FieldSource(val container: Container, val name: String, val receiver: Any?, val member: ResolvedMember) : CallableRef
class ElementSource(val container: Container, val name: String, val signature: String, val receiver: Any?) : CallableRef
class PropertySource(val container: Container, val descriptor: String, val receiver: Any?, val member: ResolvedMember) : CallableRef
class PlainPropertySource(val container: Container, val name: String, val descriptor: String, val receiver: Any?) : CallableRef
class BoundDefaultSource(val container: Container, val descriptor: String, val receiver: Any?, val member: ResolvedMember) : CallableRef
class DefaultSource(val container: Container, val name: String, val descriptor: String, val receiver: Any?) : CallableRef

/** kotlin-reflect's local-variable signature pattern, over a real Regex. */
class LocalSignaturePattern(pattern: String) {
    private val regex = Regex(pattern)

    fun match(input: String): MatcherMatchResult? = regex.matchEntire(input)?.let(::MatcherMatchResult)
}

/** kotlin.text's MatchResult. */
class MatcherMatchResult(private val result: MatchResult) {
    fun groupValues(): Groups = Groups(result.groupValues)
}

/** kotlin.text's group values. */
class Groups(private val values: List<String>) {
    fun get(index: Int): Any? = values[index]
}

/** The type whose supertype is looked up (only named in the failure). */
class Hierarchy

/** kotlin-reflect's failure. */
object CoroutineUtil {
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw KotlinReflectionInternalError(parts.joinToString(""))
}

/** An unknown decoder that reads a stream with a timeout (kind 0). */
interface TextDecoder {
    fun decode(input: ByteArrayInputStream, timeout: Any?): Any?
}

/** Its configuration: config.settings.timeout. */
class NetConfiguration(@JvmField val config: Config) {
    class Config(@JvmField val settings: Settings)

    class Settings(@JvmField val timeout: Any?)
}

/** An unknown chain whose source holds a wrapped stream source (kind 2). */
class Chain(@JvmField val source: Source) {
    class Source(@JvmField val holder: Any?)
}

class Wrapper(@JvmField val value: StreamSource)

interface StreamSource

/** What maps the stream: the chain, its scope and the manager connection. */
class Closure(val chain: Chain, val scope: Scope, val connection: ManagerConnection)

/** The stream source mapped by the closure. */
class MappedStream(val source: StreamSource, val closure: Closure)
