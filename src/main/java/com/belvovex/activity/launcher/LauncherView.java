/*
 * Version-check outcomes: show the update prompt, or carry on navigating.
 */
package com.belvovex.activity.launcher;

import com.belvovex.base.BaseView;

public interface LauncherView extends BaseView {
    void onVersionResponse();

    void onVersionError();
}
