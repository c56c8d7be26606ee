/*
 * Presenter for the patrol connection screen; it only hands its activity to the base presenter and
 * exposes a public PATROL key string.
 */
package com.syladex.wuyeyun.ui.presenter.patrol;

import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolConnectionAtView;

public class PatrolConnectionAtPresenter extends BasePresenter<IPatrolConnectionAtView> {

    public static String PATROL = "PATROL";

    public PatrolConnectionAtPresenter(BaseActivity context) {
        super(context);
    }

}
