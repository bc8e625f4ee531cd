package com.q2.app.q2_modules.mob_modules;

import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.app.q2_modules.SdkUtilsFactory;
import com.q2.sdk_interfaces.SdkUtils;

import logging.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stores an instance of the EnabledModules.
 * Directs all interactions with that instance.
 */
public class MobModuleStore {

    private static MobModuleStore INSTANCE;

    private final static String TAG = "MobModuleStore";

    private final EnabledModules enabledModules;
    private final SdkUtilsFactory sdkUtilsFactory;


    private MobModuleStore(SdkUtilsFactory sdkUtilsFactory) {
        this.enabledModules = new EnabledModules();
        this.sdkUtilsFactory = sdkUtilsFactory;
    }

    private Class<?> getClassOfDefaultModule(Object defaultModule) {
        if (defaultModule != null) {
            return defaultModule.getClass();
        }

        return null;
    }

    /**
     * Returns the singleton; initializeInstance must have been called before.
     */
    public static MobModuleStore getInstance() {
        // Throws until initializeInstance has run at least once.
        if (INSTANCE == null) {
            throw new NullPointerException("MobModuleStore instance is null \n" +
                    "\tMobModuleStore.initializeInstance(SdkUtilsFactory) should be called before calling getInstance()\n" +
                    "\tWe recommend initializing in the application class.");
        }

        return INSTANCE;
    }

    /**
     * Only to be called internally to this class. This allows a user to retrieve an enum type
     * via a string.
     *
     * @param type the string of the {@link java.lang.Enum} we want to look up by
     * @return the enum that corresponds with the string
     */
    private static ModuleTypes getModuleType(String type) {
        ModuleTypes moduleType;
        // A null type throws NullPointerException here. An unrecognized string returns null, and
        // setEnabledModules then skips that module.
        switch (type) {
            case "push":
                moduleType = ModuleTypes.PUSH;
                break;
            case "analytics":
                moduleType = ModuleTypes.ANALYTICS;
                break;
            case "authInboundSso":
                moduleType = ModuleTypes.AUTH_INBOUND_SSO;
                break;
            case "mrdcCamera":
                moduleType = ModuleTypes.MRDC_CAMERA;
                break;
            case "uuxWebExtension":
                moduleType = ModuleTypes.UUX_WEB_EXTENSION;
                break;
            case "deviceSecurity":
                moduleType = ModuleTypes.DEVICE_SECURITY;
                break;
            default:
                moduleType = null;
        }

        return moduleType;
    }

    public static void initializeInstance(SdkUtilsFactory sdkUtilsFactory) {
        // Only the first call takes effect. A later call with a different factory is ignored.
        if (INSTANCE == null) {
            INSTANCE = new MobModuleStore(sdkUtilsFactory);
        }
    }

    /**
     * Instantiate a singleton MobModule through its static getInstance(SdkUtils) method.
     * Returns null when that method cannot be invoked.
     */
    private Object instantiateSingleton(Class<?> moduleClass, SdkUtils sdkUtils) {
        Object mob = null;
        try {
            // Using getInstance will return our "Singleton".
            Method m = moduleClass.getDeclaredMethod("getInstance", SdkUtils.class);
            mob = m.invoke(moduleClass, sdkUtils);
        } catch (Exception ex) {
            Logger.log(ex.getMessage() + "\nVerify that the singleton module is formatted correctly: " +
                    "\n\t- Constructor must be private" +
                    "\n\t- Create a getInstance method with the following properties:" +
                    "\n\t\t- public" +
                    "\n\t\t- static" +
                    "\n\t\t- parameterless - parameters are not currently supported for singletons and " +
                    "will require forward development work to support - v5.7.30");
            ex.printStackTrace();
        }

        // Null whenever the lookup or the invocation failed; the failure is only logged.
        return mob;
    }

    /**
     * Clears all locally stored enabled modules.
     */
    public void clearEnabledModules() {
        enabledModules.clearEnabledModules();
    }

