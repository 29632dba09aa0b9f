package com.renvivex.sdk;

@SuppressWarnings("unused")
public final class R {
    @SuppressWarnings("unused")
    private R() {
    }

    public static final class string {

        @SuppressWarnings("unused")
        private string() {}

        public static final int app_name = 2131755044;
    }

}
