/*
 * Fragment that forwards lifecycle callbacks to a LifeCycleComponentManager so attached components
 * follow it. Creation and destruction are tied to the view: components get onCreated after
 * onViewCreated and onDestroyed at onDestroyView, so they can cycle again if the view is rebuilt.
 * Unlike the activity, onRestart is not forwarded and nothing is attached automatically.
 */
package com.rentalor.appframework.app;

import android.os.Bundle;
import android.view.View;

import com.rentalor.appframework.lifecycle.IComponentContainer;
import com.rentalor.appframework.lifecycle.LifeCycleComponent;
import com.rentalor.appframework.lifecycle.LifeCycleComponentManager;

public class LifeCycleFragment extends BaseFragment implements IComponentContainer {
	private LifeCycleComponentManager mComponentContainer = new LifeCycleComponentManager();
	
	@Override
	public void addComponent(LifeCycleComponent component) {
		mComponentContainer.addComponent(component);
	}

	@Override
	public void removeComponent(LifeCycleComponent component) {
		mComponentContainer.removeComponent(component);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Components added after this point get no onCreated from this class, as there is no
		// flagged addComponent here.
		mComponentContainer.onCreated(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		mComponentContainer.onStarted(this);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mComponentContainer.onResumed(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mComponentContainer.onPaused(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		mComponentContainer.onStopped(this);
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mComponentContainer.onDestroyed(this);
	}
}
