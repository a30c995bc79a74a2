package com.eltalor.h5shouyougame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates {@link #setContentView()}, hands the root to
 * {@link #initView(View)}, and calls {@link #lazyLoad()} once, the first time the fragment is
 * resumed and visible to the user (inside a ViewPager through setUserVisibleHint, or shown directly).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set once and never reset, so lazyLoad runs at most once per fragment instance. A new
     * instance loads again.
     */
    private boolean loaded = false;

    /** The layout id to inflate. */
    protected abstract int setContentView();

    /** Called with the inflated root view. */
    protected abstract void initView(View rootView);

    /** Loads the data once, when the fragment is first seen. */
    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(setContentView(), container, false);
        // initView runs before the view is returned, while getView() is still null, so lazyLoad
        // cannot run before initView.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may call this before the view exists; checkLoad waits for the view in that
        // case.
        checkLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLoad();
    }

    private void checkLoad() {
        // All four conditions must hold at the same moment. Whichever of resume, visible hint or
        // shown comes last triggers the load.
        if (!loaded && getView() != null && isResumed() && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }
}
