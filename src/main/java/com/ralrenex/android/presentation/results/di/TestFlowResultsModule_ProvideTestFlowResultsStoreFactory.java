/*
 * Supplies TestFlowResultsStore through the module's single INSTANCE. Each get() asks the
 * repository and do-not-disturb manager providers once each and forwards them to
 * provideTestFlowResultsStore, which calls the module's provide method and rejects a null result.
 */
package com.ralrenex.android.presentation.results.di;

import com.ralrenex.android.domain.repository.PsyFaceRepository;
import com.ralrenex.android.domain.tools.DoNotDisturbManager;
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TestFlowResultsModule_ProvideTestFlowResultsStoreFactory implements Factory<TestFlowResultsStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private final Provider<DoNotDisturbManager> dndManagerProvider;

  private TestFlowResultsModule_ProvideTestFlowResultsStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider,
      Provider<DoNotDisturbManager> dndManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dndManagerProvider = dndManagerProvider;
  }

  @Override
  public TestFlowResultsStore get() {
    // Each call runs the module method again, so any reuse of one store must come from how this
    // binding is scoped rather than from this factory.
    return provideTestFlowResultsStore(repositoryProvider.get(), dndManagerProvider.get());
  }

  public static TestFlowResultsModule_ProvideTestFlowResultsStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider,
      Provider<DoNotDisturbManager> dndManagerProvider) {
    return new TestFlowResultsModule_ProvideTestFlowResultsStoreFactory(repositoryProvider, dndManagerProvider);
  }

  public static TestFlowResultsStore provideTestFlowResultsStore(PsyFaceRepository repository,
      DoNotDisturbManager dndManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method either throws or returns a non-null store.
    return Preconditions.checkNotNullFromProvides(TestFlowResultsModule.INSTANCE.provideTestFlowResultsStore(repository, dndManager));
  }
}
