/*
 * Holds seven shared composable lambdas, each built once by passing one of the
 * RecordAudioButtonsLambda objects to composableLambdaInstance with a fixed integer key and false
 * as its second argument. Each key here equals the key that the matching object passes to
 * traceEventStart, so the two must be changed together. Every result is cast to
 * Function2<Composer, Int, Unit>, and that unchecked cast is why UNCHECKED_CAST is suppressed.
 */
@file:Suppress("MatchingDeclarationName", "detekt.MagicNumber", "UNCHECKED_CAST")

package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$RecordAudioButtonsKt` {
  /**
   * Because these are properties of an object, each lambda is created once, on first access to the
   * object, and every read returns that same instance.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1679247957, false, RecordAudioButtonsLambda1) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(301023564, false,
      RecordAudioButtonsLambda2) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(479291536, false,
      RecordAudioButtonsLambda3) as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1033177447, false, RecordAudioButtonsLambda4) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(763105097, false,
      RecordAudioButtonsLambda5) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1526886096, false, RecordAudioButtonsLambda6) as Function2<Composer, Int, Unit>

  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(320658235, false,
      RecordAudioButtonsLambda7) as Function2<Composer, Int, Unit>
}
