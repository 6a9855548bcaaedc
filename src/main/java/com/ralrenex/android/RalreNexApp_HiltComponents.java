/*
 * Defines the dependency-injection component tree as Dagger components and subcomponents, with
 * SingletonC as the root. SingletonC installs ActivityRetainedC and ServiceC as children,
 * ActivityRetainedC installs ActivityC and ViewModelC, ActivityC installs FragmentC and ViewC, and
 * FragmentC installs ViewWithFragmentC. Each child is reached through a small module that binds
 * its concrete Builder to the matching Hilt builder interface, so Hilt's component managers can
 * start a child knowing only that interface. A child sees every binding of its ancestors, so a
 * module listed on a component serves all components beneath it. The injector interfaces each
 * component implements decide which Android classes it can inject.
 */
package com.ralrenex.android;

import com.ralrenex.android.data.service.PsyFaceMessagingService_GeneratedInjector;
import com.ralrenex.android.di.FirebaseModule;
import com.ralrenex.android.di.InternalToolsModule;
import com.ralrenex.android.di.NavigationModule;
import com.ralrenex.android.di.NetworkModule;
import com.ralrenex.android.di.PlatformToolsModule;
import com.ralrenex.android.di.RepositoryModule;
import com.ralrenex.android.presentation.auth.di.AuthorizationModule;
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment_GeneratedInjector;
import com.ralrenex.android.presentation.eula.di.EulaScreenModule;
import com.ralrenex.android.presentation.eula.ui.UserAgreementFragment_GeneratedInjector;
import com.ralrenex.android.presentation.landolt.di.LandoltBaseModule;
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByPauseDialog_GeneratedInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByStrainDialog_GeneratedInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltRulesFragment_GeneratedInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltSampleFragment_GeneratedInjector;
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment_GeneratedInjector;
import com.ralrenex.android.presentation.main.ui.MainActivity_GeneratedInjector;
import com.ralrenex.android.presentation.profile.di.ProfileModule;
import com.ralrenex.android.presentation.profile.ui.ProfileScreenActivity_GeneratedInjector;
import com.ralrenex.android.presentation.profile.ui.ProfileScreenFragment_GeneratedInjector;
import com.ralrenex.android.presentation.reaction.di.ReactionBaseModule;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageOneFragment_GeneratedInjector;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageThreeFragment_GeneratedInjector;
import com.ralrenex.android.presentation.reaction.ui.ReactionStageTwoFragment_GeneratedInjector;
import com.ralrenex.android.presentation.reaction.ui.StageOneCanceledDialog_GeneratedInjector;
import com.ralrenex.android.presentation.reaction.ui.StageThreeCanceledDialog_GeneratedInjector;
import com.ralrenex.android.presentation.reaction.ui.StageTwoCanceledDialog_GeneratedInjector;
import com.ralrenex.android.presentation.registration.RegistrationScreenModule;
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment_GeneratedInjector;
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment_GeneratedInjector;
import com.ralrenex.android.presentation.results.di.TestFlowResultsModule;
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment_GeneratedInjector;
import com.ralrenex.android.presentation.start.di.StartScreenModule;
import com.ralrenex.android.presentation.start.ui.StartScreenFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class RalreNexApp_HiltComponents {
  /**
   * Private constructor: the class only groups the nested component and module types and is never
   * instantiated.
   */
  private RalreNexApp_HiltComponents() {}

  /**
   * Innermost component, for views created inside a fragment; it installs no modules of its own,
   * so it only sees bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending ViewWithFragmentComponentBuilder lets callers that hold only the Hilt builder type
     * start this subcomponent.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Naming ViewWithFragmentC as a subcomponent makes it a child of whichever component installs
   * this module, which here is FragmentC.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete ViewWithFragmentC.Builder under the Hilt builder interface; without
     * this binding nothing could request that interface.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Fragment-level component, a child of ActivityC. Each *_GeneratedInjector it implements adds
   * one inject method, so only the fragments and dialogs listed here can be injected; another
   * injectable fragment needs its injector added to this list. FragmentEntryPoint supplies default
   * ViewModel factories, and ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager
   * obtain the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = {
        RalreNexApp_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AuthorizationFragment_GeneratedInjector,
      UserAgreementFragment_GeneratedInjector,
      LandoltCanceledByPauseDialog_GeneratedInjector,
      LandoltCanceledByStrainDialog_GeneratedInjector,
      LandoltRulesFragment_GeneratedInjector,
      LandoltSampleFragment_GeneratedInjector,
      LandoltTestFragment_GeneratedInjector,
      ProfileScreenFragment_GeneratedInjector,
      ReactionStageOneFragment_GeneratedInjector,
      ReactionStageThreeFragment_GeneratedInjector,
      ReactionStageTwoFragment_GeneratedInjector,
      StageOneCanceledDialog_GeneratedInjector,
      StageThreeCanceledDialog_GeneratedInjector,
      StageTwoCanceledDialog_GeneratedInjector,
      RegistrationInfoFragment_GeneratedInjector,
      RegistrationPhotoFragment_GeneratedInjector,
      TestFlowResultsFragment_GeneratedInjector,
      StartScreenFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child and gives fragments access to all
   * activity-level bindings.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets code asking for FragmentComponentBuilder, such as through the
     * FragmentComponentBuilderEntryPoint on ActivityC, receive this subcomponent's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * View-level component under ActivityC for views not tied to a fragment; it installs no modules
   * and implements no app injectors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule and the ViewComponentBuilderEntryPoint that ActivityC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC are siblings
   * and neither sees bindings installed only on the other.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the concrete ViewC builder to ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewModel component, a child of ActivityRetainedC rather than ActivityC, so ViewModels cannot
   * use the screen modules installed on ActivityC. The installed module and
   * ViewModelFactoriesEntryPoint supply the ViewModel factory map that HiltViewModelFactory reads.
   */
  @Subcomponent(
      modules = {
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, which places ViewModelC beside ActivityC in the tree.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds the concrete ViewModelC builder to ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Activity-level component, a child of ActivityRetainedC. The screen modules listed here are
   * installed at activity level, so their bindings reach ActivityC, FragmentC, ViewC and
   * ViewWithFragmentC but not ViewModelC or ServiceC. Only MainActivity and ProfileScreenActivity
   * have injectors on it, and its entry points hand out the fragment and view builders and the
   * default ViewModel factories.
   */
  @Subcomponent(
      modules = {
        AuthorizationModule.class,
        EulaScreenModule.class,
        RalreNexApp_HiltComponents.FragmentCBuilderModule.class,
        RalreNexApp_HiltComponents.ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        LandoltBaseModule.class,
        ProfileModule.class,
        ReactionBaseModule.class,
        RegistrationScreenModule.class,
        StartScreenModule.class,
        TestFlowResultsModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ProfileScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Built through ActivityCBuilderModule; the ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC hands this builder to ActivityComponentManager.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the concrete ActivityC builder to ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
        RalreNexApp_HiltComponents.ActivityCBuilderModule.class,
        RalreNexApp_HiltComponents.ViewModelCBuilderModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder; the ActivityRetainedComponentBuilderEntryPoint on
    // SingletonC exposes it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, so ActivityRetainedC is a direct child of the root.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete ActivityRetainedC builder to ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Service component, a child of SingletonC and sibling of ActivityRetainedC. It installs no
   * modules and implements one injector, for PsyFaceMessagingService, so that service sees only
   * singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements PsyFaceMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through ServiceCBuilderModule and the ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, making ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = RalreNexApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds the concrete ServiceC builder to ServiceComponentBuilder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
        ApplicationContextModule.class,
        RalreNexApp_HiltComponents.ActivityRetainedCBuilderModule.class,
        RalreNexApp_HiltComponents.ServiceCBuilderModule.class,
        FirebaseModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        InternalToolsModule.class,
        NavigationModule.class,
        NetworkModule.class,
        PlatformToolsModule.class,
        RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements RalreNexApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
