package unnamed;

/** Stand-in for the library's status value of a state holder. */
public class StatusCode {
}
