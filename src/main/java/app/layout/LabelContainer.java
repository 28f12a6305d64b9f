package app.layout;

/**
 * Something that holds a label.
 */
interface LabelContainer {
}
