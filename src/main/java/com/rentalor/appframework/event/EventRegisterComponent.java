package com.rentalor.appframework.event;

import com.rentalor.appframework.app.AppContext;
import com.rentalor.appframework.app.LifeCycleActivity;
import com.rentalor.appframework.lifecycle.IComponentContainer;
import com.rentalor.appframework.lifecycle.LifeCycleAdapter;

/***************************************
 * 注册EventCenter事件组件，方便统一管理EventCenter的注册与注销
 * 由于注册与注销是成对存在的，所以这里放在一个组件里进行。
 ***************************************/
public class EventRegisterComponent extends LifeCycleAdapter {
    @Override
    public void onCreated(AppContext activity) {
        super.onCreated(activity);
        // Registered on create and unregistered in onDestroyed, so each context registers once per
        // lifecycle.
        EventCenter.getInstance().register(activity);
    }

    @Override
    public void onDestroyed(AppContext activity) {
        super.onDestroyed(activity);
        EventCenter.getInstance().unregister(activity);
        // A destroyed activity drops this component; a fragment keeps it, as its view may be built
        // again. The manager dispatches from a copied array, so removing here is safe.
        if(activity instanceof LifeCycleActivity){
            ((IComponentContainer) activity).removeComponent(this);
        }
    }
}
