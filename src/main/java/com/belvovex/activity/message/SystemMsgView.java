/*
 * Callbacks the system message presenter uses to deliver the loaded messages, or the error that
 * stopped the load.
 */
package com.belvovex.activity.message;

import com.belvovex.base.BaseView;
import com.belvovex.bean.local.SystemMessageEntity;

import java.util.List;

public interface SystemMsgView extends BaseView {

    void onMsgResponse(List<SystemMessageEntity> result);

    void onMsgError(Throwable e);

}
