package com.example.ctrlapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast utility class
 * For displaying floating tips in center of screen
 */
public class ToastUtils {

    /**
     * Display pill-shaped floating tip in center of screen
     * @param context Context
     * @param message Display message
     */
    public static void showCenterToast(Context context, String message) {
        // A null context or message drops the toast without any error.
        if (context == null || message == null) return;

        // Ensure operation on main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, only a live Activity can repost the call; any other context, or
            // a finishing or destroyed Activity, drops the toast.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Re-enters on the UI thread, where the looper check passes and the toast is
                    // built.
                    activity.runOnUiThread(() -> showCenterToast(context, message));
                }
            }
            return;
        }

        try {
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(createSimpleToastView(context, message));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback to standard toast if failed
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Create simple Toast view
     */
    private static View createSimpleToastView(Context context, String message) {
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        
        int padding = dpToPx(context, 16);
        // Vertical padding is half the horizontal: 16dp sides, 8dp top and bottom.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setMaxWidth(dpToPx(context, 280));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(3);
        
        textView.setBackground(getToastBackground(context));
        
        return textView;
    }

    /**
     * Get Toast background drawable
     * Use semi-transparent black background with rounded corners
     */
    private static Drawable getToastBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // Alpha 0xE6 is 230 of 255, about 90% opaque black.
        drawable.setColor(0xE6000000);
        drawable.setCornerRadius(dpToPx(context, 24));
        return drawable;
    }

    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 16dp at density 1.33 is 21.28, giving 21;
        // at 2.625 it is 42.0, giving 42.
        return (int) (dp * scale + 0.5f);
    }
}
