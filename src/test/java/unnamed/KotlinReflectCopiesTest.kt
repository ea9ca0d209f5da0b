package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.metadata.internal.metadata.ProtoBuf
import kotlin.metadata.internal.metadata.deserialization.Flags
import kotlin.reflect.KVisibility
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A top-level function, called through a bound callable. */
fun scaledLength(factor: Int, length: Int) = factor * length

/** The kotlin-reflect copies: types, descriptors, scopes, callables and reflected Java types. */
class KotlinReflectCopiesTest {
    class Point(val x: Int, val y: Int)

    @JvmInline
    value class Meters(val value: Int)

    class Track(val length: Meters?)

    abstract class Samples<T> {
        abstract fun pick(map: Map<String, IntArray>, any: List<*>, own: MutableList<T>)
    }

    private fun name(text: String) = ChainConfig(Name.identifier(text))

    private fun parameter(text: String) = Value(name(text), Descriptor(ResolverContext()))

    @Test
    fun capturedTypesEqualTheirOriginAndComputeSupertypesOnce() {
        val t = parameter("T")
        val projection = Resolved(t)
        var runs = 0
        val supertypes = SupertypesInitializer { runs++; listOf("Any") }
        val origin = CapturedType(projection, supertypes, t, 0)
        val copy = CapturedType(projection, null, origin, t)
        assertEquals(origin, copy)
        assertEquals(copy, CapturedType(projection, null, origin, t))
        assertEquals(origin.hashCode(), copy.hashCode())
        assertNotEquals(origin, CapturedType(projection, supertypes, t, 0))
        assertEquals(listOf("Any"), origin.computeSupertypes())
        origin.computeSupertypes()
        assertEquals(1, runs)
        assertTrue(CapturedType(projection, supertypes, t, 2).computeSupertypes().isEmpty())
        assertSame(t.upperBound.builtIns, origin.memberScope)
        assertFalse(origin.isDenotable)
        assertNull(origin.declarationDescriptor)
        assertEquals("CapturedType(*)", origin.toString())
    }

    @Test
    fun substitutionsStarProjectListedParametersOrLookUpTheirMap() {
        val t = parameter("T")
        val u = parameter("U")
        val stars = ContainerNode(arrayListOf(t.typeConstructor), 0)
        assertSame(t.upperBound, stars.resolve(t.typeConstructor).descriptor)
        assertNull(stars.resolve(u.typeConstructor))
        assertFalse(stars.isDefault)
        assertFalse(stars.isEmpty2)
        val byMap = ContainerNode(mapOf(t.typeConstructor to Resolved(u)), 1)
        assertSame(u.upperBound, byMap.resolve(t.typeConstructor).descriptor)
        assertNull(byMap.resolve(u.typeConstructor))
        assertFalse(byMap.isEmpty2)
        assertTrue(ContainerNode(emptyMap<Any, Any>(), 1).isEmpty2)
    }

    @Test
    fun cloneableIsMadeOnceAndOnlyForTheKotlinPackage() {
        val factory = ClassDescriptorFactory(StorageManagerRef(), ModuleRef(name("app")))
        val kotlinPackage = BuiltinNames.KOTLIN_PACKAGE
        val cloneable = factory.getClassDescriptor(ClassDescriptorFactory.cloneableKey) as SimpleClassDescriptor
        assertEquals("Cloneable", cloneable.name.toString())
        assertEquals(kotlinPackage, (cloneable.containingDeclaration as ModuleRef.Fragment).fqName)
        assertSame(cloneable, factory.getFunctions(kotlinPackage).single())
        val collections = QualifiedName(FqName("kotlin.collections"))
        assertTrue(factory.getFunctions(collections).isEmpty())
        assertNull(factory.getClassDescriptor(ClassIdentifier(kotlinPackage, name("Any"))))
        assertTrue(factory.hasClass(kotlinPackage, name("Cloneable")))
        assertFalse(factory.hasClass(collections, name("Cloneable")))
        assertFalse(factory.hasClass(kotlinPackage, name("Any")))

        val owner = OwnerClassDescriptor()
        owner.members.add(DeclaredMember())
        owner.group.items.add(ElementRef())
        val context = LookupContext()
        val members = ItemMapper(owner, 0).transform(context) as List<*>
        assertSame(owner.members.single(), (members.single() as ContextMember).member)
        assertSame(context, (members.single() as ContextMember).context)
        assertSame(owner.group.items.single(), ((ItemMapper(owner, 1).transform(null) as List<*>).single() as ElementView).element)
        assertNull(ItemMapper(owner, StoreHandle(), TableRef(), OriginInfo()).transform(null))
    }

