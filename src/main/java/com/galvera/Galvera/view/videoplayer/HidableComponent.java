/*
 * Component that can drop states from its visibility set; Header uses it to stay visible only
 * while PLAYING or PAUSED.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;

public abstract class HidableComponent extends Component {
    public HidableComponent(Context context) {
        super(context);
    }

    public void hideIn(GalveraGenericVideoPlayerView.State state) {
        states.remove(state);
    }
}
