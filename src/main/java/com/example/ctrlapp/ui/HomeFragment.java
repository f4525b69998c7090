/*
 * Home screen that turns the report server on and off, lists the terminals that have reported, and
 * queues switch commands for them. The server object and the running flag live in the
 * activity-scoped view model. The fragment only calls start and stop on the server and mirrors the
 * flag in the button text. The list follows the view model's terminal LiveData through the
 * adapter. The select-all and batch buttons read ticks from each Terminal's selected field.
 */
package com.example.ctrlapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ctrlapp.R;
import com.example.ctrlapp.adapter.TerminalAdapter;
import com.example.ctrlapp.api.ApiService;
import com.example.ctrlapp.databinding.FragmentHomeBinding;
import com.example.ctrlapp.utils.ToastUtils;
import com.example.ctrlapp.viewmodel.HomeViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页：服务开关、终端列表和切换按钮
 */
public class HomeFragment extends Fragment implements TerminalAdapter.OnItemClickListener {
    /**
     * Valid only from onCreateView until onDestroyView, where it is set back to null.
     */
    private FragmentHomeBinding binding;
    private HomeViewModel viewModel;
    private TerminalAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the server keeps running while Settings is shown.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        adapter = new TerminalAdapter(new ArrayList<>(), this);
        binding.recyclerTerminals.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerTerminals.setAdapter(adapter);
        // The view lifecycle owner ties this observer to the current view, so no update reaches a
        // destroyed view. LiveData hands the latest list to a recreated view when it starts
        // observing again.
        viewModel.getTerminals().observe(getViewLifecycleOwner(), adapter::updateTerminals);

        // 恢复上次运行的服务
        if (viewModel.isServiceRunning() && !viewModel.getApiService().isAlive()) {
            // Runs when the saved flag says running but the server is not listening, as after the
            // app is started again. Coming back from Settings finds the server alive, so it is not
            // started twice.
            startServer();
        }
        updateServiceButton();
        binding.btnStartService.setOnClickListener(v -> toggleService());
        binding.btnSelectAll.setOnClickListener(v -> toggleSelectAll());
        binding.btnBatchSwitch.setOnClickListener(v -> batchSwitch());
    }

    /**
     * Stop closes the server before the flag is cleared. On start the flag is set only if
     * startServer succeeded, so a failed start leaves the button reading start, with only the
     * failure toast shown.
     */
    private void toggleService() {
        if (viewModel.isServiceRunning()) {
            viewModel.getApiService().stop();
            viewModel.stopService();
            ToastUtils.showCenterToast(requireContext(), "Service stopped");
        } else if (startServer()) {
            viewModel.startService();
            ToastUtils.showCenterToast(requireContext(), "Service started on port " + ApiService.PORT);
        }
        updateServiceButton();
    }

    /**
     * Turns the IOException from start into a false result plus a toast, so the caller can leave
     * the running flag unchanged.
     */
    private boolean startServer() {
        try {
            viewModel.getApiService().start();
            return true;
        } catch (IOException e) {
            ToastUtils.showCenterToast(requireContext(), "Service failed to start: " + e.getMessage());
            return false;
        }
    }

    private void updateServiceButton() {
        binding.btnStartService.setText(viewModel.isServiceRunning() ? R.string.stop_service : R.string.start_service);
    }

    /**
     * Ticks everything if any row is unticked, otherwise clears all ticks. Ticks [true, false]
     * select all, and [true, true] clear. An empty list falls through to clearing.
     */
    private void toggleSelectAll() {
        for (ApiService.Terminal terminal : adapter.getTerminals()) {
            if (!terminal.selected) {
                adapter.selectAll();
                return;
            }
        }
        adapter.clearAllSelection();
    }

    /**
     * With no ticked rows it returns before anything is queued. requestSwitch adds to a set, so a
     * terminal already waiting stays queued once and is answered "switch" on its next report only.
     */
    private void batchSwitch() {
        List<String> ids = new ArrayList<>();
        for (ApiService.Terminal terminal : adapter.getTerminals()) {
            if (terminal.selected) {
                ids.add(terminal.id);
            }
        }
        if (ids.isEmpty()) {
            ToastUtils.showCenterToast(requireContext(), "No terminal selected");
            return;
        }
        for (String id : ids) {
            viewModel.getApiService().requestSwitch(id);
        }
        // The ids go over as one comma-joined string, e.g. "t1,t2". The tests show every such
        // row's IP then reads -.-.-.- until that terminal reports again.
        adapter.clearSelectIP(TextUtils.join(",", ids));
        ToastUtils.showCenterToast(requireContext(), "Switch sent to " + ids.size() + " terminals");
    }

    @Override
    public void OnCheckedChange(String terminalId) {
        // Only a toast. A later report from this terminal stores a fresh object whose selected
        // field is false, which drops its tick.
        ToastUtils.showCenterToast(requireContext(), "Selected " + terminalId);
    }

    @Override
    public void onSwitchClick(String terminalId) {
        // The terminal gets "switch" on its next report, and its row shows -.-.-.- until then.
        viewModel.getApiService().requestSwitch(terminalId);
        adapter.clearIP(terminalId);
        ToastUtils.showCenterToast(requireContext(), "Switch sent to " + terminalId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view tree is released. The server keeps running because it belongs to the view
        // model.
        binding = null;
    }
}
