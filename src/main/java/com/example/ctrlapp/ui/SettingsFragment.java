/*
 * Settings screen that only inflates its layout and holds the binding while its view exists; it
 * has no behaviour of its own.
 */
package com.example.ctrlapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.ctrlapp.databinding.FragmentSettingsBinding;

/**
 * 设置页：目前是一个空页面
 */
public class SettingsFragment extends Fragment {
    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so the fragment holds no dead view tree while it sits off screen.
        binding = null;
    }
}
