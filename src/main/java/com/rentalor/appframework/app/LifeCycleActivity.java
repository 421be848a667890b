/*
 * Activity that forwards each lifecycle callback, after the platform's own handling, to a
 * LifeCycleComponentManager so attached components follow the activity's lifecycle. Components are
 * added and removed through that manager; an EventRegisterComponent is attached during creation,
 * and a FinishBaseActivityEvent passed to onEvent closes the activity.
 */
package com.rentalor.appframework.app;

import android.os.Bundle;

import com.rentalor.appframework.event.EventRegisterComponent;
import com.rentalor.appframework.event.FinishBaseActivityEvent;
import com.rentalor.appframework.lifecycle.IComponentContainer;
import com.rentalor.appframework.lifecycle.LifeCycleComponent;
import com.rentalor.appframework.lifecycle.LifeCycleComponentManager;

public class LifeCycleActivity extends BaseActivity implements IComponentContainer {
	private LifeCycleComponentManager mComponentContainer = new LifeCycleComponentManager();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mComponentContainer.onCreated(this);
		// The manager has already dispatched onCreated above, so this component is added with the
		// flag that calls its onCreated directly.
		addComponent(new EventRegisterComponent(), true);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		mComponentContainer.onStarted(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mComponentContainer.onResumed(this);
	};
	
	@Override
	protected void onPause() {
		super.onPause();
		mComponentContainer.onPaused(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		mComponentContainer.onRestart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		mComponentContainer.onStopped(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mComponentContainer.onDestroyed(this);
	}
	
	@Override
	public void addComponent(LifeCycleComponent component) {
		mComponentContainer.addComponent(component);
	}

	/**
	 * Adds a component and, when isOnCreate is true, calls its onCreated at once, for components
	 * joining after the manager's creation dispatch. No other missed callbacks are replayed.
	 */
	public void addComponent(LifeCycleComponent component, boolean isOnCreate) {
		addComponent(component);
		if(isOnCreate) {
			component.onCreated(this);
		}
	}
	
	@Override
	public void removeComponent(LifeCycleComponent component) {
		mComponentContainer.removeComponent(component);
	}
	
	/**
	 * The event's content is not read; receiving it is enough to finish.
	 */
	public void onEvent(FinishBaseActivityEvent envent) {
		finish();
	}
}
