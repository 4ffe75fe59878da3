/*
 * Tests AudioFocusManager by calling its focusListener directly with focus-change codes, and tests
 * the TaskRunner singleton. focusAtVolume() sets the music stream volume, then requests focus with
 * a listener that appends "start" or "stop" to events. The checks look at the stream volume after
 * ducking and gain, and at the calls the listener received.
 */
package d.k.audio.focus;

import static org.junit.Assert.assertEquals;

import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusManagerTest {

    /**
     * A new list per test, since JUnit makes a new instance for each test method.
     */
    private final List<String> events = new ArrayList<>();

    private AudioFocusManager focusAtVolume(int volume) {
        AudioFocusManager manager = new AudioFocusManager(RuntimeEnvironment.getApplication());
        manager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        manager.requestFocus(new AudioFocusManager.FocusListener() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
        });
        return manager;
    }

    private int volume(AudioFocusManager manager) {
        return manager.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void ducksToHalfAndRestoresOnGain() {
        // Ducking halves 8 to 4 and gain puts back 8. events then holds exactly two onStart calls
        // and no onStop.
        AudioFocusManager manager = focusAtVolume(8);
        manager.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(4, volume(manager));
        manager.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(8, volume(manager));
        assertEquals(List.of("start", "start"), events);
    }

    @Test
    public void gainKeepsAVolumeTheUserChangedWhileDucked() {
        AudioFocusManager manager = focusAtVolume(8);
        manager.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // The user moves the volume to 6 while ducked, so the transient gain keeps 6 instead of
        // restoring 8.
        manager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        manager.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        assertEquals(6, volume(manager));
    }

    @Test
    public void lossStopsPlayback() {
        AudioFocusManager manager = focusAtVolume(8);
        // Both the permanent and the transient loss call onStop, and neither changes the volume.
        manager.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        manager.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(List.of("stop", "stop"), events);
        assertEquals(8, volume(manager));
    }

    @Test
    public void taskRunnerRunsTasksOneAtATimeInOrder() throws Exception {
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(5);
        // Each task records its number twice with a 5 ms sleep in between. Tasks that overlapped
        // would interleave the pairs.
        for (int i = 0; i < 5; i++) {
            final int n = i;
            TaskRunner.getInstance().execute(() -> {
                order.add(n);
                try { Thread.sleep(5); } catch (InterruptedException ignored) { }
                order.add(n);
                done.countDown();
            });
        }
        // The await result is ignored: after a timeout the order check below fails.
        done.await(5, TimeUnit.SECONDS);
        assertEquals(List.of(0, 0, 1, 1, 2, 2, 3, 3, 4, 4), order);
    }
}
