/*
 * Holds every argument of one pre-login screen call so that call can run again. invoke passes all
 * captured values, plus the composer and changed value it receives, to
 * PreLoginScreenKt.restartPreLoginScreen. The fields are fixed at construction, so each restart
 * sees the same state, callbacks, users and messages as the call that built this object.
 */
package com.q2.app.modules.inboundsso.pre_login;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the pre-login composable; re-invokes it with the captured arguments.
 */
public final class PreLoginScreenLambda implements Function2 {
  public final PreLoginUiState uiState;

  public final Function0 onAddAccountClick;

  public final Function0 onEnrollClick;

  public final Function1 onUserSelected;

  public final Function1 onLoginClick;

  public final Function0 onFaqClick;

  public final Function0 onFooterLinkClick;

  public final Function0 onDismissClick;

  public final String selectedUsername;

  public final UserSelectorListener userSelectorListener;

  /**
   * users is a raw List, so nothing here checks its element type.
   */
  public final List users;

  public final Function1 onComplianceClick;

  public final String systemMessage;

  /**
   * Both int flags are forwarded unchanged on each restart, ahead of the composer and the changed
   * value, and are never altered here.
   */
  public final int changedFlags;

  public final int defaultFlags;

  public PreLoginScreenLambda(PreLoginUiState uiState, Function0 onAddAccountClick, Function0 onEnrollClick, Function1 onUserSelected, Function1 onLoginClick, Function0 onFaqClick, Function0 onFooterLinkClick, Function0 onDismissClick, String selectedUsername, UserSelectorListener userSelectorListener, List users, Function1 onComplianceClick, String systemMessage, int changedFlags, int defaultFlags) {
    this.uiState = uiState;
    this.onAddAccountClick = onAddAccountClick;
    this.onEnrollClick = onEnrollClick;
    this.onUserSelected = onUserSelected;
    this.onLoginClick = onLoginClick;
    this.onFaqClick = onFaqClick;
    this.onFooterLinkClick = onFooterLinkClick;
    this.onDismissClick = onDismissClick;
    this.selectedUsername = selectedUsername;
    this.userSelectorListener = userSelectorListener;
    this.users = users;
    this.onComplianceClick = onComplianceClick;
    this.systemMessage = systemMessage;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    return PreLoginScreenKt.restartPreLoginScreen(this.uiState, this.onAddAccountClick, this.onEnrollClick, this.onUserSelected, this.onLoginClick, this.onFaqClick, this.onFooterLinkClick, this.onDismissClick, this.selectedUsername, this.userSelectorListener, this.users, this.onComplianceClick, this.systemMessage, changedFlags, defaultFlags, (Composer) composer, (Integer) changed);
  }
}
