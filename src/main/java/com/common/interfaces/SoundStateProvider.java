package com.common.interfaces;

/** Whether ads may play sound; video ads read it and the sound toggle writes it. */
public interface SoundStateProvider {
    boolean isSoundEnabled();

    void setSoundState(boolean enable);
}
