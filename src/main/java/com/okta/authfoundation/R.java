package com.okta.authfoundation;

public final class R {

    public static final class string {

        public static final int androidx_startup = 2131952078;
    }

    private R() {
    }
}
