/*
 * Callbacks ElevatorEnterListPresenter uses to deliver the built form rows, the project list or
 * its failure, and the outcome of adding an elevator.
 */
package com.belvovex.activity.enter;

import com.belvovex.base.BaseView;
import com.belvovex.bean.ElevatorEnter;
import com.belvovex.bean.ProjectListEntity;

import java.util.List;

public interface ElevatorEnterListView extends BaseView {

    void onElevatorResponse(List<ElevatorEnter> response);

    void onProjectResponse(List<ProjectListEntity> response);

    void onProjectError();

    void onAddResponse();

    void onAddError(Throwable e);
}
