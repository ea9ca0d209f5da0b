package unnamed;

/** Stand-in for kotlin-reflect's StorageManager: the lock its lazy values compute under. */
public class StorageManagerRef {
    public final Object lock = new Object();
}
