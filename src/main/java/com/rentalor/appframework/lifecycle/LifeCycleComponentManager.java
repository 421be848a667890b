/*
 * Keeps an ordered, duplicate-free list of lifecycle components and forwards each container
 * lifecycle event to them, newest first. Each dispatch method copies the list to an array under
 * the object lock and then calls the components outside that lock. A component may therefore add
 * or remove components, including itself, during a callback without disturbing that pass. The
 * static helper binds a component to any object that implements IComponentContainer.
 */
package com.rentalor.appframework.lifecycle;

import com.rentalor.appframework.app.AppContext;

import java.util.Vector;

/**
 * 生命周期管理类
 */
public class LifeCycleComponentManager implements IComponentContainer {
	
	/**
	 * Created lazily on the first non-null add; while it is null every dispatch method returns
	 * without doing anything.
	 */
	private Vector<LifeCycleComponent> mComponentList;

	/**
	 * Set just before each snapshot and cleared once the snapshot is taken; guarded by this
	 * object's lock.
	 */
	private boolean changed = false;

	/**
	 * Throwing variant: a context that is not an IComponentContainer raises
	 * IllegalArgumentException.
	 */
	public static void tryAddComponentToContainer(LifeCycleComponent component, Object componentContainerContext) {
		tryAddComponentToContainer(component, componentContainerContext, true);
	}

	/**
	 * 尝试将component 添加到 componentContainerContext 中，由componentContainerContext的生命周期管理它.
	 * 如果componentContainerContext没有实现接口IComponentContainer，则抛出异常。只是componentContainerContext实现接口IComponentContainer，
	 * 则将component添加到它里面。
	 * 该方法是为了绑定component和componentContainerContext
	 * 
	 * @param component
	 * @param componentContainerContext
	 * @param isThrowE ;如果componentContainerContext没有实现实现接口IComponentContainer，是否抛出异常。<br>
	 *                    true：如果componentContainerContext没有实现实现接口IComponentContainer，则抛出异常。 <br>
	 *                    false：如果componentContainerContext没有实现实现接口IComponentContainer，则不抛出异常，只是返回false值。
	 * @return 返回「绑定是否成功」 <br>
	 * @throws java.lang.IllegalArgumentException 如果componentContainerContext没有实现接口IComponentContainer且isThrowE为true，则抛出异常。
	 */
	public static boolean tryAddComponentToContainer(LifeCycleComponent component, Object componentContainerContext,
			boolean isThrowE) {
		boolean result = false;
		// The target's own addComponent decides how the component is stored and whether duplicates
		// are kept.
		if (componentContainerContext instanceof IComponentContainer) {
			((IComponentContainer) componentContainerContext).addComponent(component);
			result = true;
		} else {
			// 自检
			if (isThrowE) {
				throw new IllegalArgumentException("componentContainerContext should implements IComponentContainer");
			}
			result = false;
		}
		return result;
	}	
	
	@Override
	public void addComponent(LifeCycleComponent comp) {
		if (null != comp) {
			if (null == mComponentList) {
				mComponentList = new Vector<LifeCycleComponent>();
			}
			// A component already present is not added again, so registering twice still yields
			// one callback per event.
			if (!mComponentList.contains(comp)) {
				mComponentList.addElement(comp);
			}
		}
	}

	@Override
	public void removeComponent(LifeCycleComponent comp) {
		if (null != comp) {
			if (null != mComponentList) {
				// Removing an absent component, or removing before any add, does nothing.
				if (mComponentList.contains(comp)) {
					mComponentList.removeElement(comp);
				}
			}
		}
	}

	private synchronized void setChanged() {
		changed = true;
	}

	private synchronized void clearChanged() {
		changed = false;
	}

	public void onCreated(AppContext activity) {
		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				// Because the flag was set just above, this early return is taken only if another
				// thread cleared it between the two steps.
				if (!changed) {
					return;
				}
				// The copy is what gets iterated, so a removal made by a callback takes effect
				// from the next event. The event component removing itself on destruction is one
				// such removal.
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			// Reverse order: after adding A then B, onCreated calls B first, then A.
			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onCreated(activity);
			}
		}
	}

	public void onStarted(AppContext activity) {

		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				if (!changed) {
					return;
				}
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onStarted(activity);
			}
		}
	}

	public void onRestart(AppContext activity) {

		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				if (!changed) {
					return;
				}
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onRestart(activity);
			}
		}
	}

	public void onStopped(AppContext activity) {

		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				if (!changed) {
					return;
				}
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onStopped(activity);
			}
		}
	}

	public void onPaused(AppContext activity) {

		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				if (!changed) {
					return;
				}
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onPaused(activity);
			}
		}

	}

	public void onResumed(AppContext activity) {

		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				if (!changed) {
					return;
				}
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onResumed(activity);
			}
		}
	}

	public void onDestroyed(AppContext activity) {

		if (mComponentList != null) {
			setChanged();
			Object[] arrLocal;
			synchronized (this) {
				if (!changed) {
					return;
				}
				arrLocal = mComponentList.toArray();
				clearChanged();
			}

			for (int i = arrLocal.length - 1; i >= 0; i--) {
				((LifeCycleComponent) arrLocal[i]).onDestroyed(activity);
			}
		}
	}

}
