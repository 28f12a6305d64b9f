package app.layout;

/**
 * A model laid out with the components of a profile. A new model has the default profile.
 */
public class LayoutModel {

  /** The component types, each resolved by name on first use. */
  static Class classPr;
  static Class classPa;
  static Class classY;
  static Class classMf;
  static Class classF_;
  static Class classPW;
  static Class classM3;
  static Class classH5;
  static Class classFm;
  static Class classNS;
  static Class classFR;
  static Class classFi;
  static Class classKu;
  static Class classXe;
  static Class classNC;
  static Class classXc;

  private static final ProfileRegistry profileRegistry = new ProfileRegistry();

  private Profile profile = profileRegistry.getDefaultProfile();

  /** How often the model was refreshed. */
  int refreshes;

  public static ProfileRegistry getProfileRegistry() {
    return profileRegistry;
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static Profile getProfile(LayoutModel model) {
    return model.profile;
  }

  static void setProfile(LayoutModel model, Profile profile) {
    model.profile = profile;
  }

  void refresh() {
    refreshes++;
  }
}
