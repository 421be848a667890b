package com.rentalor.appframework.event;

import com.rentalor.appframework.lifecycle.LifeCycleComponentManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/***************************************
 * A small event bus. A posted event reaches, on the posting thread, every registered object's
 * public one-argument onEvent methods whose parameter type accepts the event.
 ***************************************/
public class EventCenter {
    private static final EventCenter sInstance = new EventCenter();

    private final List<Object> mSubscribers = new ArrayList<Object>();

    public static EventCenter getInstance() {
        return sInstance;
    }

    /**
     * Adds the handler to the container's lifecycle, which unregisters it when the container is
     * destroyed. The container must implement IComponentContainer.
     */
    public static DemoSimpleEventHandler bindContainerAndHandler(Object container, DemoSimpleEventHandler handler) {
        LifeCycleComponentManager.tryAddComponentToContainer(handler, container);
        return handler;
    }

    /**
     * Registering an object twice changes nothing, so it still gets each event once.
     */
    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        Object[] subscribers;
        // Delivered from a copy, so a handler may unregister during the post; it still gets
        // this event.
        synchronized (this) {
            subscribers = mSubscribers.toArray();
        }
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if ("onEvent".equals(method.getName()) && params.length == 1
                        && params[0].isAssignableFrom(event.getClass())) {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private void invoke(Method method, Object subscriber, Object event) {
        // Handlers are often anonymous classes, whose public methods reflection may not call
        // from here without this.
        method.setAccessible(true);
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
