/*
 * Drives MainActivity under Robolectric and talks to the report server over real HTTP on loopback,
 * then checks the Home screen's button text, toasts, saved preference flag and list rows. Each
 * test builds a fresh activity and destroys it afterwards, so the server on the fixed port is
 * closed between tests. The helpers idle the main looper after every tap or report, so screen
 * checks see what that action caused.
 */
package com.example.ctrlapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ctrlapp.api.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The Home screen through MainActivity, with real HTTP calls to the service on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startFresh() throws ReflectiveOperationException {
        // The view model factory keeps the first test's Application in a static field, and with it
        // that test's saved flag; each test gets a factory for its own Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private, hence setAccessible; writing null leaves no factory from an
        // earlier test for this one to pick up.
        factory.setAccessible(true);
        factory.set(null, null);
        startApp();
    }

    private void startApp() {
        // setup() takes the activity through create, start and resume, so the Home fragment and
        // its buttons exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        // Clearing the activity's view model stops the server.
        controller.pause().stop().destroy();
    }

    /**
     * Returns the body on status 200 and otherwise the status as text, so a missing id gives
     * "400". With the server stopped, openConnection succeeds but getResponseCode throws
     * ConnectException, which the tests expect.
     */
    private static String call(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiService.PORT + path).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                return String.valueOf(connection.getResponseCode());
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private String report(String query) throws IOException {
        // Runs work queued on the main looper after the reply, so rows read next reflect this
        // report.
        String answer = call("/report?" + query);
        idle();
        return answer;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    private void tap(int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Collects the row views the RecyclerView holds, in position order. In these tests that is
     * report order: t1, t2, t3.
     */
    private List<View> rows() {
        RecyclerView list = activity.findViewById(R.id.recycler_terminals);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean ticked(View row) {
        return ((CheckBox) row.findViewById(R.id.checkbox)).isChecked();
    }

    /**
     * Only the most recent toast is read, so each check must come right after the action that
     * shows it.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private String serviceButton() {
        return ((Button) activity.findViewById(R.id.btn_start_service)).getText().toString();
    }

    /**
     * Reads the saved running flag, false when it was never written; the restart test depends on
     * it.
     */
    private boolean savedFlag() {
        return activity.getSharedPreferences("ctrl_prefs", Context.MODE_PRIVATE).getBoolean("service_running", false);
    }

    /**
     * t1 reports before t2, so rows 0 and 1 are t1 and t2 in every test that uses this.
     */
    private void startWithTwoTerminals() throws IOException {
        tap(R.id.btn_start_service);
        report("id=t1&ip=10.0.0.1");
        report("id=t2&ip=10.0.0.2");
    }

    @Test
    public void startServiceAnswersReportsAndStopServiceClosesIt() throws IOException {
        tap(R.id.btn_start_service);
        assertEquals(activity.getString(R.string.stop_service), serviceButton());
        assertTrue(toast().startsWith("Service started"));
        assertTrue(savedFlag());
        // No switch is queued for t1, so the answer is "ok".
        assertEquals("ok", report("id=t1&ip=10.0.0.1"));

        tap(R.id.btn_start_service);
        assertEquals(activity.getString(R.string.start_service), serviceButton());
        assertEquals("Service stopped", toast());
        assertFalse(savedFlag());
        // After stop the port refuses connections, so the call throws instead of returning a
        // status.
        assertThrows(ConnectException.class, () -> call("/report?id=t1"));
    }

    @Test
    public void savedRunningFlagRestartsTheServiceWhenTheAppStartsAgain() throws IOException {
        tap(R.id.btn_start_service);
        // Destroying the activity closes the server, but the saved flag stays true.
        controller.pause().stop().destroy();
        assertThrows(ConnectException.class, () -> call("/report?id=t1"));

        startApp();
        // The new activity finds the flag set and the server not alive, so it restarts the server,
        // and the button reads stop.
        assertEquals(activity.getString(R.string.stop_service), serviceButton());
        assertEquals("ok", report("id=t1&ip=10.0.0.1"));
    }

    @Test
    public void reportsFillTheListAndTicksSurviveARefresh() throws IOException {
        startWithTwoTerminals();
        report("id=t3");
        List<View> rows = rows();
        assertEquals(3, rows.size());
        assertEquals("t1", text(rows.get(0), R.id.tv_id));
        assertEquals("10.0.0.1", text(rows.get(0), R.id.tv_ip));
        assertEquals("10.0.0.2", text(rows.get(1), R.id.tv_ip));
        assertEquals("127.0.0.1", text(rows.get(2), R.id.tv_ip));

        tap(rows.get(1).findViewById(R.id.checkbox));
        assertEquals("Selected t2", toast());
        // t1's report stores a new, unticked object for t1, while t2 is handed on as the same
        // object and keeps its tick.
        report("id=t1&ip=10.0.0.9");
        rows = rows();
        assertEquals("10.0.0.9", text(rows.get(0), R.id.tv_ip));
        assertFalse(ticked(rows.get(0)));
        assertTrue(ticked(rows.get(1)));
    }

    @Test
    public void selectAllTicksEveryRowAndThenClearsThem() throws IOException {
        startWithTwoTerminals();
        tap(rows().get(0).findViewById(R.id.checkbox));
        // Only one of the two rows is ticked, so select all ticks both; the second tap finds all
        // ticked and clears them.
        tap(R.id.btn_select_all);
        assertTrue(ticked(rows().get(0)) && ticked(rows().get(1)));
        tap(R.id.btn_select_all);
        assertFalse(ticked(rows().get(0)) || ticked(rows().get(1)));
    }

    @Test
    public void switchOneClearsItsIpUntilItReportsAndIsAnsweredOnce() throws IOException {
        startWithTwoTerminals();
        tap(rows().get(0).findViewById(R.id.btn_switch));
        assertEquals("Switch sent to t1", toast());
        assertEquals("-.-.-.-", text(rows().get(0), R.id.tv_ip));

        // t2's report hands t1 on as the same object, so t1's cleared IP stays cleared.
        assertEquals("ok", report("id=t2&ip=10.0.0.2"));
        assertEquals("-.-.-.-", text(rows().get(0), R.id.tv_ip));

        // The pending switch is answered once and removed, so t1's next report gets "ok".
        assertEquals("switch", report("id=t1&ip=10.0.0.5"));
        assertEquals("10.0.0.5", text(rows().get(0), R.id.tv_ip));
        assertEquals("ok", report("id=t1&ip=10.0.0.5"));
    }

    @Test
    public void batchSwitchSendsEveryTickedTerminalOrSaysNoneIsTicked() throws IOException {
        startWithTwoTerminals();
        // With nothing ticked, nothing is queued, so t1 still gets "ok".
        tap(R.id.btn_batch_switch);
        assertEquals("No terminal selected", toast());
        assertEquals("10.0.0.1", text(rows().get(0), R.id.tv_ip));
        assertEquals("ok", report("id=t1&ip=10.0.0.1"));

        tap(R.id.btn_select_all);
        tap(R.id.btn_batch_switch);
        assertEquals("Switch sent to 2 terminals", toast());
        assertEquals("-.-.-.-", text(rows().get(0), R.id.tv_ip));
        assertEquals("-.-.-.-", text(rows().get(1), R.id.tv_ip));
        assertEquals("switch", report("id=t1&ip=10.0.0.1"));
        assertEquals("switch", report("id=t2&ip=10.0.0.2"));
    }

    @Test
    public void reportWithoutIdIsRefusedAndChangesNothing() throws IOException {
        startWithTwoTerminals();
        // A report without an id is refused before the terminal map is touched, so the list still
        // has two rows.
        assertEquals("400", report("ip=10.0.0.3"));
        assertEquals(2, rows().size());
    }
}
