package com.example.ctrlapp.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fi.iki.elonen.NanoHTTPD;

/**
 * 手机上运行的小型 HTTP 接口，终端通过它上报自己并领取切换指令。
 * A terminal reports in with GET /report?id=&lt;id&gt;&amp;ip=&lt;ip&gt; and is answered "switch" once
 * when a switch waits for it, else "ok".
 */
public class ApiService extends NanoHTTPD {
    public static final int PORT = 8080;

    public interface Listener {
        void onTerminalsChanged(List<Terminal> terminals);
    }

    /**
     * 终端设备数据类
     */
    public static class Terminal {
        public String id;
        public String ip;
        public boolean selected;

        public Terminal(String id, String ip) {
            this.id = id;
            this.ip = ip;
        }
    }

    private final Map<String, Terminal> terminals = new LinkedHashMap<>();
    private final Set<String> pendingSwitches = new HashSet<>();
    private final Listener listener;

    public ApiService(Listener listener) {
        super(PORT);
        this.listener = listener;
    }

    /**
     * The terminal is told to switch the next time it reports.
     */
    public synchronized void requestSwitch(String terminalId) {
        pendingSwitches.add(terminalId);
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (!"/report".equals(session.getUri())) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
        Map<String, String> params = session.getParms();
        String id = params.get("id");
        if (id == null || id.isEmpty()) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "missing id");
        }
        String ip = params.get("ip");
        if (ip == null || ip.isEmpty()) {
            ip = session.getRemoteIpAddress();
        }
        List<Terminal> list;
        boolean switchWaits;
        synchronized (this) {
            // A new object for the reporting terminal; the others are handed on as the same
            // objects, so an IP that the screen cleared stays cleared until that terminal reports.
            terminals.put(id, new Terminal(id, ip));
            list = new ArrayList<>(terminals.values());
            switchWaits = pendingSwitches.remove(id);
        }
        listener.onTerminalsChanged(list);
        return newFixedLengthResponse(switchWaits ? "switch" : "ok");
    }
}
