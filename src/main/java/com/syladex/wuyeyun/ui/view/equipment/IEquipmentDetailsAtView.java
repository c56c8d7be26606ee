/*
 * Exposes ten text views and one layout container, so code holding only this interface can set
 * their contents and reach the container without knowing the implementing class.
 */
package com.syladex.wuyeyun.ui.view.equipment;

import android.widget.LinearLayout;
import android.widget.TextView;

public interface IEquipmentDetailsAtView {

    TextView getTvShowHide();

    LinearLayout getLlMoreContent();

    TextView getTvEquipmentname();

    TextView getTvAddress();

    TextView getTvEquipmentcode();

    TextView getTvInstalldate();

    TextView getTvEquipmenttype();

    TextView getTvMaintainunit();

    TextView getTvSupplyunit();

    TextView getTvSupplycontacts();

    TextView getTvSupplyphone();

}
