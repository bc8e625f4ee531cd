/*
 * Empty abstract base type; it declares no members for subclasses.
 */
package com.q2.app.modules.authentication.morannon.biometrics;

public abstract class BiometricsPromptBase {}
