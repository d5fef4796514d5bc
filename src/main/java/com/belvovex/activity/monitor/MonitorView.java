/*
 * View contract that declares no callbacks beyond those inherited from BaseView.
 */
package com.belvovex.activity.monitor;

import com.belvovex.base.BaseView;

public interface MonitorView extends BaseView {

}
