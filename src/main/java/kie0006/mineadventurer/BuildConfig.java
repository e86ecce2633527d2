package kie0006.mineadventurer;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
