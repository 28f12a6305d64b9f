package k.P.k;

/**
 * An implementation type that a theme configuration bundles.
 */
public class n {
}
