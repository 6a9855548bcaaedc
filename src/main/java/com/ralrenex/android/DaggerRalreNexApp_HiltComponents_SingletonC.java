/*
 * Builds and wires the app's object graph as a tree of Hilt components: a singleton component for
 * app-wide services (settings, network, navigation, repositories), an activity-retained component,
 * and activity, fragment, view, view-model and service components below it. The entry is
 * builder(), then applicationContextModule(...), then build(); each child component is then made
 * from a builder returned by its parent, and each child keeps references to all of its ancestors
 * so it can read their providers directly. Objects are created lazily by SwitchingProvider classes
 * that map an integer id to one construction expression. DoubleCheck wrappers cache the first
 * result, so most bindings yield one instance per component. The inject methods hand those
 * instances to app objects through MembersInjector helpers.
 */
package com.ralrenex.android;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralrenex.android.data.handler.DefaultErrorHandler;
import com.ralrenex.android.data.network.GoogleApi;
import com.ralrenex.android.data.network.PsyFaceApi;
import com.ralrenex.android.data.network.interceptor.HeadersInterceptor;
import com.ralrenex.android.data.repository.AppLandoltTestRepository;
import com.ralrenex.android.data.repository.AppPsyFaceRepository;
import com.ralrenex.android.data.repository.AppReactionTestRepository;
import com.ralrenex.android.data.service.PsyFaceMessagingService;
import com.ralrenex.android.data.service.PsyFaceMessagingService_MembersInjector;
import com.ralrenex.android.data.tools.AppDoNotDisturbManager;
import com.ralrenex.android.data.tools.AppResourceManager;
import com.ralrenex.android.data.tools.AppSettings;
import com.ralrenex.android.data.tools.PsyFaceVideoCompressor;
import com.ralrenex.android.data.tools.PsyFaceVideoUploader;
import com.ralrenex.android.data.workmanager.ApplicationWorkersFactory;
import com.ralrenex.android.di.NavigationModule_ProvideCiceroneFactory;
import com.ralrenex.android.di.NavigationModule_ProvideNavigatorHolderFactory;
import com.ralrenex.android.di.NavigationModule_ProvideRouterFactory;
import com.ralrenex.android.di.NetworkModule_ProvideGoogleApiFactory;
import com.ralrenex.android.di.NetworkModule_ProvideJsonFactory;
import com.ralrenex.android.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.ralrenex.android.di.NetworkModule_ProvideOkHttpClientFactory;
import com.ralrenex.android.di.NetworkModule_ProvidePsyFaceApiFactory;
import com.ralrenex.android.di.PlatformToolsModule_ProvideDefaultDisplayFactory;
import com.ralrenex.android.di.PlatformToolsModule_ProvideResourcesFactory;
import com.ralrenex.android.di.PlatformToolsModule_ProvideSharedPreferencesFactory;
import com.ralrenex.android.domain.repository.LandoltTestRepository;
import com.ralrenex.android.domain.repository.PsyFaceRepository;
import com.ralrenex.android.presentation.PsyFaceLauncher;
import com.ralrenex.android.presentation.auth.controller.AuthorizationController;
import com.ralrenex.android.presentation.auth.di.AuthorizationModule_ProvideAuthorizationStoreFactory;
import com.ralrenex.android.presentation.auth.store.AuthorizationStore;
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment;
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment_MembersInjector;
import com.ralrenex.android.presentation.eula.controller.EulaScreenController;
import com.ralrenex.android.presentation.eula.di.EulaScreenModule_ProvideEulaScreenStoreFactory;
import com.ralrenex.android.presentation.eula.store.EulaScreenStore;
import com.ralrenex.android.presentation.eula.ui.UserAgreementFragment;
import com.ralrenex.android.presentation.eula.ui.UserAgreementFragment_MembersInjector;
import com.ralrenex.android.presentation.landolt.controller.LandoltRulesController;
import com.ralrenex.android.presentation.landolt.controller.LandoltSampleController;
import com.ralrenex.android.presentation.landolt.controller.LandoltTestController;
import com.ralrenex.android.presentation.landolt.di.LandoltBaseModule_ProvideLandoltRulesScreenStoreFactory;
import com.ralrenex.android.presentation.landolt.di.LandoltBaseModule_ProvideLandoltSampleScreenStoreFactory;
import com.ralrenex.android.presentation.landolt.di.LandoltBaseModule_ProvideLandoltTestScreenStoreFactory;
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore;
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore;
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore;
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByPauseDialog;
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByPauseDialog_MembersInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByStrainDialog;
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByStrainDialog_MembersInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltRulesFragment;
import com.ralrenex.android.presentation.landolt.ui.LandoltRulesFragment_MembersInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltSampleFragment;
import com.ralrenex.android.presentation.landolt.ui.LandoltSampleFragment_MembersInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment;
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment_MembersInjector;
import com.ralrenex.android.presentation.main.controller.MainActivityController;
import com.ralrenex.android.presentation.main.ui.MainActivity;
import com.ralrenex.android.presentation.main.ui.MainActivity_MembersInjector;
import com.ralrenex.android.presentation.profile.controller.ProfileScreenController;
import com.ralrenex.android.presentation.profile.di.ProfileModule_ProvideProfileScreenStoreFactory;
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore;
import com.ralrenex.android.presentation.profile.ui.ProfileScreenActivity;
import com.ralrenex.android.presentation.profile.ui.ProfileScreenFragment;
import com.ralrenex.android.presentation.profile.ui.ProfileScreenFragment_MembersInjector;
import com.ralrenex.android.presentation.reaction.controller.ReactionStageOneController;
import com.ralrenex.android.presentation.reaction.controller.ReactionStageThreeController;
import com.ralrenex.android.presentation.reaction.controller.ReactionStageTwoController;
import com.ralrenex.android.presentation.reaction.di.ReactionBaseModule_ProvideReactionStageOneStoreFactory;
import com.ralrenex.android.presentation.reaction.di.ReactionBaseModule_ProvideReactionStageThreeStoreFactory;
import com.ralrenex.android.presentation.reaction.di.ReactionBaseModule_ProvideReactionStageTwoStoreFactory;
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageOneFragment;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageOneFragment_MembersInjector;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageThreeFragment;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageThreeFragment_MembersInjector;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageTwoFragment;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageTwoFragment_MembersInjector;
import com.ralrenex.android.presentation.reaction.ui.StageOneCanceledDialog;
import com.ralrenex.android.presentation.reaction.ui.StageOneCanceledDialog_MembersInjector;
import com.ralrenex.android.presentation.reaction.ui.StageThreeCanceledDialog;
import com.ralrenex.android.presentation.reaction.ui.StageThreeCanceledDialog_MembersInjector;
import com.ralrenex.android.presentation.reaction.ui.StageTwoCanceledDialog;
import com.ralrenex.android.presentation.reaction.ui.StageTwoCanceledDialog_MembersInjector;
import com.ralrenex.android.presentation.registration.RegistrationScreenModule_ProvideRegistrationScreenStoreFactory;
import com.ralrenex.android.presentation.registration.RegistrationScreenStore;
import com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenController;
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment;
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment_MembersInjector;
import com.ralrenex.android.presentation.registration.photo.controller.RegistrationPhotoScreenController;
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment;
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment_MembersInjector;
import com.ralrenex.android.presentation.results.controller.TestFlowResultsController;
import com.ralrenex.android.presentation.results.di.TestFlowResultsModule_ProvideTestFlowResultsStoreFactory;
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore;
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment;
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment_MembersInjector;
import com.ralrenex.android.presentation.results.util.TestResultsBuilder;
import com.ralrenex.android.presentation.start.controller.StartScreenController;
import com.ralrenex.android.presentation.start.di.StartScreenModule_ProvideStartScreenStoreFactory;
import com.ralrenex.android.presentation.start.store.StartScreenStore;
import com.ralrenex.android.presentation.start.ui.StartScreenFragment;
import com.ralrenex.android.presentation.start.ui.StartScreenFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * The unchecked and raw-type warnings come from the (T) casts inside each SwitchingProvider.get
 * and from the raw dagger.internal.Provider casts used when a repository provider is rewrapped in
 * SingletonCImpl.initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRalreNexApp_HiltComponents_SingletonC {
  // The outer class is never instantiated; it only hosts the static builder() entry point and the
  // nested component classes.
  private DaggerRalreNexApp_HiltComponents_SingletonC() {
  }

  // Each call returns an empty Builder, which cannot build until an ApplicationContextModule is
  // supplied.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module for the root component; the module holds the application
  // Context that many singleton bindings below read.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() checks for that.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument throws NullPointerException at once instead of failing later inside a
      // provider; calling the method again replaces the earlier module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public RalreNexApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every build() creates a fresh SingletonCImpl, so two calls would give two independent
      // graphs, each with its own Router, repositories and settings.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Carries all four ancestor components so the component it builds can reach singleton, retained,
  // activity and fragment bindings; it is obtained from
  // FragmentCImpl.viewWithFragmentComponentBuilder.
  private static final class ViewWithFragmentCBuilder implements RalreNexApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view is required; build() rejects a builder whose view was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build makes a new component instance that shares its ancestors with the builder's
      // parent fragment component.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same pattern as ViewWithFragmentCBuilder, for views attached directly to an activity, so it
  // holds no fragment component.
  private static final class ViewCBuilder implements RalreNexApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The resulting ViewCImpl keeps the three ancestors; the View is passed through to the
      // constructor.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Used by the activity both for getViewModelComponentBuilder and inside the view-model factory
  // from getHiltInternalFactoryFactory; it does not take the activity component, so view models
  // can only reach singleton and retained bindings.
  private static final class ViewModelCBuilder implements RalreNexApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here, before build() is reached.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory: build() throws IllegalStateException for whichever of the two
      // was not set, checking savedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds the component for Android services; it needs only the singleton component, since
  // services sit directly under the application.
  private static final class ServiceCBuilder implements RalreNexApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Builds the component that lives across activity configuration changes; it needs a
  // SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements RalreNexApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.ActivityRetainedC build() {
      // Without a holder, build() throws IllegalStateException naming SavedStateHandleHolder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Built from ActivityRetainedCImpl.activityComponentBuilder; it links a new activity component
  // to its retained parent and the singleton.
  private static final class ActivityCBuilder implements RalreNexApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityCImpl means a new set of activity-scoped providers, so stores and
      // controllers cached there are per activity component, not app-wide.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Obtained from ActivityCImpl.fragmentComponentBuilder, so every fragment component is tied to
  // the activity component that created it.
  private static final class FragmentCBuilder implements RalreNexApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public RalreNexApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The Fragment is checked for presence but only passed through; all fragment injection below
      // reads the ancestors' providers.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Holds only ancestor references and declares no bindings of its own.
  private static final class ViewWithFragmentCImpl extends RalreNexApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Each component keeps a field pointing at itself so that code passing "this component" to
     * builders and SwitchingProviders can name it the same way as an ancestor.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Injects fragments and dialogs. Nearly all controllers come from the activity component's
  // cached providers, so every fragment in one activity receives the same controller instance of a
  // given type.
  private static final class FragmentCImpl extends RalreNexApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so child view components can reach this fragment
     * component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's view-model factory, which is built from the activity's key
      // map; that map is empty here.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder; the resulting component is not cached by this class.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAuthorizationFragment(AuthorizationFragment instance) {
      // The controller is cached in the activity, so re-creating the fragment inside the same
      // activity hands it the same AuthorizationController as before.
      AuthorizationFragment_MembersInjector.injectController(instance, activityCImpl.authorizationControllerProvider.get());
    }

    @Override
    public void injectUserAgreementFragment(UserAgreementFragment instance) {
      // EulaScreenController is activity-cached as well, and its store comes from the activity's
      // provideEulaScreenStoreProvider.
      UserAgreementFragment_MembersInjector.injectController(instance, activityCImpl.eulaScreenControllerProvider.get());
    }

    @Override
    public void injectLandoltCanceledByPauseDialog(
        LandoltCanceledByPauseDialog instance) {
      // This dialog receives the same LandoltTestController instance that LandoltTestFragment and
      // the strain dialog get, because all three read one DoubleCheck provider.
      LandoltCanceledByPauseDialog_MembersInjector.injectController(instance, activityCImpl.landoltTestControllerProvider.get());
    }

    @Override
    public void injectLandoltCanceledByStrainDialog(
        LandoltCanceledByStrainDialog instance) {
      // Shares the controller with the pause dialog and the test fragment, so any state the
      // controller holds is visible to all three.
      LandoltCanceledByStrainDialog_MembersInjector.injectController(instance, activityCImpl.landoltTestControllerProvider.get());
    }

    @Override
    public void injectLandoltRulesFragment(LandoltRulesFragment instance) {
      // The controller is per activity, while Display and AppSettings come from the singleton
      // component and are shared across the whole app.
      LandoltRulesFragment_MembersInjector.injectController(instance, activityCImpl.landoltRulesControllerProvider.get());
      LandoltRulesFragment_MembersInjector.injectDisplay(instance, singletonCImpl.provideDefaultDisplayProvider.get());
      LandoltRulesFragment_MembersInjector.injectSettings(instance, singletonCImpl.appSettingsProvider.get());
    }

    @Override
    public void injectLandoltSampleFragment(LandoltSampleFragment instance) {
      // Same three-part injection as the rules fragment, using the sample controller and its own
      // cached store.
      LandoltSampleFragment_MembersInjector.injectController(instance, activityCImpl.landoltSampleControllerProvider.get());
      LandoltSampleFragment_MembersInjector.injectDisplay(instance, singletonCImpl.provideDefaultDisplayProvider.get());
      LandoltSampleFragment_MembersInjector.injectSettings(instance, singletonCImpl.appSettingsProvider.get());
    }

    @Override
    public void injectLandoltTestFragment(LandoltTestFragment instance) {
      // The Display injected here is the default display obtained once from the application
      // context and cached by the singleton.
      LandoltTestFragment_MembersInjector.injectController(instance, activityCImpl.landoltTestControllerProvider.get());
      LandoltTestFragment_MembersInjector.injectDisplay(instance, singletonCImpl.provideDefaultDisplayProvider.get());
      LandoltTestFragment_MembersInjector.injectSettings(instance, singletonCImpl.appSettingsProvider.get());
    }

    @Override
    public void injectProfileScreenFragment(ProfileScreenFragment instance) {
      // Unlike the other fragments, the controller comes from profileScreenController(), which
      // constructs a new instance on every injection.
      ProfileScreenFragment_MembersInjector.injectController(instance, profileScreenController());
    }

    @Override
    public void injectReactionStageOneFragment(
        ReactionStageOneFragment instance) {
      // The stage-one fragment and StageOneCanceledDialog share this controller through the
      // activity's DoubleCheck provider.
      ReactionStageOneFragment_MembersInjector.injectController(instance, activityCImpl.reactionStageOneControllerProvider.get());
    }

    @Override
    public void injectReactionStageThreeFragment(
        ReactionStageThreeFragment instance) {
      // Shared with StageThreeCanceledDialog via the same activity-scoped provider.
      ReactionStageThreeFragment_MembersInjector.injectController(instance, activityCImpl.reactionStageThreeControllerProvider.get());
    }

    @Override
    public void injectReactionStageTwoFragment(
        ReactionStageTwoFragment instance) {
      // Shared with StageTwoCanceledDialog via the same activity-scoped provider.
      ReactionStageTwoFragment_MembersInjector.injectController(instance, activityCImpl.reactionStageTwoControllerProvider.get());
    }

    @Override
    public void injectStageOneCanceledDialog(StageOneCanceledDialog instance) {
      // Gets the same ReactionStageOneController instance as ReactionStageOneFragment in the same
      // activity.
      StageOneCanceledDialog_MembersInjector.injectController(instance, activityCImpl.reactionStageOneControllerProvider.get());
    }

    @Override
    public void injectStageThreeCanceledDialog(
        StageThreeCanceledDialog instance) {
      // Gets the same ReactionStageThreeController instance as ReactionStageThreeFragment in the
      // same activity.
      StageThreeCanceledDialog_MembersInjector.injectController(instance, activityCImpl.reactionStageThreeControllerProvider.get());
    }

    @Override
    public void injectStageTwoCanceledDialog(StageTwoCanceledDialog instance) {
      // Gets the same ReactionStageTwoController instance as ReactionStageTwoFragment in the same
      // activity.
      StageTwoCanceledDialog_MembersInjector.injectController(instance, activityCImpl.reactionStageTwoControllerProvider.get());
    }

    @Override
    public void injectRegistrationInfoFragment(
        RegistrationInfoFragment instance) {
      // The info and photo controllers are distinct, but both are constructed with the activity's
      // single RegistrationScreenStore, so the two screens work on one store instance.
      RegistrationInfoFragment_MembersInjector.injectController(instance, activityCImpl.registrationInfoScreenControllerProvider.get());
    }

    @Override
    public void injectRegistrationPhotoFragment(
        RegistrationPhotoFragment instance) {
      // Reads the same provideRegistrationScreenStoreProvider as the info controller when its
      // SwitchingProvider case 21 runs.
      RegistrationPhotoFragment_MembersInjector.injectController(instance, activityCImpl.registrationPhotoScreenControllerProvider.get());
    }

    @Override
    public void injectTestFlowResultsFragment(TestFlowResultsFragment instance) {
      // The results controller is created on first use with every test stage's store, so it sees
      // the same store objects the test screens were given.
      TestFlowResultsFragment_MembersInjector.injectController(instance, activityCImpl.testFlowResultsControllerProvider.get());
    }

    @Override
    public void injectStartScreenFragment(StartScreenFragment instance) {
      // StartScreenController is built from provider id 25, set up in initialize2.
      StartScreenFragment_MembersInjector.injectController(instance, activityCImpl.startScreenControllerProvider.get());
    }

    /**
     * Not cached: each call makes a new ProfileScreenController, but its store, error handler and
     * router are cached instances, so two profile fragments in one activity share the store while
     * holding separate controllers.
     */
    private ProfileScreenController profileScreenController() {
      return new ProfileScreenController(activityCImpl.provideProfileScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());
    }
  }

  // A component that can be built for view models but exposes no bound view models; the
  // SavedStateHandle and lifecycle arguments are taken and not stored.
  private static final class ViewModelCImpl extends RalreNexApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Empty map, so a lookup for any view-model class finds no provider here.
      return ImmutableMap.<Class<?>, Provider<ViewModel>>of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Also empty: no assisted view-model factories are registered.
      return ImmutableMap.<Class<?>, Object>of();
    }
  }

  // Holds only its ancestors; no view-scoped bindings are declared.
  private static final class ViewCImpl extends RalreNexApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Owns the activity-scoped bindings: screen stores and controllers live here, cached by
  // DoubleCheck, and are reused by every fragment component built from this activity component.
  private static final class ActivityCImpl extends RalreNexApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * All provider fields are assigned in initialize or initialize2 during construction, before
     * any get() can run, because SwitchingProvider reads these fields only when get() is called.
     */
    private dagger.internal.Provider<StartScreenStore> provideStartScreenStoreProvider;

    private dagger.internal.Provider<AuthorizationStore> provideAuthorizationStoreProvider;

    private dagger.internal.Provider<RegistrationScreenStore> provideRegistrationScreenStoreProvider;

    private dagger.internal.Provider<LandoltRulesStore> provideLandoltRulesScreenStoreProvider;

    private dagger.internal.Provider<LandoltTestStore> provideLandoltTestScreenStoreProvider;

    private dagger.internal.Provider<ReactionStageOneStore> provideReactionStageOneStoreProvider;

    private dagger.internal.Provider<ReactionStageTwoStore> provideReactionStageTwoStoreProvider;

    private dagger.internal.Provider<ReactionStageThreeStore> provideReactionStageThreeStoreProvider;

    private dagger.internal.Provider<MainActivityController> mainActivityControllerProvider;

    private dagger.internal.Provider<AuthorizationController> authorizationControllerProvider;

    private dagger.internal.Provider<EulaScreenStore> provideEulaScreenStoreProvider;

    private dagger.internal.Provider<EulaScreenController> eulaScreenControllerProvider;

    private dagger.internal.Provider<LandoltTestController> landoltTestControllerProvider;

    private dagger.internal.Provider<LandoltSampleStore> provideLandoltSampleScreenStoreProvider;

    private dagger.internal.Provider<LandoltRulesController> landoltRulesControllerProvider;

    private dagger.internal.Provider<LandoltSampleController> landoltSampleControllerProvider;

    private dagger.internal.Provider<ProfileScreenStore> provideProfileScreenStoreProvider;

    private dagger.internal.Provider<ReactionStageOneController> reactionStageOneControllerProvider;

    private dagger.internal.Provider<ReactionStageThreeController> reactionStageThreeControllerProvider;

    private dagger.internal.Provider<ReactionStageTwoController> reactionStageTwoControllerProvider;

    private dagger.internal.Provider<RegistrationInfoScreenController> registrationInfoScreenControllerProvider;

    private dagger.internal.Provider<RegistrationPhotoScreenController> registrationPhotoScreenControllerProvider;

    private dagger.internal.Provider<TestResultsBuilder> testResultsBuilderProvider;

    private dagger.internal.Provider<TestFlowResultsStore> provideTestFlowResultsStoreProvider;

    private dagger.internal.Provider<TestFlowResultsController> testFlowResultsControllerProvider;

    private dagger.internal.Provider<StartScreenController> startScreenControllerProvider;

    /**
     * The Activity argument is passed to the initialize methods but no binding below reads it;
     * controllers that need a Context receive the application context instead.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize and initialize2 together assign every provider field; only initialize2 sets
      // startScreenControllerProvider, so both must run before injectStartScreenFragment is used.
      initialize(activityParam);
      initialize2(activityParam);

    }

    /**
     * Each provider gets an id that must match a case in this class's SwitchingProvider.get. Ids
     * do not follow field order; MainActivityController has id 0 yet is assigned ninth.
     */
    private void initialize(final Activity activityParam) {
      this.provideStartScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<StartScreenStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.provideAuthorizationStoreProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.provideRegistrationScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationScreenStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.provideLandoltRulesScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<LandoltRulesStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      this.provideLandoltTestScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<LandoltTestStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      this.provideReactionStageOneStoreProvider = DoubleCheck.provider(new SwitchingProvider<ReactionStageOneStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      this.provideReactionStageTwoStoreProvider = DoubleCheck.provider(new SwitchingProvider<ReactionStageTwoStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      this.provideReactionStageThreeStoreProvider = DoubleCheck.provider(new SwitchingProvider<ReactionStageThreeStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      // Order of assignment is not dependency order: id 0 needs eight store providers, which are
      // only read when get() runs, by which point all fields are set.
      this.mainActivityControllerProvider = DoubleCheck.provider(new SwitchingProvider<MainActivityController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.authorizationControllerProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
      // The EULA store (id 11) is assigned before its controller (id 10); either order would work,
      // since nothing is built at assignment time.
      this.provideEulaScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<EulaScreenStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      this.eulaScreenControllerProvider = DoubleCheck.provider(new SwitchingProvider<EulaScreenController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
      this.provideLandoltSampleScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<LandoltSampleStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
      // LandoltTestController (id 12) depends on the sample store (id 13) from the line above plus
      // the rules and test stores assigned earlier.
      this.landoltTestControllerProvider = DoubleCheck.provider(new SwitchingProvider<LandoltTestController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
      this.landoltRulesControllerProvider = DoubleCheck.provider(new SwitchingProvider<LandoltRulesController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      this.landoltSampleControllerProvider = DoubleCheck.provider(new SwitchingProvider<LandoltSampleController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
      this.provideProfileScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<ProfileScreenStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      this.reactionStageOneControllerProvider = DoubleCheck.provider(new SwitchingProvider<ReactionStageOneController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
      this.reactionStageThreeControllerProvider = DoubleCheck.provider(new SwitchingProvider<ReactionStageThreeController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 18));
      this.reactionStageTwoControllerProvider = DoubleCheck.provider(new SwitchingProvider<ReactionStageTwoController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 19));
      this.registrationInfoScreenControllerProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationInfoScreenController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 20));
      this.registrationPhotoScreenControllerProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationPhotoScreenController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 21));
      // TestResultsBuilder (23) and the results store (24) are set before their consumer, the
      // results controller (22).
      this.testResultsBuilderProvider = DoubleCheck.provider(new SwitchingProvider<TestResultsBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 23));
      this.provideTestFlowResultsStoreProvider = DoubleCheck.provider(new SwitchingProvider<TestFlowResultsStore>(singletonCImpl, activityRetainedCImpl, activityCImpl, 24));
      this.testFlowResultsControllerProvider = DoubleCheck.provider(new SwitchingProvider<TestFlowResultsController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 22));
    }

    private void initialize2(final Activity activityParam) {
      // Moves the last provider out of initialize; changing its id to 25's neighbour would break
      // the mapping in SwitchingProvider.get.
      this.startScreenControllerProvider = DoubleCheck.provider(new SwitchingProvider<StartScreenController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 25));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds the Hilt view-model factory from an empty key set and a fresh ViewModelCBuilder on
      // each call, so no Hilt view model is created through it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Empty map, consistent with ViewModelCImpl binding no view models.
      return ImmutableMap.<Class<?>, Boolean>of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each call; it passes the retained component, not this activity
      // component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built from here reads this activity's cached controllers, which is
      // how fragments in one activity share them.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity instance) {
      // The launcher, navigator holder and Do-Not-Disturb manager come from the singleton, so they
      // outlive this activity component.
      MainActivity_MembersInjector.injectLauncher(instance, singletonCImpl.psyFaceLauncherProvider.get());
      MainActivity_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      MainActivity_MembersInjector.injectDndManager(instance, singletonCImpl.appDoNotDisturbManagerProvider.get());
      // The first get() builds MainActivityController through case 0, which in turn creates and
      // caches eight activity-scoped stores; later fragments in this activity reuse those stores.
      MainActivity_MembersInjector.injectMainController(instance, mainActivityControllerProvider.get());
    }

    /**
     * No members are injected into ProfileScreenActivity; its fragments are injected through
     * FragmentCImpl instead.
     */
    @Override
    public void injectProfileScreenActivity(ProfileScreenActivity instance) {
    }

    /**
     * One class stands for every activity-scoped binding: get() chooses a constructor call by id.
     * It caches nothing itself; reuse comes from the DoubleCheck wrapper around each instance.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Must be one of 0 to 25; any other value makes get() throw AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case casts to T without a check, so pairing an id with the wrong type parameter in
        // initialize would surface only as a ClassCastException at the caller.
        switch (id) {
          case 0: // com.ralrenex.android.presentation.main.controller.MainActivityController 
          // Example: for id 0, get() reads the start, authorization, registration, two Landolt and
          // three reaction store providers, each of which builds its store the first time and
          // returns the cached one afterwards.
          return (T) new MainActivityController(activityCImpl.provideStartScreenStoreProvider.get(), activityCImpl.provideAuthorizationStoreProvider.get(), activityCImpl.provideRegistrationScreenStoreProvider.get(), activityCImpl.provideLandoltRulesScreenStoreProvider.get(), activityCImpl.provideLandoltTestScreenStoreProvider.get(), activityCImpl.provideReactionStageOneStoreProvider.get(), activityCImpl.provideReactionStageTwoStoreProvider.get(), activityCImpl.provideReactionStageThreeStoreProvider.get());

          case 1: // com.ralrenex.android.presentation.start.store.StartScreenStore 
          // All store factories that read account or network data take bindPsyFaceRepositoryProvider,
          // the single app-wide PsyFaceRepository, so every store in every activity talks to the
          // same repository instance.
          return (T) StartScreenModule_ProvideStartScreenStoreFactory.provideStartScreenStore(singletonCImpl.bindPsyFaceRepositoryProvider.get());

          case 2: // com.ralrenex.android.presentation.auth.store.AuthorizationStore 
          // The authorization store is given both the shared repository and the singleton
          // AppSettings.
          return (T) AuthorizationModule_ProvideAuthorizationStoreFactory.provideAuthorizationStore(singletonCImpl.bindPsyFaceRepositoryProvider.get(), singletonCImpl.appSettingsProvider.get());

          case 3: // com.ralrenex.android.presentation.registration.RegistrationScreenStore 
          return (T) RegistrationScreenModule_ProvideRegistrationScreenStoreFactory.provideRegistrationScreenStore(singletonCImpl.bindPsyFaceRepositoryProvider.get());

          case 4: // com.ralrenex.android.presentation.landolt.store.LandoltRulesStore 
          // Rules and test stores receive the same singleton LandoltTestRepository and the same
          // AppDoNotDisturbManager.
          return (T) LandoltBaseModule_ProvideLandoltRulesScreenStoreFactory.provideLandoltRulesScreenStore(singletonCImpl.bindLandoltTestRepositoryProvider.get(), singletonCImpl.appDoNotDisturbManagerProvider.get());

          case 5: // com.ralrenex.android.presentation.landolt.store.LandoltTestStore 
          // Shares the repository with the rules store (case 4) and the sample store (case 13).
          return (T) LandoltBaseModule_ProvideLandoltTestScreenStoreFactory.provideLandoltTestScreenStore(singletonCImpl.bindLandoltTestRepositoryProvider.get(), singletonCImpl.appDoNotDisturbManagerProvider.get());

          case 6: // com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore 
          // All three reaction stores receive the singleton AppReactionTestRepository, which is
          // DoubleCheck-wrapped directly.
          return (T) ReactionBaseModule_ProvideReactionStageOneStoreFactory.provideReactionStageOneStore(singletonCImpl.appReactionTestRepositoryProvider.get());

          case 7: // com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore 
          return (T) ReactionBaseModule_ProvideReactionStageTwoStoreFactory.provideReactionStageTwoStore(singletonCImpl.appReactionTestRepositoryProvider.get());

          case 8: // com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore 
          return (T) ReactionBaseModule_ProvideReactionStageThreeStoreFactory.provideReactionStageThreeStore(singletonCImpl.appReactionTestRepositoryProvider.get());

          case 9: // com.ralrenex.android.presentation.auth.controller.AuthorizationController 
          // Controllers combine an activity-scoped store with the singleton DefaultErrorHandler
          // and Router; every controller uses the one Router cached in the singleton component.
          return (T) new AuthorizationController(activityCImpl.provideAuthorizationStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 10: // com.ralrenex.android.presentation.eula.controller.EulaScreenController 
          // This controller takes no error handler, only its store and the Router.
          return (T) new EulaScreenController(activityCImpl.provideEulaScreenStoreProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 11: // com.ralrenex.android.presentation.eula.store.EulaScreenStore 
          // The EULA store depends only on AppSettings, not on any repository.
          return (T) EulaScreenModule_ProvideEulaScreenStoreFactory.provideEulaScreenStore(singletonCImpl.appSettingsProvider.get());

          case 12: // com.ralrenex.android.presentation.landolt.controller.LandoltTestController 
          // Gets the application context, not the activity, plus three Landolt stores, so it works
          // across the rules, sample and test screens.
          return (T) new LandoltTestController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityCImpl.provideLandoltTestScreenStoreProvider.get(), activityCImpl.provideLandoltRulesScreenStoreProvider.get(), activityCImpl.provideLandoltSampleScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 13: // com.ralrenex.android.presentation.landolt.store.LandoltSampleStore 
          // The sample store takes the Landolt repository but no Do-Not-Disturb manager, unlike
          // cases 4 and 5.
          return (T) LandoltBaseModule_ProvideLandoltSampleScreenStoreFactory.provideLandoltSampleScreenStore(singletonCImpl.bindLandoltTestRepositoryProvider.get());

          case 14: // com.ralrenex.android.presentation.landolt.controller.LandoltRulesController 
          // Same pattern as case 9, with the Landolt rules store.
          return (T) new LandoltRulesController(activityCImpl.provideLandoltRulesScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 15: // com.ralrenex.android.presentation.landolt.controller.LandoltSampleController 
          // Same pattern, with the sample store cached by case 13.
          return (T) new LandoltSampleController(activityCImpl.provideLandoltSampleScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 16: // com.ralrenex.android.presentation.profile.store.ProfileScreenStore 
          // The profile store reads the shared repository; this store is cached per activity even
          // though profileScreenController() is not.
          return (T) ProfileModule_ProvideProfileScreenStoreFactory.provideProfileScreenStore(singletonCImpl.bindPsyFaceRepositoryProvider.get());

          case 17: // com.ralrenex.android.presentation.reaction.controller.ReactionStageOneController 
          // Same pattern as the other stage controllers, each paired with its own stage store.
          return (T) new ReactionStageOneController(activityCImpl.provideReactionStageOneStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 18: // com.ralrenex.android.presentation.reaction.controller.ReactionStageThreeController 
          return (T) new ReactionStageThreeController(activityCImpl.provideReactionStageThreeStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 19: // com.ralrenex.android.presentation.reaction.controller.ReactionStageTwoController 
          return (T) new ReactionStageTwoController(activityCImpl.provideReactionStageTwoStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 20: // com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenController 
          // Cases 20 and 21 both read provideRegistrationScreenStoreProvider, so the info and
          // photo controllers hold one store.
          return (T) new RegistrationInfoScreenController(activityCImpl.provideRegistrationScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 21: // com.ralrenex.android.presentation.registration.photo.controller.RegistrationPhotoScreenController 
          return (T) new RegistrationPhotoScreenController(activityCImpl.provideRegistrationScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 22: // com.ralrenex.android.presentation.results.controller.TestFlowResultsController 
          // Takes eleven arguments: the results builder and store, the start store, the three
          // Landolt stores, the three reaction stores, the error handler and the Router; since the
          // stores are activity-cached, it sees the state of the same stores the test screens
          // used.
          return (T) new TestFlowResultsController(activityCImpl.testResultsBuilderProvider.get(), activityCImpl.provideStartScreenStoreProvider.get(), activityCImpl.provideTestFlowResultsStoreProvider.get(), activityCImpl.provideLandoltRulesScreenStoreProvider.get(), activityCImpl.provideLandoltSampleScreenStoreProvider.get(), activityCImpl.provideLandoltTestScreenStoreProvider.get(), activityCImpl.provideReactionStageOneStoreProvider.get(), activityCImpl.provideReactionStageTwoStoreProvider.get(), activityCImpl.provideReactionStageThreeStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          case 23: // com.ralrenex.android.presentation.results.util.TestResultsBuilder 
          // No dependencies; cached per activity through testResultsBuilderProvider.
          return (T) new TestResultsBuilder();

          case 24: // com.ralrenex.android.presentation.results.store.TestFlowResultsStore 
          // The results store combines the shared repository with the Do-Not-Disturb manager.
          return (T) TestFlowResultsModule_ProvideTestFlowResultsStoreFactory.provideTestFlowResultsStore(singletonCImpl.bindPsyFaceRepositoryProvider.get(), singletonCImpl.appDoNotDisturbManagerProvider.get());

          case 25: // com.ralrenex.android.presentation.start.controller.StartScreenController 
          // Like case 12, this controller receives the application context from the module rather
          // than the activity.
          return (T) new StartScreenController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityCImpl.provideStartScreenStoreProvider.get(), singletonCImpl.defaultErrorHandlerProvider.get(), singletonCImpl.provideRouterProvider.get());

          // Reached only when an id set in initialize has no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects services; it needs only the singleton component, and the Service argument is not
  // stored.
  private static final class ServiceCImpl extends RalreNexApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectPsyFaceMessagingService(PsyFaceMessagingService instance) {
      // Settings come from the singleton cache, so the service and the rest of the app share one
      // AppSettings.
      PsyFaceMessagingService_MembersInjector.injectSettings(instance, singletonCImpl.appSettingsProvider.get());
      // The context handed to the service is the application context from the module, not the
      // service itself.
      PsyFaceMessagingService_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }
  }

  // Survives configuration changes of an activity and parents every ActivityCImpl built from it;
  // its only own binding is the retained lifecycle.
  private static final class ActivityRetainedCImpl extends RalreNexApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private dagger.internal.Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The SavedStateHandleHolder is passed to initialize, which does not read it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in this class's SwitchingProvider; DoubleCheck makes every
      // getActivityRetainedLifecycle call return the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder; each activity component it builds shares this retained
      // component as parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the Hilt factory; later calls return the
      // cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The Hilt lifecycle module supplies the lifecycle object without arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root of the graph: holds the app-wide providers that every child component reads, so each
  // value cached here is shared by all activities, fragments and services.
  private static final class SingletonCImpl extends RalreNexApp_HiltComponents.SingletonC {
    /**
     * Kept because many cases in SwitchingProvider read the application Context from it on each
     * get().
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private dagger.internal.Provider<PsyFaceVideoCompressor> psyFaceVideoCompressorProvider;

    private dagger.internal.Provider<Json> provideJsonProvider;

    private dagger.internal.Provider<Resources> provideResourcesProvider;

    private dagger.internal.Provider<SharedPreferences> provideSharedPreferencesProvider;

    private dagger.internal.Provider<AppSettings> appSettingsProvider;

    private dagger.internal.Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private dagger.internal.Provider<OkHttpClient> provideOkHttpClientProvider;

    private dagger.internal.Provider<PsyFaceApi> providePsyFaceApiProvider;

    private dagger.internal.Provider<PsyFaceVideoUploader> psyFaceVideoUploaderProvider;

    private dagger.internal.Provider<ApplicationWorkersFactory> applicationWorkersFactoryProvider;

    private dagger.internal.Provider<Cicerone<Router>> provideCiceroneProvider;

    private dagger.internal.Provider<Router> provideRouterProvider;

    private dagger.internal.Provider<PsyFaceLauncher> psyFaceLauncherProvider;

    private dagger.internal.Provider<NavigatorHolder> provideNavigatorHolderProvider;

    private dagger.internal.Provider<AppDoNotDisturbManager> appDoNotDisturbManagerProvider;

    private dagger.internal.Provider<AppPsyFaceRepository> appPsyFaceRepositoryProvider;

    private dagger.internal.Provider<PsyFaceRepository> bindPsyFaceRepositoryProvider;

    private dagger.internal.Provider<AppLandoltTestRepository> appLandoltTestRepositoryProvider;

    private dagger.internal.Provider<LandoltTestRepository> bindLandoltTestRepositoryProvider;

    private dagger.internal.Provider<AppReactionTestRepository> appReactionTestRepositoryProvider;

    private dagger.internal.Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

    private dagger.internal.Provider<AppResourceManager> appResourceManagerProvider;

    private dagger.internal.Provider<Display> provideDefaultDisplayProvider;

    private dagger.internal.Provider<GoogleApi> provideGoogleApiProvider;

    /**
     * The module is stored before initialize so the providers can read it when first asked for a
     * value.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call makes a new interceptor from the cached AppSettings. It is called only
     * from case 5, whose OkHttpClient is DoubleCheck-cached, so one OkHttpClient gets one
     * interceptor.
     */
    private HeadersInterceptor headersInterceptor() {
      return new HeadersInterceptor(appSettingsProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Provider ids must match the cases in this class's SwitchingProvider.get; they do not
      // follow assignment order, and nothing is constructed here.
      this.psyFaceVideoCompressorProvider = DoubleCheck.provider(new SwitchingProvider<PsyFaceVideoCompressor>(singletonCImpl, 1));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 4));
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(singletonCImpl, 7));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 8));
      this.appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<AppSettings>(singletonCImpl, 6));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 9));
      // Creating the client (id 5) reaches settings (6), which needs resources (7) and preferences
      // (8), plus the logging interceptor (9).
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.providePsyFaceApiProvider = DoubleCheck.provider(new SwitchingProvider<PsyFaceApi>(singletonCImpl, 3));
      this.psyFaceVideoUploaderProvider = DoubleCheck.provider(new SwitchingProvider<PsyFaceVideoUploader>(singletonCImpl, 2));
      // Id 0 sits at the top of a chain: the workers factory needs the compressor (1) and uploader
      // (2); the uploader needs the API (3), which needs Json (4) and the OkHttpClient (5). The
      // first get() builds this whole chain once.
      this.applicationWorkersFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationWorkersFactory>(singletonCImpl, 0));
      // Router (11) and NavigatorHolder (13) are both derived from this one cached Cicerone, so
      // they are tied to the same navigation instance.
      this.provideCiceroneProvider = DoubleCheck.provider(new SwitchingProvider<Cicerone<Router>>(singletonCImpl, 12));
      this.provideRouterProvider = DoubleCheck.provider(new SwitchingProvider<Router>(singletonCImpl, 11));
      this.psyFaceLauncherProvider = DoubleCheck.provider(new SwitchingProvider<PsyFaceLauncher>(singletonCImpl, 10));
      this.provideNavigatorHolderProvider = DoubleCheck.provider(new SwitchingProvider<NavigatorHolder>(singletonCImpl, 13));
      this.appDoNotDisturbManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppDoNotDisturbManager>(singletonCImpl, 14));
      // Deliberately left unwrapped: a get() on this field would build a new repository each time.
      // Sharing comes from the DoubleCheck wrapper assigned to bindPsyFaceRepositoryProvider on the
      // next line, which every shown consumer uses.
      this.appPsyFaceRepositoryProvider = new SwitchingProvider<AppPsyFaceRepository>(singletonCImpl, 15);
      this.bindPsyFaceRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) appPsyFaceRepositoryProvider);
      // The Landolt repository follows the same unwrapped-then-bound pattern as the PsyFace
      // repository above; consumers read bindLandoltTestRepositoryProvider.
      this.appLandoltTestRepositoryProvider = new SwitchingProvider<AppLandoltTestRepository>(singletonCImpl, 17);
      this.bindLandoltTestRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) appLandoltTestRepositoryProvider);
      // Unlike the two repositories above, this one is wrapped directly and consumers read this
      // field itself.
      this.appReactionTestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppReactionTestRepository>(singletonCImpl, 18));
      this.defaultErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultErrorHandler>(singletonCImpl, 19));
      this.appResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppResourceManager>(singletonCImpl, 20));
      this.provideDefaultDisplayProvider = DoubleCheck.provider(new SwitchingProvider<Display>(singletonCImpl, 21));
      // GoogleApi is assigned last although case 15 needs it; this works because the repository is
      // built only on a later get(), after every field is set.
      this.provideGoogleApiProvider = DoubleCheck.provider(new SwitchingProvider<GoogleApi>(singletonCImpl, 16));
    }

    @Override
    public void injectRalreNexApp(RalreNexApp ralreNexApp) {
      // Gives the application its workers factory; calling it triggers the chain described at id
      // 0.
      injectRalreNexApp2(ralreNexApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set, so no value is contributed to this Hilt option.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder each call; every retained component built from it shares this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder each call; services injected through it read this singleton's cached values.
      return new ServiceCBuilder(singletonCImpl);
    }

    private RalreNexApp injectRalreNexApp2(RalreNexApp instance) {
      // The factory is cached, so injecting the application again would hand it the same
      // ApplicationWorkersFactory.
      RalreNexApp_MembersInjector.injectWorkersFactory(instance, applicationWorkersFactoryProvider.get());
      return instance;
    }

    /**
     * One class stands for every singleton binding; get() builds by id and relies on the
     * DoubleCheck wrappers in initialize for caching, except where a field holds it unwrapped.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid values are 0 to 21; anything else makes get() throw AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.ralrenex.android.data.workmanager.ApplicationWorkersFactory 
          // Both arguments are cached singletons, so the workers factory and any other user share
          // one compressor and one uploader.
          return (T) new ApplicationWorkersFactory(singletonCImpl.psyFaceVideoCompressorProvider.get(), singletonCImpl.psyFaceVideoUploaderProvider.get());

          case 1: // com.ralrenex.android.data.tools.PsyFaceVideoCompressor 
          // The compressor is given the application context taken from the module on each
          // construction.
          return (T) new PsyFaceVideoCompressor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.ralrenex.android.data.tools.PsyFaceVideoUploader 
          // The uploader uses the same cached PsyFaceApi as the PsyFace repository in case 15.
          return (T) new PsyFaceVideoUploader(singletonCImpl.providePsyFaceApiProvider.get());

          case 3: // com.ralrenex.android.data.network.PsyFaceApi 
          // The API is built from the shared Json instance and the shared OkHttpClient, so its
          // requests go through that client's interceptors.
          return (T) NetworkModule_ProvidePsyFaceApiFactory.providePsyFaceApi(singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 4: // kotlinx.serialization.json.Json 
          return (T) NetworkModule_ProvideJsonFactory.provideJson();

          case 5: // okhttp3.OkHttpClient 
          // The client gets a header interceptor built from AppSettings plus the cached logging
          // interceptor.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.headersInterceptor(), singletonCImpl.provideLoggingInterceptorProvider.get());

          case 6: // com.ralrenex.android.data.tools.AppSettings 
          // Settings read from the app Resources and SharedPreferences, both cached singletons
          // created from the application context.
          return (T) new AppSettings(singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 7: // android.content.res.Resources 
          // Resources come from the application context, not from any activity.
          return (T) PlatformToolsModule_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // android.content.SharedPreferences 
          // SharedPreferences are obtained once from the application context and then cached.
          return (T) PlatformToolsModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // okhttp3.logging.HttpLoggingInterceptor 
          // The logging interceptor needs no dependencies and is cached after the first call.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 10: // com.ralrenex.android.presentation.PsyFaceLauncher 
          // The launcher shares the one cached Router with every controller, plus AppSettings.
          return (T) new PsyFaceLauncher(singletonCImpl.provideRouterProvider.get(), singletonCImpl.appSettingsProvider.get());

          case 11: // ru.terrakok.cicerone.Router 
          // The Router is taken from the cached Cicerone, which case 12 creates on first use.
          return (T) NavigationModule_ProvideRouterFactory.provideRouter(singletonCImpl.provideCiceroneProvider.get());

          case 12: // ru.terrakok.cicerone.Cicerone<ru.terrakok.cicerone.Router> 
          // Cached once, so cases 11 and 13 receive the same Cicerone.
          return (T) NavigationModule_ProvideCiceroneFactory.provideCicerone();

          case 13: // ru.terrakok.cicerone.NavigatorHolder 
          // The holder that MainActivity receives comes from the same Cicerone as the Router.
          return (T) NavigationModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(singletonCImpl.provideCiceroneProvider.get());

          case 14: // com.ralrenex.android.data.tools.AppDoNotDisturbManager 
          // The Do-Not-Disturb manager is built with the application context and shared by
          // MainActivity and several stores.
          return (T) new AppDoNotDisturbManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.ralrenex.android.data.repository.AppPsyFaceRepository 
          // The repository depends on five cached singletons; building it may in turn create the
          // API and GoogleApi if nothing has requested them yet.
          return (T) new AppPsyFaceRepository(singletonCImpl.provideResourcesProvider.get(), singletonCImpl.providePsyFaceApiProvider.get(), singletonCImpl.provideGoogleApiProvider.get(), singletonCImpl.appSettingsProvider.get(), singletonCImpl.provideJsonProvider.get());

          case 16: // com.ralrenex.android.data.network.GoogleApi 
          // GoogleApi shares the cached Json instance but, unlike PsyFaceApi, is not given the
          // OkHttpClient here.
          return (T) NetworkModule_ProvideGoogleApiFactory.provideGoogleApi(singletonCImpl.provideJsonProvider.get());

          case 17: // com.ralrenex.android.data.repository.AppLandoltTestRepository 
          // Constructed with no dependencies; DoubleCheck caching happens through
          // bindLandoltTestRepositoryProvider.
          return (T) new AppLandoltTestRepository();

          case 18: // com.ralrenex.android.data.repository.AppReactionTestRepository 
          // The reaction repository is built with the cached AppSettings.
          return (T) new AppReactionTestRepository(singletonCImpl.appSettingsProvider.get());

          case 19: // com.ralrenex.android.data.handler.DefaultErrorHandler 
          // The error handler uses the cached resource manager and the application context;
          // controllers across all activities share this one instance.
          return (T) new DefaultErrorHandler(singletonCImpl.appResourceManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.ralrenex.android.data.tools.AppResourceManager 
          // The resource manager wraps the cached Resources from case 7.
          return (T) new AppResourceManager(singletonCImpl.provideResourcesProvider.get());

          case 21: // android.view.Display 
          // The default Display is resolved from the application context once and cached for the
          // Landolt fragments.
          return (T) PlatformToolsModule_ProvideDefaultDisplayFactory.provideDefaultDisplay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id with no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
