package unnamed

import android.view.accessibility.AccessibilityNodeInfo
import li.gkd.app.subscription.RawSubscription.RawRule

// The selectors of click rules. A selector is node tests joined by relations:
// `[vid="skip"]`, `FrameLayout[text*="ad" || desc*="ad"] > [clickable=true]`. A node test is an
// optional class name and bracketed comparisons (=, !=, ^=, $=, *=, ~= for a regular expression),
// joined by && and ||; an attribute may be followed by calls of the built-in methods of its type,
// such as `[text.substring(0,2)="跳过"]` or `[childCount.more(1)=true]`. A relation leads from
// the nodes found so far to their children (`>`), descendants (`>>`), following siblings (`+`) or
// preceding siblings (`-`), at the positions that a number or a list such as `(0,2)` names, or at
// any position. The nodes of the last test are the selector's result.

/** A token's text and the kind of token that parse errors name. */
open class LiteralToken(@JvmField val literal: String, @JvmField val description: String)

/** An attribute name in a comparison. */
class NameToken(name: String) : VariableLiteralToken(name, false)

/** The pattern of a `~=` comparison. */
class RegexToken(pattern: String) : VariableLiteralToken(pattern, true) {
    val regex = Regex(pattern)
}

/** Why a quoted string could not be read, and where it started. */
data class ScanError(val message: String, val index: Int)

/** The kinds of value an attribute holds. */
enum class TypeCategory { Boolean, Int, String, Context, Global }

/** The types of the selector language's values. */
enum class ValueType { Boolean, Int, String, Context, Global, Node }

/** Why a comparison failed its type check. */
enum class FailureKind { UnknownAttribute, UnknownMethod, TypeMismatch }

/** Reads the quoted string whose quote is at [start]; a backslash takes the next character as it is. */
fun scanString(source: String, start: Int): StringScanResult {
    val quote = source[start]
    val text = StringBuilder()
    var index = start + 1
    while (index < source.length) {
        val char = source[index]
        if (char == quote) return StringScanResult(index + 1, text.toString(), null)
        if (char == '\\') index++
        if (index < source.length) text.append(source[index])
        index++
    }
    return StringScanResult(index, null, ScanError("unterminated string", start))
}

/** A built-in method called with literal arguments; a call that fails (a bad index, say) gives null. */
class Call(val id: MethodId, val args: List<Any>) {
    fun apply(receiver: Any): Any? {
        val first = args.getOrNull(0)
        val second = args.getOrNull(1)
        return when (id) {
            MethodId.BooleanToInt -> if (receiver as Boolean) 1 else 0
            MethodId.BooleanOr -> receiver as Boolean || first as Boolean
            MethodId.BooleanAnd -> receiver as Boolean && first as Boolean
            MethodId.BooleanNot -> !(receiver as Boolean)
            MethodId.IntToString -> (receiver as Int).toString(first as Int? ?: 10)
            MethodId.IntPlus -> receiver as Int + first as Int
            MethodId.IntMinus -> receiver as Int - first as Int
            MethodId.IntTimes -> receiver as Int * first as Int
            MethodId.IntDiv -> receiver as Int / first as Int
            MethodId.IntRem -> receiver as Int % first as Int
            MethodId.IntMore -> receiver as Int > first as Int
            MethodId.IntMoreEqual -> receiver as Int >= first as Int
            MethodId.IntLess -> (receiver as Int) < first as Int
            MethodId.IntLessEqual -> receiver as Int <= first as Int
            // at counts a negative index from the end.
            MethodId.StringGet, MethodId.StringAt -> (receiver as String).let { text ->
                val at = first as Int
                text[if (id == MethodId.StringAt && at < 0) text.length + at else at].toString()
            }
            MethodId.StringSubstring -> (receiver as String).let { if (second == null) it.substring(first as Int) else it.substring(first as Int, second as Int) }
            MethodId.StringToInt -> (receiver as String).toIntOrNull(first as Int? ?: 10)
            MethodId.StringIndexOf -> (receiver as String).indexOf(first as String, second as Int? ?: 0)
            else -> null
        }
    }
}

