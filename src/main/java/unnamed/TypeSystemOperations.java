/*
 * Declares the queries and conversions that type-checking code needs over abstract models of
 * types, type constructors, parameters and arguments, without fixing how those models are built.
 * Callers narrow a general TypeModel with the as... methods, test it with is... predicates, and
 * step through its parts by index. Index accessors pair with count methods: getArgument with
 * argumentsCount, get with size, and getParameter with parametersCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystemOperations {
    boolean identicalArguments(SimpleTypeModel first, SimpleTypeModel second);

    TypeParameterModel getParameter(TypeConstructorModel constructor, int index);

    boolean isClassTypeConstructor(TypeConstructorModel constructor);

    boolean isEqualTypeConstructors(TypeConstructorModel first, TypeConstructorModel second);

    boolean isMarkedNullable(SimpleTypeModel type);

    boolean isStubType(SimpleTypeModel type);

    boolean isSingleClassifierType(SimpleTypeModel type);

    TypeArgumentModel getArgumentOrNull(SimpleTypeModel type, int index);

    VarianceModel getParameterVariance(TypeParameterModel parameter);

    /**
     * Flexible types are reached through asFlexibleType and then lowerBound or upperBound, while
     * lowerBoundIfFlexible and upperBoundIfFlexible accept any TypeModel.
     */
    boolean isFlexible(TypeModel type);

    void validateSimpleType(SimpleTypeModel type);

    FlexibleTypeModel asFlexibleType(TypeModel type);

    SimpleTypeModel asSimpleType(TypeModel type);

    TypeModel lowerType(CapturedTypeModel type);

    TypeConstructorModel typeConstructor(TypeModel type);

    Collection supertypes(TypeConstructorModel constructor);

    boolean isIntersection(TypeConstructorModel constructor);

    TypeConstructorModel simpleTypeConstructor(SimpleTypeModel type);

    CaptureStatusModel captureStatus(CapturedTypeModel type);

    boolean isNullableType(TypeModel type);

    boolean isDefinitelyNotNullType(TypeModel type);

    boolean isIntegerLiteralTypeConstructor(TypeConstructorModel constructor);

    SimpleTypeModel originalIfDefinitelyNotNullable(SimpleTypeModel type);

    SimpleTypeModel lowerBoundIfFlexible(TypeModel type);

    CapturedTypeModel asCapturedType(SimpleTypeModel type);

    TypeModel makeDefinitelyNotNullOrNotNull(TypeModel type);

    boolean isDenotable(TypeConstructorModel constructor);

    boolean hasRecursiveBounds(TypeParameterModel parameter, TypeConstructorModel selfConstructor);

    boolean isProjectionNotNull(CapturedTypeModel type);

    boolean isAnyConstructor(TypeConstructorModel constructor);

    boolean isPrimitiveType(SimpleTypeModel type);

    /**
     * Reads one argument from a list obtained through asArgumentList, and size gives that list's
     * length.
     */
    TypeArgumentModel get(TypeArgumentListModel arguments, int index);

    SimpleTypeModel toDefinitelyNotNull(SimpleTypeModel type);

    boolean isNothingConstructor(TypeConstructorModel constructor);

    SimpleTypeModel lowerBound(FlexibleTypeModel type);

    /**
     * Index-based counterpart of argumentsCount, reading an argument straight from a TypeModel
     * without an argument list.
     */
    TypeArgumentModel getArgument(TypeModel type, int index);

    SimpleTypeModel upperBound(FlexibleTypeModel type);

    boolean isStubTypeForBuilderInference(SimpleTypeModel type);

    void registerSimpleType(SimpleTypeModel type);

    /**
     * Gives the bound for the index passed to getParameter on the same constructor.
     */
    int parametersCount(TypeConstructorModel constructor);

    boolean isError(TypeModel type);

    int argumentsCount(TypeModel type);

    boolean isOldCapturedType(CapturedTypeModel type);

    boolean isDynamic(TypeModel type);

    SimpleTypeModel upperBoundIfFlexible(TypeModel type);

    void collectCorrespondingSupertypes(SimpleTypeModel type, TypeConstructorModel constructor);

    /**
     * Builds a captured type from a capturable source; captureStatus, lowerType,
     * capturedTypeConstructor and isProjectionNotNull then read such a type.
     */
    CapturedTypeModel createCapturedType(CapturableTypeModel source);

    TypeArgumentListModel asArgumentList(SimpleTypeModel type);

    boolean isStarProjection(TypeArgumentModel argument);

    DefinitelyNotNullTypeModel asDefinitelyNotNullType(SimpleTypeModel type);

    int size(TypeArgumentListModel arguments);

    /**
     * Variance is read in two places: getArgumentVariance for a type argument and
     * getParameterVariance for a declared parameter.
     */
    VarianceModel getArgumentVariance(TypeArgumentModel argument);

    TypeModel makeNullable(TypeModel type);

    void validateType(TypeModel type);

    Collection possibleIntegerTypes(SimpleTypeModel type);

    TypeModel getType(TypeArgumentModel argument);

    boolean hasFlexibleNullability(TypeModel type);

    boolean isCommonFinalClassConstructor(TypeConstructorModel constructor);

    CapturedTypeConstructorModel capturedTypeConstructor(CapturedTypeModel type);

    TypeModel intersectTypes(ArrayList types);

    TypeArgumentModel asTypeArgument(TypeModel type);

    /**
     * Yields a type argument from a captured type constructor, while asTypeArgument does the same
     * from a plain TypeModel.
     */
    TypeArgumentModel projection(CapturedTypeConstructorModel constructor);
}
