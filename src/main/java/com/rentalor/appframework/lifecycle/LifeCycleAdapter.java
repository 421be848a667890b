/*
 * Gives every lifecycle callback an empty body so subclasses override only the events they need,
 * as the event registration component does with creation and destruction.
 */
package com.rentalor.appframework.lifecycle;

import com.rentalor.appframework.app.AppContext;

/****
 * 生命周期组件
 ****/
public abstract class LifeCycleAdapter implements LifeCycleComponent {

	@Override
	public void onCreated(AppContext activity) {

	}

	@Override
	public void onStarted(AppContext activity) {

	}

	@Override
	public void onPaused(AppContext activity) {

	}

	@Override
	public void onResumed(AppContext activity) {

	}

	@Override
	public void onStopped(AppContext activity) {

	}

	@Override
	public void onRestart(AppContext activity) {

	}

	@Override
	public void onDestroyed(AppContext activity) {

	}

}
