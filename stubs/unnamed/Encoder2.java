package unnamed;

/** Stand-in for Compose runtime's Composer as BiFunctionAdapter hands it on; Compose is not run here. */
public interface Encoder2 {
}
