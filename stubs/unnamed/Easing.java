package unnamed;

/** Stand-in for Compose animation's Easing: maps the fraction of the time gone to the fraction of the way gone. */
public interface Easing {
    float transform(float fraction);
}
