/*
 * Dagger factory for RecordAudioViewModel, which has twelve dependencies: a Context, an audio
 * message player, two Kalium use cases, the audio effects use case and recorder from this package,
 * a screen manager, a global data store, two audio helpers, dispatchers and a file system. The
 * constructor and create only store the twelve providers. get resolves them all in constructor
 * order and passes them to newInstance, which calls the view model's constructor.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio;

import android.content.Context;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.media.audiomessage.AudioFocusHelper;
import com.dorrotra.android.media.audiomessage.AudioWavesMaskHelper;
import com.dorrotra.android.media.audiomessage.RecordAudioMessagePlayer;
import com.dorrotra.android.util.CurrentScreenManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordAudioViewModel_Factory implements Factory<RecordAudioViewModel> {
  /**
   * Handed straight to the view model; which Context this is depends on the binding that supplies
   * it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RecordAudioMessagePlayer> recordAudioMessagePlayerProvider;

  /**
   * The use case object itself is injected rather than a result, so the view model decides when to
   * invoke it.
   */
  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  /**
   * Likewise passes the size-limit use case itself, so the limit is queried by the view model and
   * is not fixed when the factory is built.
   */
  private final Provider<GetAssetSizeLimitUseCase> getAssetSizeLimitProvider;

  /**
   * Same-package use case whose factory, shown alongside, needs only a DispatcherProvider.
   */
  private final Provider<GenerateAudioFileWithEffectsUseCase> generateAudioFileWithEffectsProvider;

  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  /**
   * The recorder's own factory in this package builds it from a KaliumFileSystem and a
   * DispatcherProvider, the same two types this factory also injects directly below.
   */
  private final Provider<AudioMediaRecorder> audioMediaRecorderProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<AudioWavesMaskHelper> audioWavesMaskHelperProvider;

  private final Provider<AudioFocusHelper> audioFocusHelperProvider;

  /**
   * Resolved separately from the dispatchers the recorder and effects use case receive; whether
   * they are the same instance depends on how the binding is scoped.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * As with the dispatchers, this file system may or may not be the instance inside the recorder,
   * depending on the binding's scope.
   */
  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  /**
   * Only stores providers; no dependency is resolved here, so building the factory has no side
   * effects on the twelve bindings.
   */
  public RecordAudioViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecordAudioMessagePlayer> recordAudioMessagePlayerProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<GetAssetSizeLimitUseCase> getAssetSizeLimitProvider,
      Provider<GenerateAudioFileWithEffectsUseCase> generateAudioFileWithEffectsProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<AudioMediaRecorder> audioMediaRecorderProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<AudioWavesMaskHelper> audioWavesMaskHelperProvider,
      Provider<AudioFocusHelper> audioFocusHelperProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider) {
    this.contextProvider = contextProvider;
    this.recordAudioMessagePlayerProvider = recordAudioMessagePlayerProvider;
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.getAssetSizeLimitProvider = getAssetSizeLimitProvider;
    this.generateAudioFileWithEffectsProvider = generateAudioFileWithEffectsProvider;
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.audioMediaRecorderProvider = audioMediaRecorderProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.audioWavesMaskHelperProvider = audioWavesMaskHelperProvider;
    this.audioFocusHelperProvider = audioFocusHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
  }

  @Override
  public RecordAudioViewModel get() {
    // Twelve provider calls run left to right before the constructor; if any throws, the later
    // ones are skipped and no view model is built. Each call yields a new view model.
    return newInstance(contextProvider.get(), recordAudioMessagePlayerProvider.get(), observeEstablishedCallsProvider.get(), getAssetSizeLimitProvider.get(), generateAudioFileWithEffectsProvider.get(), currentScreenManagerProvider.get(), audioMediaRecorderProvider.get(), globalDataStoreProvider.get(), audioWavesMaskHelperProvider.get(), audioFocusHelperProvider.get(), dispatchersProvider.get(), kaliumFileSystemProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same twelve parameters in the same order.
   */
  public static RecordAudioViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecordAudioMessagePlayer> recordAudioMessagePlayerProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<GetAssetSizeLimitUseCase> getAssetSizeLimitProvider,
      Provider<GenerateAudioFileWithEffectsUseCase> generateAudioFileWithEffectsProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<AudioMediaRecorder> audioMediaRecorderProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<AudioWavesMaskHelper> audioWavesMaskHelperProvider,
      Provider<AudioFocusHelper> audioFocusHelperProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider) {
    return new RecordAudioViewModel_Factory(contextProvider, recordAudioMessagePlayerProvider, observeEstablishedCallsProvider, getAssetSizeLimitProvider, generateAudioFileWithEffectsProvider, currentScreenManagerProvider, audioMediaRecorderProvider, globalDataStoreProvider, audioWavesMaskHelperProvider, audioFocusHelperProvider, dispatchersProvider, kaliumFileSystemProvider);
  }

  public static RecordAudioViewModel newInstance(Context context,
      RecordAudioMessagePlayer recordAudioMessagePlayer,
      ObserveEstablishedCallsUseCase observeEstablishedCalls,
      GetAssetSizeLimitUseCase getAssetSizeLimit,
      GenerateAudioFileWithEffectsUseCase generateAudioFileWithEffects,
      CurrentScreenManager currentScreenManager, AudioMediaRecorder audioMediaRecorder,
      GlobalDataStore globalDataStore, AudioWavesMaskHelper audioWavesMaskHelper,
      AudioFocusHelper audioFocusHelper, DispatcherProvider dispatchers,
      KaliumFileSystem kaliumFileSystem) {
    // Arguments follow the RecordAudioViewModel constructor exactly. All twelve parameter types
    // differ, so a reordering that mismatches types fails to compile rather than silently
    // miswiring.
    return new RecordAudioViewModel(context, recordAudioMessagePlayer, observeEstablishedCalls, getAssetSizeLimit, generateAudioFileWithEffects, currentScreenManager, audioMediaRecorder, globalDataStore, audioWavesMaskHelper, audioFocusHelper, dispatchers, kaliumFileSystem);
  }
}
