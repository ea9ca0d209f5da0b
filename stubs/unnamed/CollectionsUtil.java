package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Stand-in for the kotlin.collections, kotlin.Result and text helpers that the code reaches as CollectionsUtil. */
public class CollectionsUtil {
    /** NoOpSingleton extends this class. */
    public CollectionsUtil() {
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** kotlin.Result.failure(error) in its boxed form. */
    public static Object failureOf(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    public static List<String> format(String[] values) {
        return ArraysKt.asList(values);
    }

    public static <T> List<T> asList(T[] values) {
        return ArraysKt.asList(values);
    }

    public static <T> List<T> listOf(T value) {
        return kotlin.collections.CollectionsKt.listOf(value);
    }

    /** kotlin.ResultKt.throwOnFailure, for results in the ResultFailure form. */
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    public static kotlin.collections.builders.ListBuilder createListBuilder() {
        return new kotlin.collections.builders.ListBuilder(10);
    }

    public static List build(kotlin.collections.builders.ListBuilder builder) {
        return builder.build();
    }

    public static String quote(String value) {
        return '"' + value + '"';
    }

    public static List listOf(Object[] values) {
        return ArraysKt.asList(values);
    }

    public static List singletonList(Object value) {
        return java.util.Collections.singletonList(value);
    }

    public static List singletonListOf(Object value) {
        return java.util.Collections.singletonList(value);
    }

    public static List toList(Object[] values) {
        return ArraysKt.toList(values);
    }

    /** buildList's builder, as PathList. */
    public static PathList newList() {
        return new PathList();
    }

    /** buildList's end: the builder made read-only. */
    public static PathList readOnly(PathList list) {
        return list.build();
    }
}
