/*
 * Declares one method that takes a PsyFaceMessagingService instance to inject into.
 */
package com.ralrenex.android.data.service;

public interface PsyFaceMessagingService_GeneratedInjector {
  void injectPsyFaceMessagingService(PsyFaceMessagingService psyFaceMessagingService);
}
