package com.syladex.wuyeyun.model.energy;

/**
 * 能耗抄表
 */

public class EnergyRead {

}