/** One test of a node's attribute, through the methods called on it, against a literal. */
class Comparison(val name: NameToken, val calls: List<Call>, val op: String, val value: Any) {
    fun test(node: AccessibilityNodeInfo): Boolean {
        var actual: Any? = when (name.literal) {
            "text" -> node.text?.toString()
            "desc" -> node.contentDescription?.toString()
            "vid" -> node.viewIdResourceName
            "name" -> node.className?.toString()
            "clickable" -> node.isClickable
            else -> node.childCount
        }
        for (call in calls) actual = actual?.let { runCatching { call.apply(it) }.getOrNull() }
        return when (op) {
            "=" -> actual == value
            "!=" -> actual != value
            else -> {
                val text = actual as String? ?: return false
                when (op) {
                    "^=" -> text.startsWith(value as String)
                    "$=" -> text.endsWith(value as String)
                    "*=" -> text.contains(value as String)
                    else -> (value as RegexToken).regex.matches(text)
                }
            }
        }
    }
}

/** A node test: the class name's end, and per bracket the ||-joined groups of &&-joined comparisons. */
class NodeTest(val className: String?, val brackets: List<List<List<Comparison>>>) {
    fun matches(node: AccessibilityNodeInfo): Boolean =
        (className == null || node.className?.toString()?.endsWith(className) == true) &&
            brackets.all { groups -> groups.any { group -> group.all { it.test(node) } } }
}

/** A relation: '>' children, '}' descendants (written >>), '+' following and '-' preceding siblings. */
class Relation(val kind: Char, val filter: IndexFilter) {
    suspend fun relatives(node: AccessibilityNodeInfo, resolver: NodeResolver): List<AccessibilityNodeInfo> = when (kind) {
        '>' -> NodeChildSequence(node, filter, resolver).children().map { it.value }.toList()
        '}' -> sequence { with(AccessibilityNodeScanner(resolver, node, node, filter)) { scan() } }.map { it.node as AccessibilityNodeInfo }.toList()
        '-' -> sequence { with(AccessibilityTreeWalker(resolver, node, filter)) { walk() } }.map { it.node as AccessibilityNodeInfo }.toList()
        else -> {
            val found = ArrayList<AccessibilityNodeInfo>()
            resolver.parentOf(node)?.let { parent ->
                scanChildren(resolver.indexOf(node), parent, filter, resolver, object : FlowCollector2 {
                    override suspend fun emit(value: Any?) {
                        found += (value as TraversalCandidate).node as AccessibilityNodeInfo
                    }
                })
            }
            found
        }
    }
}

/** A read selector: its node tests and the relations between them. */
class Selector(val tests: List<NodeTest>, val relations: List<Relation>) {
    /** The first node under [root] that the selector leads to, or null. */
    suspend fun find(root: AccessibilityNodeInfo, resolver: NodeResolver = NodeResolver()): AccessibilityNodeInfo? {
        var nodes = resolver.traverse(root).filter(tests[0]::matches).toList()
        relations.forEachIndexed { index, relation ->
            nodes = nodes.flatMap { relation.relatives(it, resolver) }.filter(tests[index + 1]::matches).distinct()
        }
        return nodes.firstOrNull()
    }

    companion object {
        val types = BuiltinTypeSet(ValueType.Boolean, ValueType.Int, ValueType.String, ValueType.Context, ValueType.Node)

        @Suppress("UNCHECKED_CAST")
        private val methods = TypedValueSupplier(1).get() as List<MethodInfo>

        private fun typeOf(value: Any) = when (value) {
            is Int -> ValueType.Int
            is Boolean -> ValueType.Boolean
            else -> ValueType.String
        }

        private val attributes = mapOf(
            "text" to TypeCategory.String, "desc" to TypeCategory.String, "vid" to TypeCategory.String,
            "name" to TypeCategory.String, "clickable" to TypeCategory.Boolean, "childCount" to TypeCategory.Int,
        )

        /** Reads [source]; a syntax or type error throws IllegalArgumentException. */
        fun parse(source: String): Selector = Parser(source).selector()
    }

    private class Parser(val source: String) {
        var index = 0

        fun fail(message: Any): Nothing = throw IllegalArgumentException("$message at $index in $source")

        fun at(text: String) = source.startsWith(text, index).also { if (it) index += text.length }

        fun skip() {
            while (at(" ")) continue
        }

        fun word(): String {
            val start = index
            while (index < source.length && (source[index].isLetterOrDigit() || source[index] in "._")) index++
            return source.substring(start, index)
        }

        fun number(): Int = word().toIntOrNull() ?: fail("index expected")

        fun selector(): Selector {
            val tests = mutableListOf<NodeTest>()
            val relations = mutableListOf<Relation>()
            skip()
            tests += test()
            while (skip().let { index < source.length }) {
                relations += relation()
                skip()
                tests += test()
            }
            return Selector(tests, relations)
        }

