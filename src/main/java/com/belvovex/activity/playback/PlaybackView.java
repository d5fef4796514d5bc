/*
 * View contract for the playback screen, adding nothing beyond BaseView.
 */
package com.belvovex.activity.playback;

import com.belvovex.base.BaseView;

public interface PlaybackView extends BaseView {
}
