/*
 * Presenter for the message page; it adds nothing to the base presenter.
 */
package com.belvovex.fragment.message;

import com.belvovex.base.BasePresenter;

/**
 * desc   : 消息页面presenter
 */

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }
}
