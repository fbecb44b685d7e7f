// Stand-in for androidx.enterprise:enterprise-feedback (KeyedAppStatesReporter), not served by the
// package registry here. There is no device policy controller to deliver to, so the reporter keeps
// the last state per key (readable by tests) and answers STATUS_SUCCESS.
package androidx.enterprise.feedback;

import android.content.Context;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class KeyedAppStatesReporter {

    public static KeyedAppStatesReporter create(Context context) {
        return new LocalReporter();
    }

    public abstract void setStates(Collection<KeyedAppState> states, KeyedAppStatesCallback callback);

    /** The stand-in's reporter: the last state for each key. */
    public static final class LocalReporter extends KeyedAppStatesReporter {
        public final Map<String, KeyedAppState> states = new LinkedHashMap<>();

        @Override
        public void setStates(Collection<KeyedAppState> states, KeyedAppStatesCallback callback) {
            for (KeyedAppState state : states) {
                this.states.put(state.getKey(), state);
            }
            if (callback != null) {
                callback.onResult(KeyedAppStatesCallback.STATUS_SUCCESS, null);
            }
        }
    }
}
