package unnamed;

/** Stand-in for the handle of a Binding: active until its binding is disposed. */
public class Handle {
    public boolean active = true;
}
