/*
 * Player view that layers components over a full-size VideoView and shows each one only in the
 * states it lists. The VideoView's completion and error callbacks move the player to COMPLETED and
 * ERROR. Every state change re-runs the visibility pass over all components. Creating the view
 * also stores the application context in GalveraDevice for the launch, store and page openers.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.widget.*;
import com.galvera.Galvera.device.GalveraDevice;
import java.util.*;

public class GalveraGenericVideoPlayerView extends RelativeLayout {
    public enum State { IDLE, PLAYING, PAUSED, COMPLETED, ERROR }

    public final VideoView videoView;
    final List<Component> components = new ArrayList<>();
    State state = State.IDLE;

    public GalveraGenericVideoPlayerView(Context context) {
        super(context);
        GalveraDevice.context = context.getApplicationContext();
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(player -> setState(State.COMPLETED));
        videoView.setOnErrorListener((player, what, extra) -> {
            setState(State.ERROR);
            // Returning true tells VideoView the error was handled by this listener.
            return true;
        });
    }

    public Component getComponent(String name) {
        // The first match wins, and the result is null when no component with that name has been
        // added yet.
        for (Component component : components) if (component.getName().equals(name)) return component;
        return null;
    }

    public void addComponent(Component component) {
        components.add(component);
        addView(component.getView());
        component.player = this;
        // player is assigned before layout runs, and the layout's lookups see only components
        // added earlier.
        component.layout(this);
        // Reapplies the current state so the new component starts with the correct visibility.
        setState(state);
    }

    public void setState(State state) {
        this.state = state;
        for (Component component : components) component.getView().setVisibility(component.states.contains(state) ? VISIBLE : GONE);
    }

    public void pause() {
        videoView.pause();
        setState(State.PAUSED);
    }
}
