package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named {@link ThemeConfig} configurations.
 * Each configuration bundles one instance per supported implementation class.
 * A <em>default</em> configuration is always available.
 */
public final class ThemeRegistry {

  /**
   * Keys are configuration names, values the ThemeConfig bundles built by buildConfig.
   */
  Map m_configs = new HashMap();
  /**
   * Read-only live view of the map's keys, so later register and remove calls show through it,
   * while add or remove on the view itself throws UnsupportedOperationException.
   */
  Set m_configNames = Collections.unmodifiableSet(
          m_configs.keySet());
  /**
   * Held apart from m_configs, so it never appears in getConfigNames and getConfig cannot return
   * it; all of its implementation fields stay null.
   */
  private final ThemeConfig m_defaultConfig = new ThemeConfig(
          "DEFAULT");


  ThemeRegistry() {
    // to ensure that it can't be constructed from the outside
  }

  /**
   * Factory method to create a configuration template map.
   * @return a new, empty map
   * @see #registerConfig(String, Map)
   * @see #removeConfig(String)
   */
  public Map createMap() {
    // A fresh map on every call; callers fill it with implementation class keys mapped to
    // instances and pass it to registerConfig.
    return new HashMap();
  }

  /**
   * Registers a new configuration <code>configName</code> described by
   * the specified <code>configuration</code> map.
   *
   * @param configName the name of the configuration
   * @param configuration a map which associates an implementation class with
   * the instance to use for it
   * @see #getConfigNames()
   */
  public void registerConfig(String configName, Map configuration) {
    // build and register new config bundle
    ThemeConfig bundle = buildConfig(configName, configuration);
    // An existing name is replaced by a new bundle; nodes already given the old bundle keep it
    // until applyConfig is called again.
    m_configs.put(configName, bundle);
  }

  /**
   * Returns the instance that the named configuration holds for the given
   * implementation class.
   *
   * @param configName the name of a registered configuration
   * @param realizerClass implementation type to retrieve an instance for
   * @return the instance of the configuration, or <code>null</code> if there is
   * no configuration of that name or the class is not supported
   * @see ThemeConfig
   * @see #getConfigNames()
   */
  public Object getByType(String configName, Class realizerClass) {
    // An unknown name yields null here, whereas getConfig throws for it.
    ThemeConfig tc = (ThemeConfig) m_configs.get(configName);
    if (tc == null) {
      return null;
    }

    // Classes are matched by identity, so a subclass of a supported type falls through to null.
    if (realizerClass == PM.class) {
      return tc.pmImpl;
    } else if (realizerClass == _U.class) {
      return tc.uImpl;
    } else if (realizerClass == m0.class) {
      return tc.m0Impl;
    } else if (realizerClass == _J.class) {
      return tc.jImpl;
    } else if (realizerClass == hF.class) {
      return tc.hFImpl;
    } else if (realizerClass == hc.class) {
      return tc.hcImpl;
    } else if (realizerClass == vs.class) {
      return tc.vsImpl;
    } else if (realizerClass == fL.class) {
      return tc.fLImpl;
    } else if (realizerClass == _Z.class) {
      return tc.zImpl;
    } else if (realizerClass == Pl.class) {
      return tc.plImpl;
    } else if (realizerClass == x6.class) {
      return tc.x6Impl;
    } else if (realizerClass == k.P.k.n.class) {
      return tc.nImpl;
    } else if (realizerClass == uO.class) {
      return tc.uOImpl;
    } else if (realizerClass == T.class) {
      return tc.tImpl;
    } else if (realizerClass == fZ.class) {
      return tc.fZImpl;
    } else if (realizerClass == fp.class) {
      return tc.fpImpl;
    } else if (realizerClass == NE.class) {
      return tc.neImpl;
    }

    // The class is not one of the supported implementation types.
    return null;
  }

  /**
   * Returns the default configuration which is always available.
   */
  ThemeConfig getDefaultConfig() {
    return m_defaultConfig;
  }

