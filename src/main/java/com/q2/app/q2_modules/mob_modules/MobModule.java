/*
 * Describes one module entry by name, type string, route, version fields, class path and enabled
 * flag, and converts it to an SdkModuleConfig. Fields are public and mutable, and equality
 * compares every field except route.
 */
package com.q2.app.q2_modules.mob_modules;

import com.google.gson.JsonObject;
import com.q2.app.q2_modules.SdkModuleConfig;

public class MobModule {
    public String name;
    public String moduleType;
    public String route;
    public String version;
    public String gradleVersion;
    public String classPath;
    public boolean enabled;

    public MobModule() {
    }

    /**
     * route is not a parameter here, so it stays null until it is set directly.
     */
    public MobModule(String name, String moduleType, String version, String gradleVersion, String classPath, boolean enabled) {
        this.name = name;
        this.moduleType = moduleType;
        this.version = version;
        this.gradleVersion = gradleVersion;
        this.classPath = classPath;
        this.enabled = enabled;
    }

    /**
     * Converts an MobModule to a SdkModuleConfig.
     * @return A SdkModuleConfig equivalent of this MobModule.
     */
    public SdkModuleConfig toSdkModuleConfig() {
        // moduleType must be non-null, or toString throws. route, version and gradleVersion are
        // not carried over, and each call builds a fresh empty JsonObject.
        return new SdkModuleConfig(
                this.name,
                this.moduleType.toString(),
                this.classPath,
                new JsonObject(),
                this.enabled,
                null,
                null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MobModule module = (MobModule) o;

        // Each String field is compared null-safely: two nulls match, while a null and a non-null
        // do not.
        if (enabled != module.enabled) return false;
        if (name != null ? !name.equals(module.name) : module.name != null) return false;
        if (moduleType != null ? !moduleType.equals(module.moduleType) : module.moduleType != null)
            return false;
        if (version != null ? !version.equals(module.version) : module.version != null)
            return false;
        if (gradleVersion != null ? !gradleVersion.equals(module.gradleVersion) : module.gradleVersion != null)
            return false;
        return classPath != null ? classPath.equals(module.classPath) : module.classPath == null;
    }

    /**
     * Returns the name, or the default string when no name is set.
     * @return The name of the MobModule.
     */
    @Override
    public String toString() {
        if (name != null) {
            return name;
        }
        // Without a name, this falls back to Object's class-name-and-hash form.
        return super.toString();
    }
}
