package com.bradelin.nft.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A fragment that sets up the immersive status bar for its screen, through the served
 * ImmersionBar, once its activity is created.
 */
public abstract class ImmersionFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.with(this).init();
    }
}
