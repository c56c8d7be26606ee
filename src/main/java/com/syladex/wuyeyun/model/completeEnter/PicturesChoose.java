package com.syladex.wuyeyun.model.completeEnter;

/**
 * 图片选择
 */

public class PicturesChoose {
}
