/*
 * Callbacks a component receives as its container moves through creation, start, restart, resume,
 * pause, stop and destruction; each gets the container's AppContext.
 */
package com.rentalor.appframework.lifecycle;

import com.rentalor.appframework.app.AppContext;

/***
 * 每个组件的的执行顺序与加入顺序是相反的。最后加入的组件，最先执行。
 ***/
public interface LifeCycleComponent {

	public void onCreated(AppContext applicationContext) ;
	public void onStarted(AppContext applicationContext);
	public void onRestart(AppContext applicationContext) ;
	public void onResumed(AppContext applicationContext) ;
	public void onPaused(AppContext applicationContext) ;
	public void onStopped(AppContext applicationContext) ;
	public void onDestroyed(AppContext applicationContext) ;

}
