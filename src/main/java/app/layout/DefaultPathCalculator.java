package app.layout;

import k.P.PW;

/**
 * The path calculator of the default profile.
 */
class DefaultPathCalculator extends PW {
}
