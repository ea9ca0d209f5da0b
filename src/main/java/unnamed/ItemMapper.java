/*
 * Turns an owner class descriptor into a derived value, chosen by kind. Kind 0 wraps each declared
 * member with the given lookup context. Kind 1 wraps each member-group element in an ElementView.
 * Any other kind resolves the descriptor and returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemMapper implements ValueTransformer {
   public final byte kind;
   public final OwnerClassDescriptor source;

   /**
    * The store, table and origin arguments are ignored; this constructor always selects kind 2,
    * the resolve branch.
    */
   public ItemMapper(OwnerClassDescriptor source, StoreHandle store, TableRef table, OriginInfo origin) {
      this.kind = 2;
      this.source = source;
   }

   @Override
   public final Object transform(Object input) {
      byte kind = this.kind;
      OwnerClassDescriptor source = this.source;
      switch (kind) {
         case 0: {
            LookupContext context = (LookupContext) input;
            Iterable members = source.declaredMembers();
            // The initial capacity comes from CollectionSizes.sizeOrDefault, with 10 as its second
            // argument.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(members, 10));
            for (DeclaredMember member : (Iterable<DeclaredMember>) members) {
               list.add(new ContextMember(context, member));
            }
            return list;
         }
         case 1: {
            Collection elements = source.memberGroup().elements();
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(elements, 10));
            for (ElementRef element : (Iterable<ElementRef>) elements) {
               // Every element view is created with 0 as its second argument.
               list.add(new ElementView(element, 0));
            }
            return list;
         }
         default: {
            DescriptorResolver.resolve(source);
            return null;
         }
      }
   }

   public ItemMapper(OwnerClassDescriptor source, byte kind) {
      this.kind = kind;
      this.source = source;
   }
}
