package it.garlalor.WGWG;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
