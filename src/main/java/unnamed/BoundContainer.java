/*
 * An immutable chain node that is never a root. It holds a handle, layout, strategy, dispatcher
 * and container spec. Both child-creation overrides go through copyWith, which re-parents the node
 * under a new owner and declaration and keeps every held reference. The copy also takes over this
 * node's sharedState. The root, cancelable, sticky and detached queries always answer false.
 */
package unnamed;

public final class BoundContainer extends ChainNodeBase implements BoundSource {
   public final HandleRecord handle;
   public final ChangeContext layout;
   public final PathRef strategy;
   public final Defaults dispatcher;
   public final ContainerSpec spec;

   public BoundContainer(OwnerClassDescriptor owner, SourceDeclaration declaration, ChainNodeRef ref, boolean flag, int kind, HandleRecord handle, ChangeContext layout, PathRef strategy, Defaults dispatcher, ContainerSpec spec, ChainMeta meta) {
      // A null meta falls back to ChainMeta.DEFAULT, so the superclass never receives null here.
      super(owner, declaration, ref, flag, kind, meta == null ? ChainMeta.DEFAULT : meta);
      this.handle = handle;
      this.layout = layout;
      this.strategy = strategy;
      this.dispatcher = dispatcher;
      this.spec = spec;
   }

   @Override
   public final ChainNodeBase createChild(int kind, ChainNodeRef ref, ChainContext context, ChainSpec chainSpec, ChainConfig config, ChainMeta meta) {
      // The config argument is not used; the child is built only from context, spec, kind, ref and
      // meta.
      return this.copyWith(context, chainSpec, kind, ref, meta);
   }

   @Override
   public final Pagination getHandle() {
      // The HandleRecord field is returned as a Pagination, so HandleRecord must be assignable to
      // Pagination.
      return this.handle;
   }

   public final BoundContainer copyWith(ChainContext context, ChainSpec chainSpec, int kind, ChainNodeRef ref, ChainMeta meta) {
      // The context must be a OwnerClassDescriptor and chainSpec a SourceDeclaration, or the casts throw
      // ClassCastException.
      OwnerClassDescriptor owner = (OwnerClassDescriptor) context;
      SourceDeclaration declaration = (SourceDeclaration) chainSpec;
      Defaults dispatcher = this.dispatcher;
      ContainerSpec spec = this.spec;
      // Only owner, declaration, kind, ref and meta come from the caller; flag, handle, layout,
      // strategy, dispatcher and spec are carried over unchanged.
      BoundContainer copy = new BoundContainer(owner, declaration, ref, this.flag, kind, this.handle, this.layout, this.strategy, dispatcher, spec, meta);
      // The constructor does not set sharedState, so it is copied here to keep the copy in step
      // with this node.
      copy.sharedState = this.sharedState;
      return copy;
   }

   @Override
   public final boolean isRoot() {
      return false;
   }

   @Override
   public final ContainerSpec getSpec() {
      return this.spec;
   }

   @Override
   public final ChangeContext getLayout() {
      return this.layout;
   }

   @Override
   public final boolean isCancelable() {
      return false;
   }

   @Override
   public final boolean isSticky() {
      return false;
   }

   @Override
   public final boolean isDetached() {
      return false;
   }

   @Override
   public final ChainResult createLinked(int kind, ChainNodeRef ref, ChainContext context, ChainSpec chainSpec, ChainConfig config, ChainMeta meta) {
      // Same copy as createChild, returned through the ChainResult type.
      return this.copyWith(context, chainSpec, kind, ref, meta);
   }

   @Override
   public final PathRef getStrategy() {
      return this.strategy;
   }
}
