package com.example.ctrlapp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.ctrlapp.api.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 ViewModel
 * 管理首页的状态和数据
 */
public class HomeViewModel extends AndroidViewModel {
    private MutableLiveData<List<ApiService.Terminal>> terminals;
    private final ApiService apiService;
    private boolean serviceRunning = false;
    private SharedPreferences prefs;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // The "ctrl_prefs" file and "service_running" key carry the flag across process restarts.
        prefs = application.getSharedPreferences("ctrl_prefs", Context.MODE_PRIVATE);
        terminals = new MutableLiveData<>();
        // Observers always get a list, empty at first, never null.
        terminals.setValue(new ArrayList<>());
        // Each list comes from the server's thread, so it is posted to the main thread.
        apiService = new ApiService(terminals::postValue);
        
        // 从 SharedPreferences 恢复服务状态
        serviceRunning = prefs.getBoolean("service_running", false);
    }

    public LiveData<List<ApiService.Terminal>> getTerminals() {
        return terminals;
    }

    public ApiService getApiService() {
        return apiService;
    }

    @Override
    protected void onCleared() {
        apiService.stop();
    }

    /**
     * 启动服务
     */
    public void startService() {
        // Only records and persists the flag; nothing else is started here.
        serviceRunning = true;
        // apply() writes in the background, so the field is set first and isServiceRunning
        // reflects the change at once.
        prefs.edit().putBoolean("service_running", true).apply();
    }

    /**
     * 停止服务
     */
    public void stopService() {
        serviceRunning = false;
        prefs.edit().putBoolean("service_running", false).apply();
    }

    /**
     * 获取服务状态
     */
    public boolean isServiceRunning() {
        return serviceRunning;
    }


    /**
     * 终端设备数据类
     */
    public static class Terminal {
        public String id;
        public String ip;

        public Terminal(String id, String ip) {
            this.id = id;
            this.ip = ip;
        }
    }
}
