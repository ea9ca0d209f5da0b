package unnamed;

/** Stand-in for kotlin-reflect's JavaAnnotation. */
public interface AnnotationRef {
}
