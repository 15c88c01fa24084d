package com.master.exoplayer;

/**
 * 功能（Function）：播放策略
 */
public class PlayStrategy {

    /**
     * 默认播放百分比
     */
    public final static float DEFAULT = 0.75f;
}
