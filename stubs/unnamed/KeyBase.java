package unnamed;

/**
 * Stand-in for kotlin-metadata's KmAnnotationArgument, the base of annotation arguments (the
 * real one is a sealed Kotlin class that Java code cannot extend).
 */
public abstract class KeyBase {
}
