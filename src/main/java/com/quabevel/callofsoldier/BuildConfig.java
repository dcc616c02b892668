package com.quabevel.callofsoldier;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
