/*
 * Callback that receives an event name together with its parameter Bundle.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String name, Bundle bundle);
}
