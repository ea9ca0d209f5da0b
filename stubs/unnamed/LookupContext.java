package unnamed;

/** Stand-in for kotlin-reflect's the context that members are looked up in. */
public class LookupContext {
}
