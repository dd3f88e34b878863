/*
 * Stand-in for the Processing Sound library's SoundFile, which no registry here serves: only the
 * members the sketch calls. It opens the file through the sketch's own lookup, decodes the MP3 to
 * PCM with mp3spi and plays it through a javax.sound.sampled Clip. A missing or undecodable file,
 * or a machine with no audio device, is reported once when the file loads, and the sound stays
 * silent.
 */
package processing.sound;

import java.io.BufferedInputStream;
import java.io.InputStream;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import processing.core.PApplet;

public class SoundFile {
  Clip clip;

  public SoundFile(PApplet parent, String path) {
    InputStream input = parent.createInput(path);
    if (input == null) {
      System.err.println("SoundFile: " + path + " was not found");
      return;
    }
    AudioFormat pcm;
    byte[] data;
    try {
      AudioInputStream mp3 = AudioSystem.getAudioInputStream(new BufferedInputStream(input));
      AudioFormat f = mp3.getFormat();
      pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, f.getSampleRate(), 16,
        f.getChannels(), f.getChannels() * 2, f.getSampleRate(), false);
      data = AudioSystem.getAudioInputStream(pcm, mp3).readAllBytes();
    } catch (Exception e) {
      System.err.println("SoundFile: " + path + " could not be decoded: " + e);
      return;
    }
    try {
      clip = AudioSystem.getClip();
      clip.open(pcm, data, 0, data.length);
    } catch (Exception e) {
      clip = null;
      System.err.println("SoundFile: " + path + " stays silent, no audio device: " + e.getMessage());
    }
  }

  public void play() {
    if (clip == null) return;
    clip.stop();
    clip.setFramePosition(0);
    clip.start();
  }

  public void amp(float amplitude) {
    if (clip == null || !clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) return;
    FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
    float db = amplitude > 0 ? (float) (20 * Math.log10(amplitude)) : gain.getMinimum();
    gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
  }
}
