package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/** Stand-in for kotlinx.serialization.json.Json as the code builds it: json is the real one. */
public final class CodecSpec {
    public final Json json;

    @SuppressWarnings("unchecked")
    public CodecSpec(Function1<? super JsonBuilder, ?> builderAction, byte unused) {
        json = JsonKt.Json(Json.Default, (Function1<JsonBuilder, Unit>) builderAction);
    }
}
