/*
 * Callbacks the maintenance presenter uses: the stored rows, a failed read, and the end of a
 * successful submit.
 */
package com.belvovex.activity.local;

import com.belvovex.base.BaseView;
import com.belvovex.bean.local.MaintainLocalEntity;

import java.util.List;

public interface MaintainLocalView extends BaseView {

  void onResponse(List<MaintainLocalEntity> list);

  void onError(Throwable e);

  void onSubmitSuccess();
}
