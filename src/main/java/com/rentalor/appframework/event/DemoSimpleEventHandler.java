package com.rentalor.appframework.event;

import com.rentalor.appframework.app.AppContext;
import com.rentalor.appframework.lifecycle.IComponentContainer;
import com.rentalor.appframework.lifecycle.LifeCycleAdapter;

/***************************************
 * Event handler bound to a container's lifecycle; subclasses declare public onEvent methods.
 * Bind it with EventCenter.bindContainerAndHandler, then call tryToRegisterIfNot.
 ***************************************/
public abstract class DemoSimpleEventHandler extends LifeCycleAdapter {

    /**
     * EventCenter ignores a second registration, so calling this again is harmless.
     */
    public void tryToRegisterIfNot() {
        EventCenter.getInstance().register(this);
    }

    @Override
    public void onDestroyed(AppContext activity) {
        super.onDestroyed(activity);
        EventCenter.getInstance().unregister(this);
        // Leaving the container is safe here, as the manager dispatches from a copied array.
        if (activity instanceof IComponentContainer) {
            ((IComponentContainer) activity).removeComponent(this);
        }
    }
}
