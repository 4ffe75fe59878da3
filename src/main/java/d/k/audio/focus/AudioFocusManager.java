/*
 * Requests transient audio focus for the music stream and turns focus changes into start and stop
 * calls on a FocusListener. When another app asks to duck, it halves the music volume and
 * remembers the old value, restoring it on regain only if the volume is still exactly that half.
 * Transient and permanent losses call onStop; a duck or any gain calls onStart.
 */
package d.k.audio.focus;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager {
    public AudioManager audioManager;
    public FocusListener listener;
    /**
     * Music volume before ducking, or 0 when none is saved. Example: volume 9 is saved and lowered
     * to 4 by integer halving; on regain 4 equals 9 / 2, so 9 is restored.
     */
    public int savedVolume;

    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                        if (focusChange == AudioManager.AUDIOFOCUS_GAIN || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
                            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // If the volume was changed while ducked, it no longer equals half and
                            // is left as it is.
                            if (savedVolume > 0 && volume == savedVolume / 2) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            }
                            savedVolume = 0;
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    } else if (listener != null) {
                        listener.onStop();
                    }
                } else if (listener != null) {
                    listener.onStop();
                }
            } else if (listener != null) {
                // The duck branch runs only when a listener is set; without one, the volume is not
                // lowered.
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // A muted stream is not saved, so regaining focus leaves it alone.
                if (volume > 0) {
                    savedVolume = volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                listener.onStart();
            }
        }
    };

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void abandonFocus() {
        if (audioManager != null && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * A null argument keeps the previous listener. Without an AudioManager it reports the request
     * as granted, although no focus was requested.
     */
    public int requestFocus(FocusListener newListener) {
        if (newListener != null) {
            listener = newListener;
        }
        if (audioManager != null) {
            return audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public interface FocusListener {
        void onStart();

        void onStop();
    }
}
