package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonBuilder
import li.gkd.db.SubsAppConfigEntity
import li.gkd.db.SubsAppGroupConfigEntity
import li.gkd.db.SubsGlobalGroupConfigEntity
import li.gkd.db.SubsItemEntity

/**
 * The serialization set-up, by kind: 16 to 20 give the list serializers of
 * SubscriptionConfigSnapshot's five lists, in their order; 23 configures the app's Json.
 */
class CodecConfig(private val kind: Byte) : () -> Any?, (JsonBuilder) -> Any? {
    override fun invoke(): Any? = SerializerAdapter(
        when (kind.toInt()) {
            16 -> ListSerializer(SubsItemEntity.serializer())
            17 -> ListSerializer(SubsAppConfigEntity.serializer())
            18 -> ListSerializer(SubsCategoryConfigSerializer.INSTANCE)
            19 -> ListSerializer(SubsAppGroupConfigEntity.serializer())
            else -> ListSerializer(SubsGlobalGroupConfigEntity.serializer())
        }
    )

    /** Subscription files may carry keys that this app doesn't read. */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