    public Constructor getAppropriateConstructor(Class clazz, Object[] args) {
        // A null args array is treated as no arguments, so only a no-arg constructor can match.
        if (args == null) args = new Object[]{};
        // The first constructor that matches wins. A null element in args throws
        // NullPointerException at getClass.
        for (Constructor<?> ctor : clazz.getDeclaredConstructors()) {
            Class<?>[] paramTypes = ctor.getParameterTypes();
            if (paramTypes.length != args.length) continue; // number of parameters does not match number of arguments
            boolean match = true;
            for (int i = 0; i < paramTypes.length; i++) {
                Class<?> pType = paramTypes[i];
                Class<?> aType = args[i].getClass();

                // A primitive parameter also accepts its boxed argument. For example, an int
                // parameter matches an Integer argument, because reflection unboxes it on
                // newInstance.
                if (!pType.isAssignableFrom(aType)) {
                    // handle primitives
                    if (pType.isPrimitive() && (int.class.equals(pType) && Integer.class.equals(aType) ||
                            long.class.equals(pType) && Long.class.equals(aType) ||
                            char.class.equals(pType) && Character.class.equals(aType) ||
                            short.class.equals(pType) && Short.class.equals(aType) ||
                            boolean.class.equals(pType) && Boolean.class.equals(aType) ||
                            byte.class.equals(pType) && Byte.class.equals(aType) ||
                            float.class.equals(pType) && Float.class.equals(aType) ||
                            double.class.equals(pType) && Double.class.equals(aType))
                    ) {
                        continue;
                    }
                    match = false;
                    break;
                }
            }
            if (match) {
                return ctor;
            }
        }

        throw new IllegalArgumentException("Cannot find an appropriate constructor for class " + clazz + " and arguments " + Arrays.toString(args));
    }

    /**
     * Gets the names of all enabled modules as a String.
     * @return All the enabled module names as a String.
     */
    public String getEnabledModuleNames() {
        return enabledModules.getEnabledModuleNames().toString();
    }

    /**
     * Get all enabled modules stored locally.
     *
     * @return Map of all enabled modules by ModuleType.
     */
    public Map<ModuleTypes, List<MobModule>> getEnabledModules() {
        return enabledModules.getAllEnabledModulesByType();
    }

    /**
     * Gets the enabled module that the page's route opens.
     * @param route The route of the module.
     * @return The module, or null when no enabled module has that route.
     */
    public MobModule getModuleByRoute(String route) {
        return enabledModules.getModuleForRoute(route);
    }

