/*
 * Provides a LogFileWriter by handing a Context, read from its provider inside get(), to the
 * module's provideKaliumFileWriter. A null writer is rejected.
 */
package com.dorrotra.android.di;

import android.content.Context;

import com.dorrotra.android.util.LogFileWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogWriterModule_ProvideKaliumFileWriterFactory implements Factory<LogFileWriter> {
  private final LogWriterModule module;

  private final Provider<Context> contextProvider;

  public LogWriterModule_ProvideKaliumFileWriterFactory(LogWriterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogFileWriter get() {
    // Each call produces whatever the module method returns at that moment, because this factory
    // keeps no instance of its own.
    return provideKaliumFileWriter(module, contextProvider.get());
  }

  public static LogWriterModule_ProvideKaliumFileWriterFactory create(LogWriterModule module,
      Provider<Context> contextProvider) {
    return new LogWriterModule_ProvideKaliumFileWriterFactory(module, contextProvider);
  }

  public static LogFileWriter provideKaliumFileWriter(LogWriterModule instance, Context context) {
    // A null from the module triggers a NullPointerException instead of a null writer.
    return Preconditions.checkNotNullFromProvides(instance.provideKaliumFileWriter(context));
  }
}
