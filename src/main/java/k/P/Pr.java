package k.P;

/**
 * A component type of a layout profile.
 */
public class Pr {
}
