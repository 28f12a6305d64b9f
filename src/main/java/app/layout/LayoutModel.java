/*
 * All models share one static ProfileRegistry. Each instance takes that registry's default profile
 * when it is constructed.
 */
package app.layout;

/**
 * A model laid out with the components of a profile. A new model has the default profile.
 */
public class LayoutModel {

  private static final ProfileRegistry profileRegistry = new ProfileRegistry();

  /**
   * The default is read at construction, so models created later get a changed default while
   * existing ones keep the profile they got.
   */
  private Profile profile = profileRegistry.getDefaultProfile();

  /** How often the model was refreshed. */
  int refreshes;

  public static ProfileRegistry getProfileRegistry() {
    return profileRegistry;
  }

  static Profile getProfile(LayoutModel model) {
    return model.profile;
  }

  static void setProfile(LayoutModel model, Profile profile) {
    model.profile = profile;
  }

  void refresh() {
    // Only counts the call; nothing else reacts here.
    refreshes++;
  }
}
