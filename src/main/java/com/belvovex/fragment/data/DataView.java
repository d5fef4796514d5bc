/*
 * Callbacks driven by DataPresenter, one per statistics request, each carrying the parsed response
 * entity to the data screen.
 */
package com.belvovex.fragment.data;

import com.belvovex.base.BaseView;
import com.belvovex.bean.DataStatisticsEntity;
import com.belvovex.bean.FaultStatisticsEntity;
import com.belvovex.bean.TrapPeopleStatisticsEntity;

public interface DataView extends BaseView {

    void onDataResponse(DataStatisticsEntity entity);

    void onFaultResponse(FaultStatisticsEntity entity);

    void onTrapResponse(TrapPeopleStatisticsEntity entity);
}
