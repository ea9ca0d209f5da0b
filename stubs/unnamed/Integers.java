package unnamed;

/** Stand-in for the R8-merged library class that AbstractNode extends. */
public abstract class Integers {
}
