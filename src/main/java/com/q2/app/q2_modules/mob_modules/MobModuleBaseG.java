package com.q2.app.q2_modules.mob_modules;

/**
 * Placeholder type without members.
 */
public abstract class MobModuleBaseG {
}
