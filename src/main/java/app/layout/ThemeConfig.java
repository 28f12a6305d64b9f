/*
 * Holds one theme's instances under a fixed name; the name is set at construction, and every other
 * field is package-visible and filled in afterwards.
 */
package app.layout;

/**
 * A named bundle of one instance per implementation type; a field is null where the bundle has
 * none.
 */
final class ThemeConfig {

  final String name;

  PM pmImpl;
  _U uImpl;
  m0 m0Impl;
  _J jImpl;
  hF hFImpl;
  hc hcImpl;
  vs vsImpl;
  fL fLImpl;
  _Z zImpl;
  Pl plImpl;
  x6 x6Impl;
  k.P.k.n nImpl;
  uO uOImpl;
  T tImpl;
  fZ fZImpl;
  fp fpImpl;
  NE neImpl;

  ThemeConfig(String name) {
    this.name = name;
  }
}
