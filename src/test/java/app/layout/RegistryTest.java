/*
 * Tests the shared theme and profile registries, both reached through static accessors:
 * registering, looking up, applying and removing named entries, and rejecting bad input. Applying
 * the entry a target already has is expected to change nothing.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import k.P.PW;
import k.P.fR;
import k.P.xe;

class RegistryTest {

  @Test
  void themeRegistryInstallsEachConfigOnce() {
    ThemeRegistry reg = LayoutNode.getThemeRegistry();
    LayoutNode node = new LayoutNode();
    // A new node starts out with the registry's default config.
    assertSame(reg.getDefaultConfig(), node.themeConfig);
    T a = new T(), b = new T(), c = new T();
    Map ma = reg.createMap(), mb = reg.createMap(), mc = reg.createMap();
    // Each config bundles one T instance under T.class; the test reads each T's nodes list to see
    // where it was applied.
    ma.put(T.class, a);
    mb.put(T.class, b);
    mc.put(T.class, c);
    reg.registerConfig("i3-themeA", ma);
    reg.registerConfig("i3-themeB", mb);
    assertSame(b, reg.getByType("i3-themeB", T.class));
    assertTrue(reg.getConfigNames().containsAll(List.of("i3-themeA", "i3-themeB")));

    // themeA is applied twice and then themeB; the repeat is expected to do nothing, so each T
    // sees the node once and the node counts two changes and two invalidations.
    reg.applyConfig(node, "i3-themeA");
    reg.applyConfig(node, "i3-themeA");
    reg.applyConfig(node, "i3-themeB");
    assertEquals(List.of(node), a.nodes);
    assertEquals(List.of(node), b.nodes);
    assertEquals(2, node.configurationChanges);
    assertEquals(2, node.invalidations);

    // After removal, neither the name nor its T can be found.
    reg.removeConfig("i3-themeB");
    assertFalse(reg.getConfigNames().contains("i3-themeB"));
    assertNull(reg.getByType("i3-themeB", T.class));

    // applyNewConfig applies an unregistered bundle to the node directly: c sees the node and
    // invalidations reach 3, yet themeC never joins the names.
    ThemeRegistry.applyNewConfig(node, "i3-themeC", mc);
    assertEquals(List.of(node), c.nodes);
    assertEquals(3, node.invalidations);
    assertFalse(reg.getConfigNames().contains("i3-themeC"));
  }

  @Test
  void profileRegistryAppliesEachProfileOnce() {
    ProfileRegistry reg = LayoutModel.getProfileRegistry();
    LayoutModel model = new LayoutModel();
    assertSame(reg.getDefaultProfile(), LayoutModel.getProfile(model));
    Map p1 = reg.createDefaultInstances();
    // The default instances hold a DefaultBendHandler under fR and a DefaultPathCalculator under
    // PW; the xe added to profile 1 records each model it is applied to.
    assertTrue(p1.get(fR.class) instanceof DefaultBendHandler);
    assertTrue(p1.get(PW.class) instanceof DefaultPathCalculator);
    xe x = new xe();
    p1.put(xe.class, x);
    reg.addProfile("i3-prof1", p1);
    reg.addProfile("i3-prof2", reg.createDefaultInstances());
    assertSame(x, reg.getComponent("i3-prof1", xe.class));

    // Applying profile 1 twice refreshes once and reaches xe once; switching to profile 2
    // refreshes again and changes the model's profile name.
    reg.applyProfile(model, "i3-prof1");
    reg.applyProfile(model, "i3-prof1");
    assertEquals(List.of(model), x.models);
    assertEquals(1, model.refreshes);
    reg.applyProfile(model, "i3-prof2");
    assertEquals("i3-prof2", LayoutModel.getProfile(model).name);
    assertEquals(2, model.refreshes);
  }

  @Test
  void unknownNamesAndIncompleteProfilesAreRejected() {
    ProfileRegistry reg = LayoutModel.getProfileRegistry();
    Map noPath = reg.createDefaultInstances();
    noPath.remove(PW.class);
    Map noBend = reg.createDefaultInstances();
    noBend.remove(fR.class);
    // Dropping either the PW or the fR instance makes addProfile throw, and the rejected name is
    // not registered.
    assertThrows(IllegalArgumentException.class, () -> reg.addProfile("i3-noPath", noPath));
    assertThrows(IllegalArgumentException.class, () -> reg.addProfile("i3-noBend", noBend));
    assertFalse(reg.getProfileNames().contains("i3-noPath"));
    assertFalse(reg.getProfileNames().contains("i3-noBend"));
    // An unknown name throws IllegalArgumentException for a profile and for a theme alike.
    assertThrows(IllegalArgumentException.class,
        () -> reg.applyProfile(new LayoutModel(), "i3-missing"));
    assertThrows(IllegalArgumentException.class,
        () -> LayoutNode.getThemeRegistry().applyConfig(new LayoutNode(), "i3-missing"));
  }
}
