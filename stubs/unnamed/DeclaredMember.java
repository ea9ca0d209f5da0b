package unnamed;

/** Stand-in for kotlin-reflect's a member that a class declares. */
public class DeclaredMember {
}