    @Test
    fun descriptorCopiesKeepTheirOriginalAndWhatTheyCarry() {
        val alias = SelectorScope()
        val annotations = ChainNodeRef()
        val node = SelectorNode(NodeOwner(), alias, SelectorAst(), null, annotations, 1, ChainMeta.DEFAULT)
        assertSame(node, node.copy)
        val copy = node.createInstance(1, annotations, alias, null, null, ChainMeta.DEFAULT) as SelectorNode
        assertSame(node, copy.copy)
        assertSame(node.selector, copy.selector)
        assertThrows(NullPointerException::class.java) { node.createInstance(0, annotations, alias, null, null, ChainMeta.DEFAULT) }
        val modality = ChainSource()
        assertSame(modality, (node.createChild(alias, modality, ChainOptions()) as SelectorNode).modality)

        val generic = ChainRoot(mapOf(ChainRoot() to ChainRoot()))
        val substituted = ChainRoot(mapOf(ChainRoot() to ChainRoot()))
        node.root = generic
        assertSame(node, node.withSelectorFor(SelectorMapping.EMPTY))
        val mapped = node.withSelectorFor(SelectorMapping(mapOf(generic to substituted)))!!
        assertSame(substituted, mapped.root)
        assertSame(node, mapped.copy)
        assertNotSame(node.selector, mapped.selector)
        assertSame(node.selector.base, mapped.selector.base)

        val owner = OwnerClassDescriptor()
        val handle = HandleRecord()
        val constructor = BoundContainer(owner, null, annotations, true, 1, handle, ChangeContext(), null, Defaults.DEFAULT, ContainerSpec(), null)
        assertSame(ChainMeta.DEFAULT, constructor.source)
        constructor.sharedState = true
        val copied = constructor.createChild(1, annotations, owner, constructor, null, null) as BoundContainer
        assertSame(handle, copied.handle)
        assertTrue(copied.sharedState)
        assertTrue(copied.flag)
        assertSame(constructor, copied.copy)
        assertThrows(ClassCastException::class.java) { constructor.createLinked(1, annotations, alias, constructor, null, null) }

        val error = EmptyChainNode(alias, null, annotations, Name.identifier("f"), 1, ChainMeta.DEFAULT)
        assertSame(error, error.withScope(alias, modality, null))
        assertSame(error, error.createInstance(1, annotations, alias, null, name("g"), ChainMeta.DEFAULT))
        assertNull(error.extract(ChainInput()))
        assertTrue(error.isEmpty)
        assertThrows(NullPointerException::class.java) { error.resolve(0, annotations, alias, null, null, null) }
    }

    @Test
    fun scopesFindMembersByNameAndTheEmptyOneFindsNothing() {
        val values = name("values")
        assertTrue(EmptyScope.INSTANCE.getFunctions(values).isEmpty())
        assertTrue(EmptyScope.INSTANCE.functionNames.isEmpty())
        assertNull(EmptyScope.INSTANCE.getClassifier(values))
        assertNull(EmptyScope.INSTANCE.getTypeAlias(values))
        assertThrows(NullPointerException::class.java) { EmptyScope.INSTANCE.getTypeAlias(null) }

        val supertypes = TrackingContext.Scope()
        supertypes.functions[values] = listOf("function")
        supertypes.variables[values] = listOf("variable")
        val entry = TrackingContext(supertypes)
        assertEquals(listOf("function"), ScopedResultFunction(entry, 0).transform(values))
        assertEquals(listOf("variable"), ScopedResultFunction(entry, 1).transform(values))
        assertThrows(IllegalArgumentException::class.java) { ScopedResultFunction(entry, 1).transform(null) }

        val receiver = ScopeHandle()
        val type = ScopeInfo()
        val retyped = ScopedWrapper(ScopeInfo(), receiver).copyWith(type) as ScopedWrapper
        assertSame(receiver, retyped.scope)
        assertSame(type, retyped.scopeInfo)
    }

    @Test
    fun callablesCallTheirMemberAndCompareByContainerNameAndSignature() {
        fun constructor(visibility: ProtoBuf.Visibility) = FunctionInfo(FlaggedRecord("<init>", Flags.VISIBILITY.toFlags(visibility)))
        val points = ClassInfo(Point::class.java)
        val unbound = CallableReference.NO_RECEIVER
        val create = FunctionCallable(points, "<init>(II)V", unbound, constructor(ProtoBuf.Visibility.PUBLIC))
        assertEquals(2, (create.callTwo(1, 2) as Point).y)
        assertEquals(2, create.arity)
        assertEquals(listOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), create.parameters.map { (it as ParamInfo).type.jClass })
        assertEquals(Point::class.java, create.returnType.jClass)
        val samePrivate = FunctionCallable(points, "<init>(II)V", unbound, constructor(ProtoBuf.Visibility.PRIVATE))
        assertEquals(create, samePrivate)
        assertEquals(create.hashCode(), samePrivate.hashCode())
        assertNotEquals(create, FunctionCallable(points, "<init>(I)V", unbound, constructor(ProtoBuf.Visibility.PUBLIC)))
        assertEquals("fun <init> <init>(II)V", create.toString())

