/*
 * Callback base whose onBeforeComplete hook does nothing unless a subclass overrides it.
 */
package com.brarotix.handlearning.widget.media;

public class CustomMediaPlayerCallback {

    public void onBeforeComplete() {
    }
}
