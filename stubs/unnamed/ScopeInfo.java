package unnamed;

/** Stand-in for kotlin-reflect's KotlinType as a receiver's type. */
public class ScopeInfo {
}
