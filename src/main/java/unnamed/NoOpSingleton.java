/*
 * A single shared CollectionsUtil subclass instance, reached through INSTANCE.
 */
package unnamed;

public final class NoOpSingleton extends CollectionsUtil {

    public static final NoOpSingleton INSTANCE = new NoOpSingleton();

    public NoOpSingleton() {
        super();
    }
}
