/*
 * Presenter whose only member passes its MonitorView to the BasePresenter constructor.
 */
package com.belvovex.activity.monitor;

import com.belvovex.base.BasePresenter;

public class MonitorPresenter extends BasePresenter<MonitorView> {

    public MonitorPresenter(MonitorView view) {
        super(view);
    }

}