  /**
   * Returns the specified configuration.
   *
   * @throws IllegalArgumentException if no configuration of that name exists
   */
  ThemeConfig getConfig(String configName) {
    ThemeConfig tc = ((ThemeConfig) m_configs.get(configName));
    if (tc == null) {
      throw new IllegalArgumentException(
              "Given configuration for GenericNodeRealizer does not exist:"
              + " \"" + configName + "\"");
    }
    return tc;
  }

  /**
   * Switches the layout node's current configuration to the one referred by
   * name <code>configurationName</code>.
   *
   * @param configurationName refers to <code>configurationName</code> value that
   * was used before to {@link #registerConfig(String, Map)}.
   * @throws IllegalArgumentException If the specified <code>configurationName</code>
   * does not exist
   */
  public void applyConfig(LayoutNode lNode, String configurationName) {
    final ThemeConfig tc = getConfig(configurationName);
    // Bundles are compared by reference: applying the same registered name twice does nothing, but
    // re-registering under that name builds a new bundle and triggers a relayout.
    if (lNode.themeConfig != tc) {
      lNode.themeConfig = tc;
      relayout(lNode);
    }
  }

  /**
   * Installs the node's current configuration on the node and notifies the
   * node of the change.
   */
  static void relayout(LayoutNode lNode) {
    // A null T instance is skipped, yet the node is still notified and invalidated.
    final T tImpl = lNode.themeConfig.tImpl;
    if (tImpl != null) {
      tImpl.install(lNode);
    }
    // Runs after install so the node sees the change with the new T instance already in place.
    lNode.configurationChanged();
    lNode.invalidate();
  }

  /**
   * Assigns a new configuration built from the given map to the node.
   */
  static void applyNewConfig(LayoutNode lNode, String configName, Map configuration) {
    // This bundle is not added to the registry, so its name is not listed by getConfigNames.
    lNode.themeConfig = buildConfig(configName, configuration);
    relayout(lNode);
  }


  /**
   * Creates a new ThemeConfig instance from the instances in the given map.
   */
  private static ThemeConfig buildConfig(String configName, Map configuration) {
    // Each lookup uses the class object as key; a missing key leaves the field null, and a value
    // of another type throws ClassCastException.
    ThemeConfig bundle = new ThemeConfig(configName);

    bundle.pmImpl = (PM) configuration.get(PM.class);

    bundle.uImpl = (_U) configuration.get(_U.class);

    bundle.m0Impl = (m0) configuration.get(m0.class);

    bundle.jImpl = (_J) configuration.get(_J.class);

    bundle.hFImpl = (hF) configuration.get(hF.class);

    bundle.hcImpl = (hc) configuration.get(hc.class);

    bundle.vsImpl = (vs) configuration.get(vs.class);

    bundle.fLImpl = (fL) configuration.get(fL.class);

    bundle.zImpl = (_Z) configuration.get(_Z.class);

    bundle.plImpl = (Pl) configuration.get(Pl.class);

    bundle.x6Impl = (x6) configuration.get(x6.class);

    bundle.nImpl = (k.P.k.n) configuration.get(k.P.k.n.class);

    bundle.uOImpl = (uO) configuration.get(uO.class);

    bundle.tImpl = (T) configuration.get(T.class);

    bundle.fZImpl = (fZ) configuration.get(fZ.class);

    bundle.fpImpl = (fp) configuration.get(fp.class);

    bundle.neImpl = (NE) configuration.get(NE.class);

    return bundle;
  }

  /**
   * Returns the set of registered configuration names.
   * @return a set of String objects
   * @see #registerConfig(String, Map)
   */
  public Set getConfigNames() {
    return m_configNames;
  }

  /**
   * Removes a configuration from this ThemeRegistry.
   * @param configName name identifying the configuration that has to be
   * deleted
   * @see #registerConfig(String, Map)
   */
  public void removeConfig(String configName) {
    // Nodes that already hold this bundle keep using it; a missing name is ignored.
    m_configs.remove(configName);
  }


}
