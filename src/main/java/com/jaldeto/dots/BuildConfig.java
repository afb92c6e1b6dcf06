package com.jaldeto.dots;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