    /**
     * Instantiates all enabled modules of the ModuleType as the specific interface for that module.
     *
     * @param classToCastTo The specific class that this ModuleType should be cast to.
     * @param moduleType    The unique ModuleType value
     * @return The instantiated modules, or null if no module is enabled for the type.
     */
    public <T> List<T> getEventModulesByType(Class<T> classToCastTo, ModuleTypes moduleType) {
        // Null only when nothing is registered for the type. A ClassCastException from cast is not
        // caught.
        List<MobModule> mobModules = enabledModules.getModulesForType(moduleType);
        if (mobModules == null) {
            return null;
        }
        List<T> allEnabledModules = new ArrayList<>();

        for (MobModule eventModule : mobModules) {
            try {
                // Each class needs a public no-arg constructor. Classes that fail to load or
                // construct are skipped, so the list can be shorter than the registered modules,
                // or empty.
                allEnabledModules.add(classToCastTo.cast(Class.forName(eventModule.classPath).getConstructor().newInstance()));
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return allEnabledModules;
    }

    /**
     * Gets the enabled ModuleType as the specific interface for that module.
     *
     * @param classToCastTo The specific class that this ModuleType should be cast to.
     * @param moduleType    The unique ModuleType value
     * @return An associated interface if such a class exists, otherwise null.
     */
    public <T> T getModuleByType(Class<T> classToCastTo, ModuleTypes moduleType, Object ... contextAndClass) {
        List<MobModule> mobModules = enabledModules.getModulesForType(moduleType);
        MobModule enabledModule = null;
        if (mobModules != null) {
            // Only the first registered module is used. Non-event types never hold more than one.
            enabledModule = mobModules.get(0);
        }

        Object module = instantiateMobModule(enabledModule, contextAndClass);

        // The default is used both when nothing is enabled for the type and when instantiation
        // returned null.
        if (module == null) {
            // fall back to the default module of the type
            module = moduleType.getDefaultModule();
        }

        // if we have a module, then cast it back to the type
        if (module != null) {
            return classToCastTo.cast(module);
        } else {
            // else return null
            return null;
        }
    }

    /**
     * Gets the enabled class by ModuleType
     *
     * @param moduleType The unique ModuleType value
     * @return The class of the module, if it exists
     */
    public Class<?> getModuleClassByType(ModuleTypes moduleType) {
        List<MobModule> mobModules = enabledModules.getModulesForType(moduleType);

        Class<?> clazz = null;

        MobModule enabledModule = null;
        if (mobModules != null) {
            enabledModule = mobModules.get(0);
        }

        // The default class is used only when nothing is registered. If the registered class
        // cannot be loaded, the result is null instead.
        if (mobModules != null) {
            try {
                clazz = Class.forName(enabledModule.classPath);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            clazz = getClassOfDefaultModule(moduleType.getDefaultModule());
        }

        return clazz;
    }

    public Object instantiateMobModule(MobModule module, Object ... contextAndClass) {
        if (module == null) {
            return null;
        }

        SdkModuleConfig sdkModuleConfig = module.toSdkModuleConfig();

        // SdkUtils is created even when the matched constructor does not take it.
        SdkUtils sdkUtils = sdkUtilsFactory.createSdkUtils(sdkModuleConfig);

        List<Object> createArguments = new ArrayList<>();
        createArguments.addAll(Arrays.asList(contextAndClass));

        Object mobModule = null;
        try {
            Class<?> classToInstantiate = Class.forName(module.classPath);

            Constructor<?> specificMCtor;
            // phase 1, try to construct it without passing a SDK util instance
            try {
                // The caller's arguments are tried first. Only if no constructor matches is
                // sdkUtils appended as the last argument and matching tried once more.
                specificMCtor = getAppropriateConstructor(classToInstantiate, createArguments.toArray());
            } catch (IllegalArgumentException ex){
                // phase 2, we should only hit this catch if phase 1 arg matching fails
                // so try again using matching with the SDK utils parameter passed in
                createArguments.add(sdkUtils);
                // If this second match fails, the IllegalArgumentException propagates to the
                // caller; it is not caught below.
                specificMCtor = getAppropriateConstructor(classToInstantiate, createArguments.toArray());
            }

            // a constructor that is not public implies the module is a singleton
            if(!Modifier.isPublic(specificMCtor.getModifiers())){
                mobModule = instantiateSingleton(classToInstantiate, sdkUtils);
            } else {
                // otherwise take the non singleton approach
                mobModule = specificMCtor.newInstance(createArguments.toArray());
            }

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return mobModule;
    }

    /**
     * Looking through our list of enabled modules, determine if the requested module is
     * indeed enabled
     */
    public boolean isModuleEnabled(String moduleName) {
        // take a look through our enabled modules and see if we are indeed enabled
        boolean isEnabled = false;

        // Matching is exact and case-sensitive against the recorded names.
        for (String module : enabledModules.getEnabledModuleNames()) {
            if (module.equals(moduleName)) {
                isEnabled = true;
                break;
            }
        }
        return isEnabled;
    }

    /**
     * Sets all enabled modules.
     * @param mobModules The list of enabled modules.
     */
    public void setEnabledModules(List<MobModule> mobModules) {
        // Modules are added to what is already stored and nothing is cleared first. Calling this
        // twice duplicates the names and the event-type lists.
        for (MobModule mobModule : mobModules) {
            // Determine the module type
            ModuleTypes moduleType = getModuleType(mobModule.moduleType);
            // If a module exists for the attempted module type then attach to enabled modules
            if (moduleType != null) {
                enabledModules.insertEnabledModule(moduleType, mobModule);
            }
        }
    }

}
