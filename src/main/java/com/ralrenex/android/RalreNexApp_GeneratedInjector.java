/*
 * Declares the single inject method that SingletonC implements for the application object.
 */
package com.ralrenex.android;

public interface RalreNexApp_GeneratedInjector {
  void injectRalreNexApp(RalreNexApp ralreNexApp);
}
