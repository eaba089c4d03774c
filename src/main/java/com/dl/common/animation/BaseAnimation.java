/*
 * Contract for an animation: builds the Animators to play on a given view.
 */
package com.dl.common.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画基类
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
