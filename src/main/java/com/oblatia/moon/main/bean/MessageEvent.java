/*
 * Immutable EventBus payload. StandardVideoController posts one per tap carrying the multiplier,
 * e.g. 1.25f.
 */
package com.oblatia.moon.main.bean;

/**
 * Playback speed chosen on the player's controls.
 */
public class MessageEvent {
    private final float speed;

    public MessageEvent(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
