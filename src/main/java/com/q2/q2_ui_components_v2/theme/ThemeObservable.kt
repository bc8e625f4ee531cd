package com.q2.q2_ui_components_v2.theme

/** Marks a source of theme updates; its ThemeListeners register with addObserver. */
interface ThemeObservable
