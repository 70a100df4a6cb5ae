package app.files;

import app.background.AppUtils;
import app.background.ContextHolder;
import app.split.ObjectSupplier;

import android.os.Bundle;
import android.util.Log;

import unreachable.androidx.fragment.app.Fragment;
import unreachable.androidx.fragment.app.FragmentManagerViewModel;
import unreachable.androidx.fragment.app.FragmentState;
import unreachable.androidx.fragment.app.FragmentStateManager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackContextModule;
import com.google.android.play.core.assetpacks.AssetPackLocations;
import com.google.android.play.core.assetpacks.AssetPackService;
import com.google.android.play.core.assetpacks.AssetPackSessionState;
import com.google.android.play.core.assetpacks.AssetPackStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.dispatch3.MultiTypeHolder;

public final class DialogConfig implements EventListener, Resolver, ObjectSupplier {
    public Object activeFragments;
    public Object fragments;
    public Object lock;
    public Object latch;
    /** As the config of a TipDialog / ConfirmDialog4 / BottomMenuDialog: the texts it shows. */
    public Object title;
    public Object message;
    public Object positiveText;
    public Object negativeText;
    public Object buttonText;
    /** The icon a dialog of this config shows, as a drawable resource id. */
    public int iconRes;

    @Override
    public final Object get() {
        AssetPackContextModule module;
        ContextHolder contextHolder = (ContextHolder) this.fragments;
        module = (AssetPackContextModule) contextHolder.target;
        return new AssetPackService(module.context, (AssetPackStorage) ((ObjectSupplier) this.activeFragments).get(), (AssetPackSessionState) ((ObjectSupplier) this.lock).get(), (AssetPackLocations) ((ObjectSupplier) this.latch).get());
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        CountDownLatch countDownLatch = (CountDownLatch) this.latch;
        if (countDownLatch != null && "_ae".equals(name)) {
            countDownLatch.countDown();
        }
    }

    public final void addFragment(Fragment fragment) {
        if (((ArrayList) this.fragments).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.fragments)) {
            ((ArrayList) this.fragments).add(fragment);
        }
        fragment.mAdded = true;
    }

    public final Fragment findFragmentByWho(String who) {
        FragmentStateManager manager = (FragmentStateManager) ((HashMap) this.activeFragments).get(who);
        if (manager != null) {
            return manager.mFragment;
        }
        return null;
    }

    public final Fragment findActiveFragment(String who) {
        Fragment fragment = null;
        for (FragmentStateManager manager : (Collection<FragmentStateManager>) ((HashMap) this.activeFragments).values()) {
            if (manager != null) {
                fragment = manager.mFragment;
                if (!who.equals(fragment.mWho)) {
                    fragment = manager.mFragment.mChildFragmentManager.mFragmentStore.findActiveFragment(who);
                }
                if (fragment != null) {
                    break;
                }
            } else {
                fragment = null;
            }
        }
        return fragment;
    }

    public final ArrayList getActiveFragmentStateManagers() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager manager : (Collection<FragmentStateManager>) ((HashMap) this.activeFragments).values()) {
            if (manager != null) {
                arrayList.add(manager);
            }
        }
        return arrayList;
    }

    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager manager : (Collection<FragmentStateManager>) ((HashMap) this.activeFragments).values()) {
            if (manager != null) {
                arrayList.add(manager.mFragment);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    public final List getAddedFragments() {
        if (((ArrayList) this.fragments).isEmpty()) {
            return Collections.emptyList();
        } else {
            synchronized (((ArrayList) this.fragments)) {
                ArrayList arrayList = new ArrayList((ArrayList) this.fragments);
                return arrayList;
            }
        }
    }

    public final void addFragmentStateManager(FragmentStateManager manager) {
        Fragment fragment = manager.mFragment;
        if (((HashMap) this.activeFragments).get(fragment.mWho) == null) {
            ((HashMap) this.activeFragments).put(manager.mFragment.mWho, manager);
            if (fragment.mRetainInstanceChangedWhileDetached) {
                if (fragment.getRetainInstance()) {
                    ((FragmentManagerViewModel) this.latch).addRetainedFragment(fragment);
                } else {
                    ((FragmentManagerViewModel) this.latch).removeRetainedFragment(fragment);
                }
                fragment.mRetainInstanceChangedWhileDetached = false;
            }
            if (Log.isLoggable("FragmentManager", 2))
                fragment.toString();
        }
    }

    public final void removeFragmentStateManager(FragmentStateManager manager) {
        Fragment fragment = manager.mFragment;
        if (fragment.getRetainInstance()) {
            ((FragmentManagerViewModel) this.latch).removeRetainedFragment(fragment);
        }
        if ((FragmentStateManager) ((HashMap) this.activeFragments).put(fragment.mWho, null) != null) {
            if (Log.isLoggable("FragmentManager", 2)) {
                fragment.toString();
            }
        }
    }

    public final FragmentState setSavedState(String who, FragmentState state) {
        HashMap hashMap = (HashMap) this.lock;
        if (state != null) {
            return (FragmentState) hashMap.put(who, state);
        }
        return (FragmentState) hashMap.remove(who);
    }

    public final Task runTaskSequentially(Callable callable) {
        Task task;
        synchronized (this.lock) {
            task = ((Task) this.activeFragments).continueWith((ExecutorService) this.fragments, new MultiTypeHolder(callable, 2));
            this.activeFragments = task.continueWith((ExecutorService) this.fragments, new AppUtils(4));
        }
        return task;
    }

    public final Task runTaskConcurrently(Callable callable) {
        Task task;
        synchronized (this.lock) {
            task = ((Task) this.activeFragments).continueWithTask((ExecutorService) this.fragments, new MultiTypeHolder(callable, 2));
            this.activeFragments = task.continueWith((ExecutorService) this.fragments, new AppUtils(4));
        }
        return task;
    }

    @Override
    public final void publishEvent(Bundle bundle) {
        synchronized (this.lock) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            this.latch = new CountDownLatch(1);
            ((CompositeCallback) this.fragments).logEvent(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                if (((CountDownLatch) this.latch).await(500, (TimeUnit) this.activeFragments)) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                }
            } catch (InterruptedException e) {
            }
            this.latch = null;
        }
    }
}
