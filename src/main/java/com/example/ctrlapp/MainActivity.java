/*
 * Sets up the app's main screen. It inflates the activity layout through ActivityMainBinding,
 * looks up the NavController of the navigation host fragment, and links the bottom navigation bar
 * to it so that tapping a tab switches destinations.
 */
package com.example.ctrlapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.example.ctrlapp.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用ViewBinding初始化布局
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The content view has to be set first, because the navigation host fragment below is
        // looked up by id inside this view hierarchy.
        setContentView(binding.getRoot());


        // 获取导航控制器
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        // 将底部导航栏与导航控制器绑定
        NavigationUI.setupWithNavController(binding.navView, navController);
    }
}
