/*
 * Stand-in for com.linc.amplituda.Amplituda (an audio-waveform library no registry reached here
 * serves). It holds only what the app calls: the app builds one from its Context and hands it, lazily,
 * to AudioWavesMaskHelper, which asks it for an audio file's amplitudes. The stand-in reads a WAV
 * file's 16-bit PCM samples, or any other file's bytes as 8-bit samples, and gives the mean
 * absolute amplitude of each block of samples.
 */
package com.linc.amplituda;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Amplituda {
  private static final int BLOCK = 1024;
  private static final int WAV_HEADER = 44;
  private final Context context;

  public Amplituda(Context context) {
    this.context = context;
  }

  public AmplitudaProcessingOutput<String> processAudio(String audioPath) {
    List<Integer> amplitudes = new ArrayList<>();
    try {
      byte[] bytes = Files.readAllBytes(new File(audioPath).toPath());
      boolean wav = bytes.length > WAV_HEADER && new String(bytes, 0, 4, "US-ASCII").equals("RIFF");
      if (wav) {
        ByteBuffer samples = ByteBuffer.wrap(bytes, WAV_HEADER, bytes.length - WAV_HEADER).order(ByteOrder.LITTLE_ENDIAN);
        while (samples.remaining() >= 2) {
          long sum = 0;
          int count = 0;
          for (; count < BLOCK && samples.remaining() >= 2; count++) sum += Math.abs(samples.getShort());
          amplitudes.add((int) (sum / count));
        }
      } else {
        for (int start = 0; start < bytes.length; start += BLOCK) {
          long sum = 0;
          int end = Math.min(bytes.length, start + BLOCK);
          for (int i = start; i < end; i++) sum += Math.abs(bytes[i]);
          amplitudes.add((int) (sum / (end - start)));
        }
      }
    } catch (IOException e) {
      // an unreadable file has no waveform
    }
    return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(audioPath, amplitudes));
  }
}
