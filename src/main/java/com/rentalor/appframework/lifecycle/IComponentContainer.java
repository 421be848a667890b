/*
 * Lets lifecycle components be attached to and detached from a holder.
 */
package com.rentalor.appframework.lifecycle;

public interface IComponentContainer {
    void addComponent(LifeCycleComponent comp);
    void removeComponent(LifeCycleComponent comp);
}
