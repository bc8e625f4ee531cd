package com.q2.app.q2_modules.mob_modules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnabledModules {
    private ArrayList<String> enabledModuleNames;
    private Map<String, MobModule> enabledModuleByRoute;
    private Map<ModuleTypes, List<MobModule>> enabledModulesByType;

    public EnabledModules() {
        this.enabledModulesByType = new HashMap<>();
        this.enabledModuleByRoute = new HashMap<>();
        this.enabledModuleNames = new ArrayList<>();
    }

    /**
     * Clears all locally stored enabled modules.
     */
    public void clearEnabledModules() {
        enabledModulesByType.clear();
        enabledModuleByRoute.clear();
        enabledModuleNames.clear();
    }

    private void insertModuleByRoute(MobModule module) {
        // Modules with a null or empty route are not indexed by route. A later module with the
        // same route replaces the earlier one.
        if (module.route != null && !module.route.isEmpty()) {
            enabledModuleByRoute.put(module.route, module);
        }
    }

    private void insertModuleByType(ModuleTypes moduleType, MobModule module) {
        // Event types collect every inserted module in one list. Any other type keeps only a fresh
        // one-element list, so the last module inserted wins.
        if (moduleType.isEventModule()) {
            List<MobModule> mobModules = enabledModulesByType.get(moduleType);
            if (mobModules != null) {
                mobModules.add(module);
            } else {
                mobModules = new ArrayList<>();
                mobModules.add(module);
                enabledModulesByType.put(moduleType, mobModules);
            }

        } else {
            List<MobModule> mobModules = new ArrayList<>();
            mobModules.add(module);
            enabledModulesByType.put(moduleType, mobModules);
        }
    }

    /**
     * Retrieves all enabled module stored locally.
     * @return Map of all enabled modules by ModuleType.
     */
    public Map<ModuleTypes, List<MobModule>> getAllEnabledModulesByType() {
        // Returns the internal map itself, so any change the caller makes to it changes this
        // store.
        return enabledModulesByType;
    }

    public ArrayList<String> getEnabledModuleNames() {
        return enabledModuleNames;
    }

    /**
     * Retrieves the enabled modules by the indicated ModuleType.
     * @param type The ModuleType of the module.
     * @return The enabled modules.
     */
    public List<MobModule> getModulesForType(ModuleTypes type) {
        // Returns null for a type that was never inserted, not an empty list.
        return enabledModulesByType.get(type);
    }

    /**
     * Retrieves the enabled module that the indicated route opens.
     * @param route The route of the module.
     * @return The enabled module, or null when none has that route.
     */
    public MobModule getModuleForRoute(String route) {
        return enabledModuleByRoute.get(route);
    }

    /**
     * Inserts an enabled module into the class.
     * @param moduleType The ModuleType name for the MobModule being added.
     * @param module The MobModule that is being added.
     */
    public void insertEnabledModule(ModuleTypes moduleType, MobModule module) {
        // Disabled modules are ignored entirely. Enabled ones are recorded by name with no
        // duplicate check, then by type and by route.
        if (module.enabled) {
            enabledModuleNames.add(module.name);

            insertModuleByType(moduleType, module);
            insertModuleByRoute(module);
        }
    }
}
