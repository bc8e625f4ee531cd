package com.q2.app.modules.inboundsso.pre_login;

import androidx.compose.runtime.Composer;

import java.util.List;

import w9.a_2;
import w9.l_2;
import w9.p_2;

/**
 * Restart lambda of the pre-login composable; re-invokes it with the captured arguments.
 */
public final class PreLoginScreenLambda implements p_2 {
  public final PreLoginUiState uiState;

  public final a_2 onAddAccountClick;

  public final a_2 onEnrollClick;

  public final l_2 onUserSelected;

  public final l_2 onLoginClick;

  public final a_2 onFaqClick;

  public final a_2 onFooterLinkClick;

  public final a_2 onDismissClick;

  public final String selectedUsername;

  public final UserSelectorListener userSelectorListener;

  public final List users;

  public final l_2 onComplianceClick;

  public final String systemMessage;

  public final int changedFlags;

  public final int defaultFlags;

  public PreLoginScreenLambda(PreLoginUiState uiState, a_2 onAddAccountClick, a_2 onEnrollClick, l_2 onUserSelected, l_2 onLoginClick, a_2 onFaqClick, a_2 onFooterLinkClick, a_2 onDismissClick, String selectedUsername, UserSelectorListener userSelectorListener, List users, l_2 onComplianceClick, String systemMessage, int changedFlags, int defaultFlags) {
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

  /**
   * The argument order below must match restartPreLoginScreen exactly. The composer must be a
   * Composer and changed an Integer, or the casts throw ClassCastException.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Every captured value, including changedFlags and defaultFlags, is passed back exactly as it
    // was stored at construction.
    return PreLoginScreenKt.restartPreLoginScreen(this.uiState, this.onAddAccountClick, this.onEnrollClick, this.onUserSelected, this.onLoginClick, this.onFaqClick, this.onFooterLinkClick, this.onDismissClick, this.selectedUsername, this.userSelectorListener, this.users, this.onComplianceClick, this.systemMessage, changedFlags, defaultFlags, (Composer) composer, (Integer) changed);
  }
}
