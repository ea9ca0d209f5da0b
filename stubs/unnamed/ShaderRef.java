package unnamed;

/** Stand-in for a shader handle that a ResolveContext resolves a target to. */
public interface ShaderRef {
}
