/*
 * Two distinct int constants name the mute strategies, alongside a marker annotation for them.
 */
package com.master.exoplayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能（Function）：静音策略
 */
public class MuteStrategy {

    /**
     * Retained only in source, so it is absent from compiled classes and from reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Values { }

    /**
     * 所有的播放器默认静音。
     */
    public final static int ALL = 0x00000001;

    /**
     * 为每个播放器指定静音。
     */
    public final static int INDIVIDUAL = 0x00000002;
}
