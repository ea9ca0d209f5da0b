package unnamed;

/** Stand-in for kotlin-reflect's Modality that a descriptor copy gets. */
public class ChainSource {
}
