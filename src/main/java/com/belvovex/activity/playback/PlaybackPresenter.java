/*
 * Presenter for the playback screen that only hands its view to BasePresenter.
 */
package com.belvovex.activity.playback;

import com.belvovex.base.BasePresenter;

public class PlaybackPresenter extends BasePresenter<PlaybackView> {
    public PlaybackPresenter(PlaybackView view) {
        super(view);
    }
}
