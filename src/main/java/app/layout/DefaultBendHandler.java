package app.layout;

import k.P.fR;

/**
 * The bend handler of the default profile.
 */
class DefaultBendHandler extends fR {
}
