/*
 * Supplies a FirebaseFirestore by forwarding to FirebaseModule.INSTANCE.provideFirestore(); with
 * no dependencies, one shared factory instance serves all callers.
 */
package com.ralrenex.android.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirestore();
  }

  public static FirebaseModule_ProvideFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirestore() {
    // A null result from the module fails here with a NullPointerException, so it never reaches
    // injected code.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirestore());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class, and so builds the single factory, on the first
     * create() call.
     */
    static final FirebaseModule_ProvideFirestoreFactory INSTANCE = new FirebaseModule_ProvideFirestoreFactory();
  }
}
