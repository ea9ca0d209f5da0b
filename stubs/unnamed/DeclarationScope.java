package unnamed;

import java.util.Collection;
import java.util.Set;

/** Stand-in for kotlin-reflect's DeclaredMemberIndex: a Java class's members by name. */
public interface DeclarationScope {
    Collection getFunctions(ChainConfig name);

    Set getFunctionNames();

    ClassifierRef getClassifier(ChainConfig name);

    Set getClassNames();

    Set getVariableNames();

    TypeAliasRef getTypeAlias(ChainConfig name);
}
