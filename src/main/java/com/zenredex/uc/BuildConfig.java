package com.zenredex.uc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
