package unnamed;

/** Stand-in for kotlin-reflect's TypeConstructor: getSettings gives its declaration. */
public interface ConfigSource {
    Holder getSettings();
}
