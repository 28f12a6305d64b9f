package app.layout;

/**
 * An implementation type that a theme configuration bundles.
 */
class fZ {
}
