package com.rentalor.appframework.event;

/***************************************
 * 关闭BaseActivity的事件
 ***************************************/
public class FinishBaseActivityEvent {
}
