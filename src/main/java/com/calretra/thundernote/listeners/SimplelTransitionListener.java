/*
 * No-op implementation of Transition.TransitionListener. A subclass can override only the
 * callbacks it needs instead of all five, and an unmodified instance reacts to no transition
 * event.
 */
package com.calretra.thundernote.listeners;

import android.transition.Transition;

public class SimplelTransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {

    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