        fun relation(): Relation {
            val kind = if (at(">>")) '}' else source[index++].takeIf { it in ">+-" } ?: fail("relation expected")
            val indices = when {
                at("(") -> buildSet {
                    do add(number()) while (at(","))
                    if (!at(")")) fail("')' expected")
                }
                source.getOrNull(index)?.isDigit() == true -> setOf(number())
                else -> null
            }
            return Relation(kind, IndexSet(indices))
        }

        fun test(): NodeTest {
            val any = at("*")
            val className = if (any) null else word().takeIf { it.isNotEmpty() }
            val brackets = mutableListOf<List<List<Comparison>>>()
            while (at("[")) {
                val groups = mutableListOf<List<Comparison>>()
                do {
                    val group = mutableListOf<Comparison>()
                    do {
                        skip()
                        group += comparison()
                        skip()
                    } while (at("&&"))
                    groups += group
                } while (at("||"))
                if (!at("]")) fail("']' expected")
                brackets += groups
            }
            if (!any && className == null && brackets.isEmpty()) fail("node test expected")
            return NodeTest(className, brackets)
        }

        fun name(): String {
            val start = index
            while (index < source.length && (source[index].isLetterOrDigit() || source[index] == '_')) index++
            return source.substring(start, index)
        }

        fun literal(regex: Boolean): Any = if (source.getOrNull(index) == '"' || source.getOrNull(index) == '\'') {
            val scan = scanString(source, index)
            scan.error?.let { fail(it) }
            index = scan.end
            if (regex) RegexToken(scan.value!!) else scan.value!!
        } else {
            val literal = (if (at("-")) "-" else "") + word()
            literal.toIntOrNull() ?: literal.toBooleanStrictOrNull() ?: fail("value expected")
        }

        fun failure(kind: FailureKind, start: Int, expected: String?, actual: String?): Nothing =
            fail(TypeCheckFailure(kind, start, source.substring(start, index), expected, actual))

        /** An attribute, the methods called on it, the operator and the value, with their types checked. */
        fun comparison(): Comparison {
            val start = index
            val name = NameToken(name())
            var type = types.typeFor(attributes[name.literal] ?: failure(FailureKind.UnknownAttribute, start, null, name.literal))
            val calls = ArrayList<Call>()
            while (at(".")) {
                val method = name()
                val args = ArrayList<Any>()
                if (!at("(")) fail("'(' expected")
                if (!at(")")) {
                    do {
                        skip()
                        args += literal(false)
                        skip()
                    } while (at(","))
                    if (!at(")")) fail("')' expected")
                }
                val info = methods.firstOrNull { it.owner == type && it.name == method }
                    ?: failure(FailureKind.UnknownMethod, start, type.name, method)
                val argTypes = args.map(::typeOf)
                type = info.signatures?.firstOrNull { it.args == argTypes }?.result
                    ?: failure(FailureKind.TypeMismatch, start, info.signatures?.joinToString { it.args.toString() }, argTypes.toString())
                calls += Call(info.id, args)
            }
            val op = listOf("!=", "^=", "$=", "*=", "~=", "=").firstOrNull { at(it) } ?: fail("operator expected")
            val value = literal(op == "~=")
            val actual = typeOf(value)
            // Only = and != compare numbers and flags; the other tests read text.
            if (actual != type || (op != "=" && op != "!=" && actual != ValueType.String)) {
                failure(FailureKind.TypeMismatch, start, type.name, actual.name)
            }
            return Comparison(name, calls, op, value)
        }
    }
}

/**
 * The node that [rule] acts on under [root], or null: every selector of matches must find a node,
 * one of anyMatches (when it has any) and none of excludeMatches. The last node of matches is the
 * target, else the one of anyMatches.
 */
suspend fun findTarget(rule: RawRule, root: AccessibilityNodeInfo): AccessibilityNodeInfo? {
    val resolver = NodeResolver()
    if (rule.excludeMatches.orEmpty().any { Selector.parse(it).find(root, resolver) != null }) return null
    var target: AccessibilityNodeInfo? = null
    for (selector in rule.matches.orEmpty()) target = Selector.parse(selector).find(root, resolver) ?: return null
    val anyMatches = rule.anyMatches.orEmpty()
    if (anyMatches.isNotEmpty()) {
        val found = anyMatches.firstNotNullOfOrNull { Selector.parse(it).find(root, resolver) } ?: return null
        target = target ?: found
    }
    return target
}
