/*
 * Fills the four dependency fields of a MainActivity from Dagger providers. The static create
 * method captures one provider per dependency. injectMembers then pulls a value from each provider
 * and passes it to the matching static setter, which writes straight into the activity's field.
 * Because the setters are public and static, a caller can also set any single field directly
 * without going through a provider.
 */
package com.ralrenex.android.presentation.main.ui;

import com.ralrenex.android.domain.tools.DoNotDisturbManager;
import com.ralrenex.android.presentation.PsyFaceLauncher;
import com.ralrenex.android.presentation.main.controller.MainActivityController;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The same four provider objects are reused by every injectMembers call, and each is asked for a
   * value once per call.
   */
  private final Provider<PsyFaceLauncher> launcherProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<DoNotDisturbManager> dndManagerProvider;

  private final Provider<MainActivityController> mainControllerProvider;

  /**
   * Private, so instances come only from create.
   */
  private MainActivity_MembersInjector(Provider<PsyFaceLauncher> launcherProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<DoNotDisturbManager> dndManagerProvider,
      Provider<MainActivityController> mainControllerProvider) {
    this.launcherProvider = launcherProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.dndManagerProvider = dndManagerProvider;
    this.mainControllerProvider = mainControllerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<PsyFaceLauncher> launcherProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<DoNotDisturbManager> dndManagerProvider,
      Provider<MainActivityController> mainControllerProvider) {
    return new MainActivity_MembersInjector(launcherProvider, navigatorHolderProvider, dndManagerProvider, mainControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in a fixed order: launcher, navigator holder, do-not-disturb manager, then
    // controller. Each provider is read just before its own write, so if one provider throws, the
    // fields before it are already set and the ones after it stay untouched.
    injectLauncher(instance, launcherProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectDndManager(instance, dndManagerProvider.get());
    injectMainController(instance, mainControllerProvider.get());
  }

  /**
   * Each setter assigns the activity's field directly, so these fields must be visible from this
   * package and cannot be private.
   */
  public static void injectLauncher(MainActivity instance, PsyFaceLauncher launcher) {
    instance.launcher = launcher;
  }

  public static void injectNavigatorHolder(MainActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectDndManager(MainActivity instance, DoNotDisturbManager dndManager) {
    instance.dndManager = dndManager;
  }

  public static void injectMainController(MainActivity instance,
      MainActivityController mainController) {
    instance.mainController = mainController;
  }
}
