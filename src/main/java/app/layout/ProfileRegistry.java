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
        // These must be the same Class objects addProfile looks up, or the bindings would not be
        // found.
        result.put(fR.class, new DefaultBendHandler());
        result.put(PW.class, new DefaultPathCalculator());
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

        profile.prComponent = (Pr) bindings.get(Pr.class);
        profile.paComponent = (Pa) bindings.get(Pa.class);
        profile.yComponent = (y) bindings.get(y.class);
        profile.mfComponent = (mf) bindings.get(mf.class);
        profile.f_Component = (f_) bindings.get(f_.class);
        profile.pathCalculator = (PW) bindings.get(PW.class);
        profile.m3Component = (m3) bindings.get(m3.class);
        profile.h5Component = (h5) bindings.get(h5.class);
        profile.fmComponent = (fm) bindings.get(fm.class);
        profile.nsComponent = (NS) bindings.get(NS.class);
        profile.bendHandler = (fR) bindings.get(fR.class);
        profile.fiComponent = (fi) bindings.get(fi.class);
        profile.kuComponent = (ku) bindings.get(ku.class);
        profile.xeComponent = (xe) bindings.get(xe.class);
        profile.ncComponent = (NC) bindings.get(NC.class);
        profile.xcComponent = (xc) bindings.get(xc.class);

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

        // Types are matched by identity, so a subclass or other related type does not match.
        if (componentType == Pr.class) {
            return profile.prComponent;
        }
        else if (componentType == Pa.class) {
            return profile.paComponent;
        }
        else if (componentType == y.class) {
            return profile.yComponent;
        }
        else if (componentType == mf.class) {
            return profile.mfComponent;
        }
        else if (componentType == f_.class) {
            return profile.f_Component;
        }
        else if (componentType == PW.class) {
            return profile.pathCalculator;
        }
        else if (componentType == m3.class) {
            return profile.m3Component;
        }
        else if (componentType == h5.class) {
            return profile.h5Component;
        }
        else if (componentType == fm.class) {
            return profile.fmComponent;
        }
        else if (componentType == NS.class) {
            return profile.nsComponent;
        }
        else if (componentType == fR.class) {
            return profile.bendHandler;
        }
        else if (componentType == fi.class) {
            return profile.fiComponent;
        }
        else if (componentType == ku.class) {
            return profile.kuComponent;
        }
        else if (componentType == xe.class) {
            return profile.xeComponent;
        }
        else if (componentType == NC.class) {
            return profile.ncComponent;
        }
        else if (componentType == xc.class) {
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
