package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import k.P.*;

/**
 * Registry of named profiles, each binding one instance per component type. The default profile is
 * kept apart from the map, so it is not listed in the names and cannot be applied or removed by
 * name.
 */
public final class ProfileRegistry {
    //This is where we store the settings:
    //The default values:
    private final Profile defaultProfile;

    //Maps the String names to Profile objects:
    Map profiles;
    //This is the set of names:
    Set profileNames;

    ProfileRegistry() {
        defaultProfile = new Profile("DEFAULT");
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();

        profiles = new HashMap();
        // A live read-only view of the map's keys, so it reflects later adds and removals without
        // being rebuilt, and callers cannot change the registry through it.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Creates a Map with the default instances of the support components.
     * @see #addProfile(String, Map)
     */
    public Map createDefaultInstances() {
        // Holds only the two components addProfile requires; passed straight to addProfile it
        // yields a profile whose other components are all null.
        Map result = new HashMap();
        // Each Class key is resolved by name on first use and cached in a static field of
        // LayoutModel. These must be the same Class objects addProfile looks up, or the bindings
        // would not be found.
        result.put(LayoutModel.classFR == null ? LayoutModel.classFR = LayoutModel.classForName("k.P.fR") : LayoutModel.classFR, new DefaultBendHandler());
        result.put(LayoutModel.classPW == null ? LayoutModel.classPW = LayoutModel.classForName("k.P.PW") : LayoutModel.classPW, new DefaultPathCalculator());
        return result;
    }

    /**
     * Adds a new profile to the registry.
     * The registry maps to each profile several component instances, like PathCalculator etc., this method needs a map where all the required instances are listed.
     * @param name the name of the profile, will be used as key in the Map profiles
     * @param bindings The bindings of the needed instances, keyed by their component type
     */
    public void addProfile(String name, Map bindings) {
        // A component type absent from bindings leaves its field null. An entry of the wrong type
        // fails its cast with ClassCastException before anything is registered.
        Profile profile = new Profile(name);

        profile.prComponent = (Pr) bindings.get(LayoutModel.classPr == null ? LayoutModel.classPr = LayoutModel.classForName("k.P.Pr") : LayoutModel.classPr);
        profile.paComponent = (Pa) bindings.get(LayoutModel.classPa == null ? LayoutModel.classPa = LayoutModel.classForName("k.P.Pa") : LayoutModel.classPa);
        profile.yComponent = (y) bindings.get(LayoutModel.classY == null ? LayoutModel.classY = LayoutModel.classForName("k.P.y") : LayoutModel.classY);
        profile.mfComponent = (mf) bindings.get(LayoutModel.classMf == null ? LayoutModel.classMf = LayoutModel.classForName("k.P.mf") : LayoutModel.classMf);
        profile.f_Component = (f_) bindings.get(LayoutModel.classF_ == null ? LayoutModel.classF_ = LayoutModel.classForName("k.P.f_") : LayoutModel.classF_);
        profile.pathCalculator = (PW) bindings.get(LayoutModel.classPW == null ? LayoutModel.classPW = LayoutModel.classForName("k.P.PW") : LayoutModel.classPW);
        profile.m3Component = (m3) bindings.get(LayoutModel.classM3 == null ? LayoutModel.classM3 = LayoutModel.classForName("k.P.m3") : LayoutModel.classM3);
        profile.h5Component = (h5) bindings.get(LayoutModel.classH5 == null ? LayoutModel.classH5 = LayoutModel.classForName("k.P.h5") : LayoutModel.classH5);
        profile.fmComponent = (fm) bindings.get(LayoutModel.classFm == null ? LayoutModel.classFm = LayoutModel.classForName("k.P.fm") : LayoutModel.classFm);
        profile.nsComponent = (NS) bindings.get(LayoutModel.classNS == null ? LayoutModel.classNS = LayoutModel.classForName("k.P.NS") : LayoutModel.classNS);
        profile.bendHandler = (fR) bindings.get(LayoutModel.classFR == null ? LayoutModel.classFR = LayoutModel.classForName("k.P.fR") : LayoutModel.classFR);
        profile.fiComponent = (fi) bindings.get(LayoutModel.classFi == null ? LayoutModel.classFi = LayoutModel.classForName("k.P.fi") : LayoutModel.classFi);
        profile.kuComponent = (ku) bindings.get(LayoutModel.classKu == null ? LayoutModel.classKu = LayoutModel.classForName("k.P.ku") : LayoutModel.classKu);
        profile.xeComponent = (xe) bindings.get(LayoutModel.classXe == null ? LayoutModel.classXe = LayoutModel.classForName("k.P.xe") : LayoutModel.classXe);
        profile.ncComponent = (NC) bindings.get(LayoutModel.classNC == null ? LayoutModel.classNC = LayoutModel.classForName("k.P.NC") : LayoutModel.classNC);
        profile.xcComponent = (xc) bindings.get(LayoutModel.classXc == null ? LayoutModel.classXc = LayoutModel.classForName("k.P.xc") : LayoutModel.classXc);

        // The checks run after all lookups but before the put, so a rejected profile never enters
        // the registry.
        if (profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        // A profile already registered under this name is replaced. Models that were given the old
        // instance are not updated here.
        profiles.put(name, profile);
    }


    /**
     * Gets an instance from the profile with the specified name.
     * Returns the specified component of the specified profile.
     * @param profileName The name of the profile where the component is requested.
     * @param componentType Type of the component that is requested.
     */
    public Object getComponent(String profileName, Class componentType) {
        // Null comes back for an unknown profile, an unknown component type and an unbound
        // component alike, so callers cannot tell these apart.
        Profile profile = (Profile) profiles.get(profileName);
        if (profile == null) {
            return null;
        }

        // Types are matched by identity with the cached Class objects, so a subclass or other
        // related type does not match.
        if (componentType == (LayoutModel.classPr == null ? LayoutModel.classPr = LayoutModel.classForName("k.P.Pr") : LayoutModel.classPr)) {
            return profile.prComponent;
        }
        else if (componentType == (LayoutModel.classPa == null ? LayoutModel.classPa = LayoutModel.classForName("k.P.Pa") : LayoutModel.classPa)) {
            return profile.paComponent;
        }
        else if (componentType == (LayoutModel.classY == null ? LayoutModel.classY = LayoutModel.classForName("k.P.y") : LayoutModel.classY)) {
            return profile.yComponent;
        }
        else if (componentType == (LayoutModel.classMf == null ? LayoutModel.classMf = LayoutModel.classForName("k.P.mf") : LayoutModel.classMf)) {
            return profile.mfComponent;
        }
        else if (componentType == (LayoutModel.classF_ == null ? LayoutModel.classF_ = LayoutModel.classForName("k.P.f_") : LayoutModel.classF_)) {
            return profile.f_Component;
        }
        else if (componentType == (LayoutModel.classPW == null ? LayoutModel.classPW = LayoutModel.classForName("k.P.PW") : LayoutModel.classPW)) {
            return profile.pathCalculator;
        }
        else if (componentType == (LayoutModel.classM3 == null ? LayoutModel.classM3 = LayoutModel.classForName("k.P.m3") : LayoutModel.classM3)) {
            return profile.m3Component;
        }
        else if (componentType == (LayoutModel.classH5 == null ? LayoutModel.classH5 = LayoutModel.classForName("k.P.h5") : LayoutModel.classH5)) {
            return profile.h5Component;
        }
        else if (componentType == (LayoutModel.classFm == null ? LayoutModel.classFm = LayoutModel.classForName("k.P.fm") : LayoutModel.classFm)) {
            return profile.fmComponent;
        }
        else if (componentType == (LayoutModel.classNS == null ? LayoutModel.classNS = LayoutModel.classForName("k.P.NS") : LayoutModel.classNS)) {
            return profile.nsComponent;
        }
        else if (componentType == (LayoutModel.classFR == null ? LayoutModel.classFR = LayoutModel.classForName("k.P.fR") : LayoutModel.classFR)) {
            return profile.bendHandler;
        }
        else if (componentType == (LayoutModel.classFi == null ? LayoutModel.classFi = LayoutModel.classForName("k.P.fi") : LayoutModel.classFi)) {
            return profile.fiComponent;
        }
        else if (componentType == (LayoutModel.classKu == null ? LayoutModel.classKu = LayoutModel.classForName("k.P.ku") : LayoutModel.classKu)) {
            return profile.kuComponent;
        }
        else if (componentType == (LayoutModel.classXe == null ? LayoutModel.classXe = LayoutModel.classForName("k.P.xe") : LayoutModel.classXe)) {
            return profile.xeComponent;
        }
        else if (componentType == (LayoutModel.classNC == null ? LayoutModel.classNC = LayoutModel.classForName("k.P.NC") : LayoutModel.classNC)) {
            return profile.ncComponent;
        }
        else if (componentType == (LayoutModel.classXc == null ? LayoutModel.classXc = LayoutModel.classForName("k.P.xc") : LayoutModel.classXc)) {
            return profile.xcComponent;
        }

        return null;
    }


    Profile getDefaultProfile() {
        return defaultProfile;
    }


    /**
     * Applies a specified profile to the specified model.
     * @param model The model where the profile is to be applied.
     * @param profileName The name of the profile to be applied.
     */
    public void applyProfile(LayoutModel model, String profileName) {
        // Unlike getComponent, an unknown name throws instead of returning null.
        Profile profile = (Profile) profiles.get(profileName);
        if (profile == null) {
            throw new IllegalArgumentException();
        }
        // Applying the profile the model already has is a no-op: no apply call and no refresh. The
        // check is by identity, so a re-registered profile of the same name counts as a change.
        if (LayoutModel.getProfile(model) != profile) {
            LayoutModel.setProfile(model, profile);
            // Runs only after the new profile is set, so the component sees it; the refresh comes
            // last.
            if (LayoutModel.getProfile(model).xeComponent != null) {
                LayoutModel.getProfile(model).xeComponent.apply(model);
            }
            model.refresh();
        }
    }


    /**
     * Returns an unmodifiable view of the names of all registered profiles.
     */
    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * Removes the specified profile.
     * @param profileName The name of the profile to be removed.
     */
    public void removeProfile(String profileName) {
        // An unknown name is ignored. Models still holding the removed profile keep it.
        profiles.remove(profileName);
    }
}
