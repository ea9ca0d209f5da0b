/*
 * Builds the shared core of a reflective callable that is identified by a container, a signature
 * string and an optional bound receiver. The member list, parameter list, caller and default
 * caller are each computed lazily on first access and reused after that. The numbered
 * callOne..callSix methods and produce all pass their arguments straight to call.
 * createConstructorCaller and createMethodCaller pick a caller variant depending on whether a
 * receiver is bound. equals, hashCode and getArity read the identity fields and the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.jvm.internal.calls.Caller;

public abstract class ReflectiveCallable extends CallableBase implements Callable, Reflective, Member {
    /**
     * Together with getName(), the fields container, signature and rawBoundReceiver decide
     * equality, and hashCode uses all of them except the receiver.
     */
    public final Container container;
    public final String signature;
    public final Object rawBoundReceiver;
    public final LazyValue declaredMembersLazy;
    public final LazyValue parametersLazy;
    public final LazyValue callerLazy;
    public final LazyValue defaultCallerLazy;

    public ReflectiveCallable(Container container, String signature, Object rawBoundReceiver) {
        this.container = container;
        this.signature = signature;
        this.rawBoundReceiver = rawBoundReceiver;
        // Each LazyInitializer gets a byte tag that selects what it computes: 0 for declared
        // members, 1 for parameters, 2 for the caller and 3 for the default caller, all with the
        // same LazyMode.
        LazyInitializer membersInitializer = new LazyInitializer(this, (byte) 0);
        LazyMode mode = LazyMode.PUBLICATION;
        this.declaredMembersLazy = ReflectUtils.lazy(mode, membersInitializer);
        this.parametersLazy = ReflectUtils.lazy(mode, new LazyInitializer(this, (byte) 1));
        this.callerLazy = ReflectUtils.lazy(mode, new LazyInitializer(this, (byte) 2));
        this.defaultCallerLazy = ReflectUtils.lazy(mode, new LazyInitializer(this, (byte) 3));
    }

    /**
     * Each fixed-arity entry point passes its arguments to call in the same order, so the behavior
     * depends only on call.
     */
    @Override
    public final Object callSix(Object arg0, Integer arg1, Object arg2, Integer arg3, Object arg4, Serializable arg5) {
        return this.call(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public final Object callOne(Object arg) {
        return this.call(arg);
    }

    @Override
    public final Container getContainer() {
        return this.container;
    }

    @Override
    public final Object callFour(Object arg0, Object arg1, Object arg2, Object arg3) {
        return this.call(arg0, arg1, arg2, arg3);
    }

    /**
     * Returns a constructor caller whose byte tag is 0 or 1, and whose kind, bound or plain,
     * follows Utils.isBound. Tag 0 is used only for a non-default caller on a FunctionCallable
     * whose mapped visibility is not PRIVATE and which has a parameter of a value class. Every
     * other case falls through to tag 1.
     */
    public final ConstructorCaller createConstructorCaller(Constructor constructor, boolean isDefault) {
        if (!isDefault && this instanceof FunctionCallable) {
            FunctionCallable function = (FunctionCallable) this;
            FunctionInfo descriptor = function.descriptor;
            // Private functions skip the parameter scan entirely and go straight to the tag 1
            // callers below.
            if (VisibilityMapper.map(DescriptorProperties.visibility.read(DescriptorProperties.PROPERTIES[17], descriptor)) != VisibilityKind.PRIVATE) {
                List parameters = function.getParameters();
                if (parameters == null || !parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    while (iterator.hasNext()) {
                        ClassInfo classInfo = ReflectUtils.rawClassOf(((ParamInfo) iterator.next()).type());
                        // Only the first qualifying parameter matters: a value class other than
                        // the class looked up for Outcome ends the loop with a tag 0 caller. An
                        // empty parameter list means the loop never runs.
                        if (classInfo.isValueClass() && !classInfo.equals(ClassLookup.INSTANCE.classFor(Outcome.class))) {
                            if (Utils.isBound(this)) {
                                return new BoundConstructorCaller(constructor, Utils.boundReceiver(this), (byte) 0);
                            }
                            return new PlainConstructorCaller(constructor, (byte) 0);
                        }
                    }
                }
            }
        }
        // This is the fallback for default callers, non-function callables, private functions and
        // functions with no qualifying parameter.
        if (Utils.isBound(this)) {
            return new BoundConstructorCaller(constructor, Utils.boundReceiver(this), (byte) 1);
        }
        return new PlainConstructorCaller(constructor, (byte) 1);
    }

    /**
     * A bound callable gets a BoundMethodCaller that carries the receiver, but only when its
     * container is a RootContainer. An unbound callable gets a PlainMethodCaller.
     */
    public final MethodCaller createMethodCaller(Method method, boolean isStatic) {
        if (Utils.isBound(this)) {
            if (this.container instanceof RootContainer) {
                Object receiver = Utils.boundReceiver(this);
                return new BoundMethodCaller(method, isStatic, receiver);
            }
            // Any other container with a bound receiver is reported through Errors.unsupported.
            // The null return below is reached only if that call returns.
            Errors.unsupported(this, "Only top-level functions are supported for now: ");
            return null;
        }
        return new PlainMethodCaller(method, false, 6, (byte) 2);
    }

    public List getTypeParameters() {
        return NoItems.INSTANCE;
    }

    public SourceInfo getSource() {
        return null;
    }

    public ReturnType getReturnType() {
        Container container = this.container;
        // The container must be a ClassInfo; any other container throws ClassCastException.
        return ((ClassData) ((ClassInfo) container).data.getValue()).resolveType();
    }

    @Override
    public final List getDeclaredMembers() {
        return (List) this.declaredMembersLazy.getValue();
    }

    @Override
    public final List getParameters() {
        return (List) this.parametersLazy.getValue();
    }

    /**
     * Accepts either a Member or a ReferenceWrapper whose computeReflected result is a Member.
     * Anything else, including null, is unequal. The two are equal only if the container, name,
     * signature and bound receiver all match under Checks.equal.
     */
    @Override
    public final boolean equals(Object other) {
        ReflectionFactory factory = ReflectionSupport.FACTORY;
        Member member;
        if (other instanceof Member) {
            member = (Member) other;
        } else if (other instanceof ReferenceWrapper) {
            Reflected reflected = ((ReferenceWrapper) other).computeReflected();
            if (reflected instanceof Member) {
                member = (Member) reflected;
            } else {
                member = null;
            }
        } else {
            member = null;
        }
        return member != null && Checks.equal(this.container, member.getContainer()) && Checks.equal(this.getName(), member.getName()) && Checks.equal(this.signature, member.getSignature()) && Checks.equal(this.rawBoundReceiver, member.getBoundReceiver());
    }

    @Override
    public final String getSignature() {
        return this.signature;
    }

    @Override
    public final Object produce() {
        return this.call();
    }

    /**
     * Folds the container, name and signature with factor 31. For example, hashes of 1, 2 and 3
     * give 31, then (2 + 31) * 31 = 1023, then 1023 + 3 = 1026. The receiver is left out, so
     * callables that differ only by receiver share a hash, which still agrees with equals.
     */
    @Override
    public final int hashCode() {
        int containerHash = this.container.hashCode() * 31;
        int nameHash = (this.getName().hashCode() + containerHash) * 31;
        return this.signature.hashCode() + nameHash;
    }

    @Override
    public final Caller getCaller() {
        return (Caller) this.callerLazy.getValue();
    }

    /**
     * The arity is the number of parameter types the caller reports, so the first call forces the
     * caller lazy value to be built.
     */
    @Override
    public final int getArity() {
        Caller caller = this.getCaller();
        return caller.getParameterTypes().size();
    }

    @Override
    public final GenericDeclaration findDeclaration() throws IOException {
        return Utils.findMember(this.container, this.signature);
    }

    @Override
    public final String toString() {
        return Renderer.render(this);
    }

    @Override
    public final Object getBoundReceiver() {
        return this.rawBoundReceiver;
    }

    @Override
    public final Caller getDefaultCaller() {
        return (Caller) this.defaultCallerLazy.getValue();
    }

    @Override
    public final Object callThree(Object arg0, Object arg1, Object arg2) {
        return this.call(arg0, arg1, arg2);
    }

    @Override
    public final Object callTwo(Object arg0, Object arg1) {
        return this.call(arg0, arg1);
    }

    public abstract DescriptorInfo getDescriptor();

    public abstract List getValueParameters();
}
