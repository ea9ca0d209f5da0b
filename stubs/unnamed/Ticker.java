package unnamed;

/** Stand-in for a one-method callback interface whose tick() a caller runs. */
public interface Ticker {
    void tick();
}
