package unnamed;

/** Stand-in for Compose text's PlatformResolveInterceptor. */
public interface FontInterceptor {
}
