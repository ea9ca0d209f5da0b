package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import kotlin.metadata.Modality as ModalityKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType as PrimitiveKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer as FlexibleTypeFactory
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ResolvedType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory as TypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType as BoundType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind as ErrorKind
import unnamed.BooleanSource as ValueSource

/**
 * 按 [kind] 区分行为的合并实现。
 *
 * 伴生对象提供特权运行时启动参数的拼装，以及学习候选（选择器）的读写与节点收集。
 */
class PrivilegeHelper(
    val kind: Byte,
) : MutationPolicy,
    ValueSource,
    NeighborSource,
    FlexibleTypeFactory,
    KindTag,
    FunctionAvailabilityFilter {
    companion object {
        @JvmField
        var cache: CachedValue? = null

        @JvmField
        var sequence: Long = 0


        /**
         * 构造 runtime entry 的 classpath（APK source dir + 所有 splitSourceDirs）。
         *
         * APK source 在前，split 按名字字典序追加，以 `:` 连接。
         *
         * @throws WrappedException 当 [PrivilegeRuntime] 上下文未初始化（provider 未注册）时抛出。
         */
        @JvmStatic
        @Throws(WrappedException::class)
        fun buildClasspath(): String {
            val ctx = PrivilegeRuntime.context
                ?: throw WrappedException(
                    "Privilege runtime context is not initialized; ensure PrivilegeHandshakeProvider is registered",
                    null,
                )
            val appInfo = ctx.applicationInfo
            return buildList {
                add(appInfo.sourceDir)
                // Splits are sorted so the classpath order is the same on every call, for example
                // base.apk:split_a.apk:split_b.apk.
                appInfo.splitSourceDirs?.sorted()?.let { sorted ->
                    sorted.forEach { add(it) }
                }
            }.joinToString(":")
        }

        /**
         * 构造传给 runtime entry 的命令串。
         *
         * 格式：
         * ```
         * PRIV_KIT_OWNER_USER_ID=<uid> PRIV_KIT_LAUNCH_CORRELATION_ID=<cid> PRIV_KIT_CRASH_LOG_DIRECTORY=<dir> <entryFragment>
         * ```
         * 用户 ID 为 0、correlation id 为空白或没有崩溃日志目录时，对应前缀省略。
         *
         * @param entryFragment 拼在最后的命令片段
         * @param correlationId correlation id 文字串
         * @param crashLogDir 崩溃日志目录
         * @param flags 位 8 置位时忽略 [crashLogDir]
         */
        @JvmStatic
        @Throws(WrappedException::class)
        fun buildLaunchArguments(
            entryFragment: String,
            correlationId: String?,
            crashLogDir: File?,
            flags: Int,
        ): String {
            val ctx = PrivilegeRuntime.context
                ?: throw WrappedException(
                    "Privilege runtime context is not initialized; ensure PrivilegeHandshakeProvider is registered",
                    null,
                )
            val hostUid = ctx.applicationInfo.uid
            // Android user ids are uid / 100000. For example, uid 1010123 gives user 10, and uid
            // 10123 gives 0, so no owner prefix is added.
            val hostUserId = if (hostUid >= 100_000) hostUid / 100_000 else 0
            // A flags value with bit 8 set drops the crash log directory even when one is passed.
            val effectiveCrashLogDir = crashLogDir.takeIf {
                (flags and 8) == 0
            }
            val ownerUserIdPrefix = if (hostUserId < 0) {
                throw IllegalArgumentException("ownerUserId must not be negative")
            } else if (hostUserId == 0) {
                ""
            } else {
                "PRIV_KIT_OWNER_USER_ID=$hostUserId "
            }
            // A null or blank correlation id produces no prefix rather than an empty assignment.
            val correlationIdPrefix = correlationId
                ?.takeIf { !it.isBlank() }
                ?.let { "PRIV_KIT_LAUNCH_CORRELATION_ID=${StringHelper.quote(it)} " }
                ?: ""
            val crashLogDirPrefix = effectiveCrashLogDir
                ?.let {
                    "PRIV_KIT_CRASH_LOG_DIRECTORY=${StringHelper.quote(it.absolutePath)} "
                }
                ?: ""
            // Each prefix carries its own trailing space, so the order is user id, correlation id,
            // crash log directory, then the fragment.
            return ownerUserIdPrefix + correlationIdPrefix + crashLogDirPrefix + entryFragment
        }

        @JvmField
        val KIND_0 = PrivilegeHelper(kind = 0)

        /** The helper as TypedProvider names it. */
        @JvmField
        val INSTANCE = KIND_0

        /** The starter's shell word (TypedProvider kind 7), which the launch command ends with. */
        @JvmField
        val serviceName = lazy { TypedProvider(7).get() }

        /** The key flow that TypedProvider kind 16 reads after init(); nothing reaches that kind. */
        @JvmField
        var flow: FlowHolder? = null

        @JvmStatic
        fun init() {
        }

        @JvmField
        val KIND_1 = PrivilegeHelper(kind = 1)

        @JvmField
        val KIND_2 = PrivilegeHelper(kind = 2)

        @JvmField
        val KIND_4 = PrivilegeHelper(4)

        @JvmField
        val KIND_5 = PrivilegeHelper(5)

        @JvmField
        val KIND_6 = PrivilegeHelper(6)

        @JvmField
        val KIND_7 = PrivilegeHelper(7)

        @JvmField
        val KIND_8 = PrivilegeHelper(8)

        @JvmField
        val KIND_10 = PrivilegeHelper(10)

        @JvmField
        val KIND_11 = PrivilegeHelper(11)

        @JvmField
        val KIND_12 = PrivilegeHelper(12)

        @JvmField
        val KIND_13 = PrivilegeHelper(13)

        @JvmField
        val KIND_14 = PrivilegeHelper(14)

        @JvmField
        val KIND_15 = PrivilegeHelper(15)

        @JvmField
        val KIND_16 = PrivilegeHelper(16)

        @JvmField
        val KIND_17 = PrivilegeHelper(17)

        @JvmField
        val KIND_18 = PrivilegeHelper(18)

        @JvmField
        val KIND_19 = PrivilegeHelper(19)

        @JvmField
        val KIND_20 = PrivilegeHelper(20)

        @JvmField
        val KIND_21 = PrivilegeHelper(21)

        @JvmField
        val PACKAGE_VIEW_DESCRIPTOR_FACTORY = Correlation("PackageViewDescriptorFactory", 1)

        @JvmField
        val KIND_22 = PrivilegeHelper(22)

        @JvmField
        val KIND_23 = PrivilegeHelper(23)

        @JvmField
        val KIND_24 = PrivilegeHelper(24)

        @JvmField
        val KIND_25 = PrivilegeHelper(25)

        @JvmField
        val KIND_29 = PrivilegeHelper(29)

        @JvmField
        val KIND_27 = PrivilegeHelper(27)

        /**
         * 将只读集合类型的描述符映射为对应的可变集合类型描述符。
         *
         * @throws IllegalArgumentException 当 [descriptor] 不是只读集合时抛出
         */
        @JvmStatic
        fun readOnlyToMutable(descriptor: ClassDescriptor): ClassDescriptor {
            val mutableFqName = CollectionClassMap
                .readOnlyToMutable(DescriptorUtils.fqNameOf(descriptor))
                ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
            return DescriptorBuiltIns.builtInsOf(descriptor)
                .classByFqName(mutableFqName)
        }

        /**
         * 将 JVM 类型描述符解析为 [JvmDescriptorType]。
         *
         * 先匹配基本类型字符，其次 `V`、`[`（数组），其余按 `Lxxx;` 形式去掉首尾字符。
         */
        @JvmStatic
        fun parseDescriptor(descriptor: String): JvmDescriptorType {
            // An empty descriptor throws here before any matching happens.
            val code = descriptor[0]
            // Primitive codes are tried first, so 'V' and '[' are reached only when no
            // PrimitiveKind descriptor starts with that character.
            val primitiveType = PrimitiveKind.values().find {
                it.descriptor[0] == code
            }
            return when {
                primitiveType != null -> JvmPrimitiveDescriptor(primitiveType)
                code == 'V' -> JvmPrimitiveDescriptor(null)
                // Each level strips one '['. For example, "[[I" becomes an array of an array of I.
                code == '[' -> JvmArrayDescriptor(parseDescriptor(descriptor.substring(1)))
                code == 'L' -> {
                    descriptor.endsWith(';')
                    // This removes the leading 'L' and the trailing ';', so "Ljava/lang/String;"
                    // yields "java/lang/String".
                    JvmObjectDescriptor(descriptor.substring(1, descriptor.length - 1))
                }
                else -> JvmObjectDescriptor(descriptor.substring(1, descriptor.length - 1))
            }
        }

        /**
         * 转义字符串中的反斜杠和双引号。
         */
        @JvmStatic
        fun escapeForJson(text: String): String = text.replace("\\", "\\\\").replace("\"", "\\\"")

        /**
         * 读取节点的文字、描述和 viewId；三者都为空白时返回 null。
         */
        @JvmStatic
        fun readNodeInfo(node: AccessibilityNodeInfo): NodeLabel? {
            // Each accessor is wrapped separately, so one failing read yields an empty value
            // instead of dropping the whole node.
            val text = runCatching {
                node.text?.toString()?.trim().orEmpty()
            }.getOrDefault("")
            val desc = runCatching {
                node.contentDescription?.toString()?.trim().orEmpty()
            }.getOrDefault("")
            val viewId = runCatching {
                node.viewIdResourceName
            }.getOrNull()
            if (text.isBlank() && desc.isBlank() && (viewId == null || viewId.isBlank())) {
                return null
            }
            return NodeLabel(text, desc, viewId)
        }

        /**
         * 从 SharedPreferences 读取学习到的选择器候选，解析失败时返回空列表。
         */
        @JvmStatic
        fun loadLearnCandidates(
            context: Context,
        ): List<LearnCandidate> {
            // A missing key means nothing has been learned yet, so the result is an empty list.
            val raw = context.getSharedPreferences("jumper", Context.MODE_PRIVATE)
                .getString("learn_candidates", null) ?: return emptyList()
            // Unparseable JSON discards every candidate, not just the bad entry.
            return runCatching {
                val array = JSONArray(raw)
                buildList {
                    for (i in 0 until array.length()) {
                        // Entries that are not objects are skipped.
                        val obj = array.optJSONObject(i) ?: continue
                        val appId = obj.optString("appId")
                        val selector = obj.optString("selector")
                        // Entries without appId or selector cannot be matched or removed later, so
                        // they are dropped.
                        if (appId.isBlank() || selector.isBlank()) continue
                        add(
                            LearnCandidate(
                                appId = appId,
                                appName = obj.optString("appName", appId),
                                label = obj.optString("label"),
                                viewId = obj.optString("viewId").takeIf { !it.isBlank() },
                                selector = selector,
                                time = obj.optLong("time"),
                            ),
                        )
                    }
                }
            }.getOrDefault(emptyList())
        }

        /**
         * 将 [Modality] 映射为 [ModalityKind]；null 或未列出的值取 FINAL。
         */
        @JvmStatic
        fun mapModality(modality: Modality?): ModalityKind = when (modality) {
            Modality.FINAL -> ModalityKind.FINAL
            Modality.OPEN -> ModalityKind.OPEN
            Modality.ABSTRACT -> ModalityKind.ABSTRACT
            Modality.SEALED -> ModalityKind.SEALED
            else -> ModalityKind.FINAL
        }

        /**
         * 从 SharedPreferences 移除与 [candidate] 的 appId 和 selector 相同的候选。
         */
        @JvmStatic
        fun removeLearnCandidate(
            context: Context,
            candidate: LearnCandidate,
        ) {
            // This is a read-modify-write over the stored list, and it removes every entry with
            // the same appId and selector.
            val filtered = this
                .loadLearnCandidates(context)
                .filterNot {
                    it.appId == candidate.appId && it.selector == candidate.selector
                }
            this
                .saveLearnCandidates(context, filtered)
        }

        /**
         * 将候选列表写入 SharedPreferences。
         */
        @JvmStatic
        fun saveLearnCandidates(
            context: Context,
            candidates: List<LearnCandidate>,
        ) {
            val array = JSONArray()
            for (c in candidates) {
                array.put(
                    JSONObject().apply {
                        put("appId", c.appId)
                        put("appName", c.appName)
                        put("label", c.label)
                        put("selector", c.selector)
                        // A null viewId is left out of the JSON, and loading turns the missing or
                        // blank value back into null.
                        if (c.viewId != null) put("viewId", c.viewId)
                        put("time", c.time)
                    },
                )
            }
            // apply() updates the in-memory preferences at once, so a following load sees the new
            // list while the disk write finishes later.
            context.getSharedPreferences("jumper", Context.MODE_PRIVATE)
                .edit()
                .putString("learn_candidates", array.toString())
                .apply()
        }

        // ── 节点收集 ────────────────────────────────────────────────────

        /**
         * 深度优先遍历 [root]（深度不超过 24，[out] 不超过 120 个时继续），访问到的节点都加入 [out]。
         *
         * 文字或 viewId 命中 [keywords] 的其它应用节点，会作为新的学习候选放到列表最前并保存（最多 30 条）。
         */
        @JvmStatic
        fun collectMatchingNodes(
            out: ArrayList<AccessibilityNodeInfo?>,
            keywords: List<String>,
            root: AccessibilityNodeInfo,
            depth: Int,
        ) {
            // The depth limit is 24, and nodes stop being added once out holds 121.
            if (depth > 24 || out.count() > 120) return
            // Every visited node is collected, not only keyword matches.
            out.add(root)

            val text = runCatching {
                root.text?.toString()?.trim().orEmpty()
            }.getOrDefault("")
            val desc = runCatching {
                root.contentDescription
                    ?.toString()
                    ?.trim()
                    .orEmpty()
            }.getOrDefault("")
            val viewId = runCatching {
                root.viewIdResourceName
            }.getOrNull()
            // When the text is blank, the content description serves as the label.
            val label = text.ifBlank { desc }
            // Keywords are matched case-sensitively against this lowercased string, so only
            // lowercase keywords can match.
            val searchable = "${label.lowercase()} ${viewId.orEmpty().lowercase()}"

            // Labels longer than 24 characters are never learned.
            if (!label.isBlank() && label.length <= 24 && keywords.isNotEmpty() && keywords.any { searchable.contains(it, false) }) {
                val appId = runCatching {
                    root.packageName?.toString()
                }.getOrNull()?.takeIf { !it.isBlank() }
                // Nodes without a package name, or from this app, are not learned.
                if (appId != null && appId != AppHolder.appContext().packageName) {
                    // The selector prefers viewId, then text, then description. Escaping keeps
                    // quotes in the value from ending the bracket expression.
                    val selectorExpr = when {
                        !viewId.isNullOrBlank() ->
                            "[vid=\"${escapeForJson(viewId)}\"]"
                        !text.isBlank() ->
                            "[text=\"${escapeForJson(text)}\"]"
                        else ->
                            "[desc=\"${escapeForJson(desc)}\"]"
                    }
                    // Stored candidates are reloaded for every matching node, so earlier saves in
                    // the same walk are seen.
                    val oldCandidates = this
                        .loadLearnCandidates(context = AppHolder.appContext())
                    val alreadyLearned = oldCandidates.any {
                        it.appId == appId && it.selector == selectorExpr
                    }
                    if (!alreadyLearned) {
                        val remaining = oldCandidates.filterNot {
                            it.appId == appId && it.selector == selectorExpr
                        }
                        // If the application lookup fails, the package name stands in as the
                        // display name.
                        val appName = runCatching {
                            val pm = AppHolder.appContext().packageManager
                            pm.getApplicationLabel(pm.getApplicationInfo(appId, 0)).toString()
                        }.getOrDefault(appId)
                        val candidate = LearnCandidate(
                            appId = appId,
                            appName = appName,
                            label = label.take(40),
                            viewId = viewId,
                            selector = selectorExpr,
                            time = System.currentTimeMillis(),
                        )

                        // The newest candidate goes first and the list is capped at 30. With 30
                        // stored, the oldest one at the tail is dropped.
                        this
                            .saveLearnCandidates(
                                context = AppHolder.appContext(),
                                candidates = (listOf(candidate) + remaining).take(30),
                            )
                    }
                }
            }

            // If childCount fails, the node counts as a leaf.
            val count = runCatching {
                root.childCount
            }.getOrDefault(0)
            for (i in 0 until count) {
                val child = i.let {
                    // Children that fail to load or come back null are skipped without stopping
                    // the loop.
                    runCatching { root.getChild(it) }.getOrNull()
                } ?: continue
                this.collectMatchingNodes(
                    out = out,
                    keywords = keywords,
                    root = child,
                    depth = depth + 1,
                )
            }
        }

        /**
         * 将 [JvmDescriptorType] 转为 JVM 描述符字符串中的单个类型串（例如 `I`、`[I`、`Lxxx;`）。
         */
        @JvmStatic
        fun descriptorToString(kt: JvmDescriptorType): String = when (kt) {
            is JvmArrayDescriptor -> {
                "[${this.descriptorToString(kt.elementType)}"
            }
            is JvmPrimitiveDescriptor -> {
                // A null primitive type stands for void, matching how parseDescriptor reads 'V'.
                kt.primitiveType?.descriptor ?: "V"
            }
            is JvmObjectDescriptor -> {
                "L${kt.internalName};"
            }
        }
    }

    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, function: FunctionDescriptor): Boolean {
        return when (kind) {
            // Kind 23 allows every function. Other kinds hide functions annotated as platform
            // dependent.
            23.toByte() -> true
            else -> !function.annotations.hasAnnotation(PlatformDependentAnnotation.FQ_NAME)
        }
    }

    /**
     * 在 [IoDispatcher.dispatcher] 上执行与 [candidate] 绑定的任务，出现任何异常时返回 false。
     */
    suspend fun tryRunCandidate(candidate: LearnCandidate): Boolean = try {
        // The caller suspends until the task finishes on the IO dispatcher.
        ContextRunner.runWith(IoDispatcher.dispatcher, SuspendTask(7, null, BoundAction(candidate, 26)))
        true
    } catch (_: Throwable) {
        false
    }

    override fun equivalent(first: Any?, second: Any?): Boolean {
        return when (kind) {
            // Kind 19 treats no two values as equal, which matches its NeverEqualPolicy name.
            // Other kinds compare by identity.
            19.toByte() -> false
            else -> first === second
        }
    }

    override fun neighbors(node: Any?): Iterable<*> {
        return when (kind) {
            // Kind 7 expects a GraphNode. Other kinds expect a ClassDescriptor and walk its
            // supertypes, with null mappings dropped.
            7.toByte() -> {
                val graphNode = node as GraphNode
                graphNode.owner().neighbors() as Iterable<*>
            }
            else -> SequenceIterable(
                SequenceOps.mapNotNull(
                    IterableSequence(
                        (node as ClassDescriptor).typeConstructor().supertypes() as Iterable<*>,
                        1
                    ),
                    Mappers.supertypeMapper
                ),
                2
            )
        }
    }

    override fun value(): Boolean {
        return true
    }

    /**
     * Only the kotlin.jvm.PlatformType id builds a real flexible type. Any other id becomes an
     * error type that records the id and both bounds.
     */
    override fun create(proto: TypeProto, id: String, lower: BoundType, upper: BoundType): ResolvedType = if (id != "kotlin.jvm.PlatformType") {
        ErrorTypes.createErrorType(
            ErrorKind.ERROR_FLEXIBLE_TYPE,
            arrayOf(id, lower.toString(), upper.toString())
        )
    } else if (proto.hasExtension(JvmProtoExtensions.IS_RAW)) {
        // Raw types get a RawFlexibleType, and the bounds are checked after it is built.
        RawFlexibleType(lower, upper, 0)
            .also { FlexibleBoundsChecker.DEFAULT.check(lower, upper) }
    } else {
        TypeFactory.flexibleType(
            lower,
            upper
        )
    }

    override fun toString(): String = when (kind) {
        19.toByte() -> "NeverEqualPolicy"
        29.toByte() -> "ReferentialEqualityPolicy"
        else -> super.toString()
    }
}