        val tracks = ClassInfo(Track::class.java)
        val signature = "<init>(L" + Meters::class.java.name.replace('.', '/') + ";)V"
        val valueClassCaller = FunctionCallable(tracks, signature, unbound, constructor(ProtoBuf.Visibility.PUBLIC)).caller
        assertEquals(0, (valueClassCaller as PlainConstructorCaller).kind.toInt())
        val privateCaller = FunctionCallable(tracks, signature, unbound, constructor(ProtoBuf.Visibility.PRIVATE)).caller
        assertEquals(1, (privateCaller as PlainConstructorCaller).kind.toInt())

        val getX = FunctionInfo(FlaggedRecord("getX", 0))
        assertEquals(4, FunctionCallable(points, "getX()I", unbound, getX).callOne(Point(4, 0)))
        assertThrows(UnsupportedOperationException::class.java) { FunctionCallable(points, "getX()I", Point(4, 0), getX).caller }
        val topLevel = RootContainer(Class.forName("unnamed.KotlinReflectCopiesTestKt"))
        val scaled = FunctionCallable(topLevel, "scaledLength(II)I", 3, FunctionInfo(FlaggedRecord("scaledLength", 0)))
        assertEquals(12, scaled.callOne(4))
    }

    @Test
    fun settersAreNamedAfterAndComparedByTheirProperty() {
        fun setter(property: DescriptorInfo) = object : PropertySetterDescriptor() {
            override fun getDescriptor() = property
        }
        val size = DescriptorInfo(FlaggedRecord("size", 0))
        size.annotations.add("Deprecated")
        size.accessorAnnotations.add("Volatile")
        val setter = setter(size)
        assertEquals("<set-size>", setter.name)
        assertEquals(listOf("Deprecated", "Volatile"), setter.annotations)
        assertEquals(listOf("Volatile"), setter.extraAnnotations)
        assertEquals(setter(size), setter)
        assertEquals(size.hashCode(), setter.hashCode())
        assertNotEquals(setter(DescriptorInfo(FlaggedRecord("size", 0))), setter)
        assertEquals(Unit::class.java, setter.type.jClass)
        assertEquals(KVisibility.PUBLIC, setter.visibility.visibility)
        assertEquals("setter of size", setter.toString())

        val options = RendererOptions()
        val property = ObservableProperty(1, options)
        val verbose = PropertyRefImpl(RendererOptions::class.java, "verbose", "getVerbose()Z", 0)
        property.setValue(verbose, 2)
        options.locked = true
        assertThrows(IllegalStateException::class.java) { property.setValue(verbose, 3) }
        assertEquals(2, property.value)
    }

    @Test
    fun reflectedTypesWrapTheirArgumentsByKind() {
        val (map, any, own) = Samples::class.java.declaredMethods.single { it.name == "pick" }.genericParameterTypes
        val mapType = ReflectTypeWrapper(map)
        assertEquals(Map::class.java, (mapType.classifier as ClassClassifier).klass)
        val arguments = mapType.arguments
        assertEquals(String::class.java, (arguments[0] as ReflectTypeWrapper).javaType)
        assertTrue(arguments[1] is ArrayTypeWrapper)
        assertTrue(ReflectTypeWrapper(any).arguments.single() is WildcardTypeWrapper)
        assertTrue((ReflectTypeWrapper(own).arguments.single() as ReflectTypeWrapper).classifier is TypeVariableClassifier)
        assertTrue(ReflectTypeWrapper(Map::class.java).isGeneric)
        assertFalse(mapType.isGeneric)
        assertFalse(ReflectTypeWrapper(String::class.java).isGeneric)
        assertTrue(mapType.annotations.isEmpty())
        assertNull(mapType.mapSubstitution(FqName("kotlin.Deprecated")))
        val wildcard = (any as java.lang.reflect.ParameterizedType).actualTypeArguments[0]
        assertThrows(IllegalStateException::class.java) { ReflectTypeWrapper(wildcard) }
    }

    @Test
    fun typedListsFindOnlyTypedElements() {
        val list = TypedArrayList(2)
        val element = DelegatingElement(ModuleRef(name("app")))
        list.add(element)
        assertTrue(list.contains(element))
        assertEquals(0, list.indexOf(element))
        assertFalse(list.contains("app"))
        assertEquals(-1, list.lastIndexOf(null))
        assertFalse(list.remove("app"))
        assertTrue(list.remove(element))
    }

    @Test
    fun stateHoldersReadTheirCurrentStateAndData() {
        val status = StatusCode()
        val holder = object : AbstractStateHolder() {
            override fun currentState() = ActivityState(true, false)
            override fun getHolder() = StateData(status, "current")
        }
        assertTrue(holder.isActive)
        assertFalse(holder.isReady)
        assertFalse(holder.isPending || holder.isClosed || holder.isDetached)
        assertSame(status, holder.status)
        assertEquals("current", holder.current)
        assertNull(holder.owner)
    }
}
