/*
 * Callback interface that gives one chosen QualityItem object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.quality.QualityItem;

public interface SelectQualityItemListener {

    void onSuccess(QualityItem qualityItem);
}
