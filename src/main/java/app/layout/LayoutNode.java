/*
 * All nodes share one static ThemeRegistry. Each node starts with the registry's default
 * configuration, and two counters record calls to configurationChanged and invalidate.
 */
package app.layout;

/**
 * A node whose look comes from a theme configuration. A new node has the default configuration.
 */
public class LayoutNode {

  private static final ThemeRegistry themeRegistry = new ThemeRegistry();

  ThemeConfig themeConfig = themeRegistry.getDefaultConfig();

  /** How often the configuration changed, and how often the node was invalidated. */
  int configurationChanges;
  int invalidations;

  public static ThemeRegistry getThemeRegistry() {
    return themeRegistry;
  }

  void configurationChanged() {
    // Only counts the call; nothing else reacts here.
    configurationChanges++;
  }

  void invalidate() {
    invalidations++;
  }
}
