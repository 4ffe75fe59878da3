package d.k.audio.log;

import android.util.Log;

public class DebugLog {
    /**
     * The first argument is the log tag and the second is the message.
     */
    public static void debug(String str, String str2) {
        Log.d(str, str2);
    }
}
