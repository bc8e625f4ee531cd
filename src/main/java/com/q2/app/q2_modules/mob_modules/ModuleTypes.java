package com.q2.app.q2_modules.mob_modules;

/**
 * The kinds of legacy modules the settings can enable. An event type may have several enabled
 * modules at once; any other type has one.
 */
public enum ModuleTypes {
    PUSH(false),
    ANALYTICS(true),
    AUTH_INBOUND_SSO(false),
    MRDC_CAMERA(false),
    UUX_WEB_EXTENSION(true),
    DEVICE_SECURITY(false);

    private final boolean eventModule;

    ModuleTypes(boolean eventModule) {
        this.eventModule = eventModule;
    }

    public boolean isEventModule() {
        return eventModule;
    }

    /**
     * The module used when none is enabled for this type. The app ships none, so this is null.
     */
    public Object getDefaultModule() {
        return null;
    }
}
