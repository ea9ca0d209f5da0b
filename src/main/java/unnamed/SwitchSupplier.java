/*
 * Packs eight different computations into one ResultCallback: a byte kind chooses the branch, and
 * three untyped slots hold its inputs. Each branch casts the slots to the types it expects, so a
 * kind built with the wrong slot contents fails with ClassCastException when produce runs. The
 * branches decode a stream, find a generic supertype, wrap a stream, unlink a binder death
 * recipient once, or build a source object for a signature against a container. Results are
 * returned as Object.
 */
package unnamed;

import android.os.IBinder;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchSupplier implements ResultCallback {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 3: first is the once-only flag, second is the binder and third is the connection
     * that holds the death recipient.
     */
    public SwitchSupplier(AtomicBoolean first, ServiceHandle handle, IBinder second, ManagerConnection third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object produce() {
        Type type = null;
        switch (this.kind) {
            case 0:
                // Decodes the stream in the second slot, using the timeout read from the third
                // slot's configuration settings.
                return ((TextDecoder) first).decode((ByteArrayInputStream) second, ((NetConfiguration) third).config.settings.timeout);
            case 1:
                {
                    ClassRef classRef = (ClassRef) first;
                    Class target = (Class) second;
                    Hierarchy hierarchy = (Hierarchy) third;
                    Class javaClass = classRef.javaClass;
                    // A direct superclass match returns the generic superclass. Otherwise the
                    // target's position among the raw interfaces is used to index
                    // getGenericInterfaces, which lists the interfaces in the same declaration
                    // order.
                    if (Checks.equal(javaClass.getSuperclass(), target)) {
                        type = javaClass.getGenericSuperclass();
                    } else {
                        Class[] interfaces = javaClass.getInterfaces();
                        int index = Sets.indexOf(target, interfaces);
                        if (index >= 0) {
                            type = javaClass.getGenericInterfaces()[index];
                        } else {
                            // If no supertype matches, failure goes through CoroutineUtil.fail. If
                            // that call returns, type is still null and null is returned.
                            CoroutineUtil.fail("No superclass of ", classRef, " in Java reflection for ", hierarchy);
                        }
                    }
                    return type;
                }
            case 2:
                {
                    Chain chain = (Chain) first;
                    Scope scope = (Scope) second;
                    ManagerConnection connection = (ManagerConnection) third;
                    StreamSource source = ((Wrapper) chain.source.holder).value;
                    // The returned MappedStream reads from the value wrapped in the chain's source
                    // holder. Each element is handled by a Closure that holds the chain, scope and
                    // connection.
                    Closure closure = new Closure(chain, scope, connection);
                    return new MappedStream(source, closure);
                }
            case 3:
                // compareAndSet lets only one produce call see true and do the unlink. Later or
                // concurrent calls skip it, but they still return UnitValue.
                if (((AtomicBoolean) first).compareAndSet(true, false)) {
                    IBinder binder = (IBinder) second;
                    ManagerConnection connection = (ManagerConnection) third;
                    // Every Throwable here is swallowed, including the one raised for a missing
                    // managerDeathRecipient. A failed unlink still returns UnitValue, and the flag
                    // stays false.
                    try {
                        Object recipient = connection.managerDeathRecipient;
                        if (recipient == null) {
                            Checks.throwUninitialized("managerDeathRecipient");
                            throw null;
                        }
                        binder.unlinkToDeath((IBinder.DeathRecipient) recipient, 0);
                    } catch (Throwable ignored) {
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                {
                    String signature = (String) first;
                    Container container = (Container) second;
                    BindingBase binding = (NameBinding) third;
                    Object payload = binding.payload;
                    String bindingSignature = binding.signature;
                    // When the signature matches Container.pattern, capture group 1 is parsed as
                    // an int and the source is resolved by index. The binding's payload and
                    // signature are not used in that case.
                    MatcherMatchResult match = Container.pattern.match(signature);
                    CallableRef source;
                    if (match != null) {
                        source = container.resolveIndexed(signature, Integer.parseInt((String) match.groupValues().get(1)));
                    } else if (container instanceof RootContainer) {
                        ResolvedMember member = container.resolveMember(bindingSignature, signature);
                        source = new StateSource(container, signature, payload, member);
                    } else {
                        source = new ItemSource(container, bindingSignature, signature, payload);
                    }
                    return source;
                }
            case 5:
                {
                    String signature = (String) first;
                    Container container = (Container) second;
                    BindingBase binding = (RecycleFlag) third;
                    Object payload = binding.payload;
                    String bindingSignature = binding.signature;
                    // This branch follows the same three-way choice as kind 4, but builds
                    // FieldSource or ElementSource instead of StateSource or ItemSource.
                    MatcherMatchResult match = Container.pattern.match(signature);
                    CallableRef source;
                    if (match != null) {
                        source = container.resolveIndexed(signature, Integer.parseInt((String) match.groupValues().get(1)));
                    } else if (container instanceof RootContainer) {
                        ResolvedMember member = container.resolveMember(bindingSignature, signature);
                        source = new FieldSource(container, signature, payload, member);
                    } else {
                        source = new ElementSource(container, bindingSignature, signature, payload);
                    }
                    return source;
                }
            case 6:
                {
                    Container container = (Container) first;
                    BindingBase binding = (Property) second;
                    Object payload = binding.payload;
                    String bindingSignature = binding.signature;
                    // Unlike kinds 4 and 5, there is no pattern check. The third slot is used
                    // directly as the descriptor, and only the container type decides which source
                    // is built.
                    String methodDescriptor = (String) third;
                    CallableRef source;
                    if (container instanceof RootContainer) {
                        ResolvedMember member = container.resolveMember(bindingSignature, methodDescriptor);
                        source = new PropertySource(container, methodDescriptor, payload, member);
                    } else {
                        source = new PlainPropertySource(container, bindingSignature, methodDescriptor, payload);
                    }
                    return source;
                }
            default:
                {
                    Container container = (Container) first;
                    // This branch mirrors kind 6 for DefaultBinding and creates BoundDefaultSource
                    // or DefaultSource.
                    BindingBase binding = (DefaultBinding) second;
                    Object payload = binding.payload;
                    String bindingSignature = binding.signature;
                    String methodDescriptor = (String) third;
                    CallableRef source;
                    if (container instanceof RootContainer) {
                        ResolvedMember member = container.resolveMember(bindingSignature, methodDescriptor);
                        source = new BoundDefaultSource(container, methodDescriptor, payload, member);
                    } else {
                        source = new DefaultSource(container, bindingSignature, methodDescriptor, payload);
                    }
                    return source;
                }
        }
    }

    /**
     * Stores the three values in slots first, second and third in order. The kind must match the
     * types those slots hold.
     */
    public SwitchSupplier(Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = second;
        this.second = third;
        this.third = fourth;
    }
}
