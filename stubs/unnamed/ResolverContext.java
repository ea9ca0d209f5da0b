package unnamed;

/** Stand-in for kotlin-reflect's KotlinBuiltIns: the set of built-in types a type belongs to. */
public class ResolverContext {
}
