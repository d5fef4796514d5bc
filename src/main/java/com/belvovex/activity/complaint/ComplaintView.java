/*
 * Callbacks the complaint presenter uses for compressed photo paths and a successful submission.
 */
package com.belvovex.activity.complaint;

import com.belvovex.base.BaseView;

public interface ComplaintView extends BaseView {

    void onZipImgResponse(String path);

    void onSubmitResponse();
}
