/*
 * Base for overlays placed inside a player view: each supplies a view, a name used for lookup, and
 * a set of player states in which that view is visible. The player assigns player, calls layout,
 * and then toggles the view's visibility on every state change.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.view.*;
import java.util.*;

public abstract class Component {
    public Context context;
    public GalveraGenericVideoPlayerView player;
    /**
     * Starts with every state, so a component always shows unless a subclass removes states or
     * clears the set.
     */
    public Set<GalveraGenericVideoPlayerView.State> states = EnumSet.allOf(GalveraGenericVideoPlayerView.State.class);

    public Component(Context context) {
        this.context = context;
    }

    public void showIn(GalveraGenericVideoPlayerView.State state) {
        states.add(state);
    }

    public View inflate(int layout) {
        // Inflating with a null root ignores the XML root's layout params, so layout() must set
        // them.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public abstract void layout(GalveraGenericVideoPlayerView player);

    public abstract View getView();

    public abstract String getName();
}
