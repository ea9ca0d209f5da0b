package unnamed;

/** Stand-in for kotlin-reflect's JavaRecordComponent as DeclarationScope finds it. */
public interface TypeAliasRef {
}
