/*
 * Presenter for the staff list screen; it adds nothing to the base list presenter, because the
 * activity fills its own rows.
 */
package com.belvovex.activity.maintain;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.MaintainPersonEntity;

public class MaintainPersonPresenter extends BaseListPresenter<MaintainPersonEntity, MaintainPersonView> {

    public MaintainPersonPresenter(MaintainPersonView view) {
        super(view);
    }

}
