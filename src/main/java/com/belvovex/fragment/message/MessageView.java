package com.belvovex.fragment.message;

import com.belvovex.base.BaseView;

/**
 * desc   : 消息页面View interface
 */

public interface MessageView extends BaseView {
}
