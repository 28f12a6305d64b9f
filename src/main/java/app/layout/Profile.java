/*
 * Package-private holder in which only the name is final; every component field starts null until
 * it is assigned.
 */
package app.layout;

import k.P.*;

/**
 * A named profile of one instance per component type; a field is null where the profile has none.
 */
final class Profile {

  final String name;

  Pr prComponent;
  Pa paComponent;
  y yComponent;
  mf mfComponent;
  f_ f_Component;
  PW pathCalculator;
  m3 m3Component;
  h5 h5Component;
  fm fmComponent;
  NS nsComponent;
  fR bendHandler;
  fi fiComponent;
  ku kuComponent;
  xe xeComponent;
  NC ncComponent;
  xc xcComponent;

  Profile(String name) {
    this.name = name;
  }
}
