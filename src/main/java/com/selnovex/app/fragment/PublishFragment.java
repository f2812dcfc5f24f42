/*
 * Inflates the fragment_pushlish layout and adds no behaviour of its own; toast, dialog, login and
 * visibility helpers come from SPBaseFragment.
 */
package com.selnovex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selnovex.app.R;

public class PublishFragment extends SPBaseFragment {
    /**
     * An empty public no-argument constructor lets the framework recreate the fragment after
     * process or configuration changes.
     */
    public PublishFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pushlish, container, false);
    }

}
