// Stands in for the Hype server (it can't be had here): the endpoints the app's web services call, kept in memory.
package com.bralenor.hypeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Plain HTTP on a loopback port chosen at start; point the app at {@link #url()} through its WEB_BASE_URL setting. */
public class HypeServer {
    private static final Pattern USER_PATH = Pattern.compile("/api/v1/user/([^/]+)/(.+)");
    private static final Pattern INVITE_PATH = Pattern.compile("meetings/invite/([^/]+)");

    private final HttpServer server;
    private final Map<String, String> pushTokens = new HashMap<>();           // device id -> push token
    private final Map<String, Invite> invites = new HashMap<>();
    private final Set<String> users = new HashSet<>();                        // Hype users' e-mails and phone numbers
    private final Map<String, JSONObject> classifiedContacts = new HashMap<>(); // user id -> {"hype":[…],"others":[…]}
    private final Map<String, List<String>> invitations = new HashMap<>();    // user id -> the invitations sent

    private static class Invite {
        int callStatus = 0;
        final Map<String, List<Integer>> statuses = new LinkedHashMap<>();    // participant id -> statuses set, oldest first
    }

    public HypeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A meeting invite ringing for the given participants (status pending, call pending). */
    public synchronized void putInvite(String inviteId, String... participantIds) {
        Invite invite = new Invite();
        for (String id : participantIds) {
            invite.statuses.put(id, new ArrayList<>(List.of(0)));
        }
        invites.put(inviteId, invite);
    }

    /** The call's own status, as its caller changes it (e.g. 7 when the caller cancels). */
    public synchronized void setCallStatus(String inviteId, int callStatus) {
        invites.get(inviteId).callStatus = callStatus;
    }

    /** A participant's status as set from elsewhere (e.g. accepted on another device). */
    public synchronized void setStatus(String inviteId, String participantId, int status) {
        invites.get(inviteId).statuses.get(participantId).add(status);
    }

    /** The statuses a participant of an invite went through, oldest first. */
    public synchronized List<Integer> statuses(String inviteId, String participantId) {
        return new ArrayList<>(invites.get(inviteId).statuses.get(participantId));
    }

    public synchronized String pushToken(String deviceId) {
        return pushTokens.get(deviceId);
    }

    public synchronized void addUser(String emailOrCell) {
        users.add(emailOrCell);
    }

    /** The contacts a user last sent, classified: {"hype":[…],"others":[…]}. */
    public synchronized JSONObject contacts(String userId) {
        return classifiedContacts.get(userId);
    }

    public synchronized List<String> invitations(String userId) {
        return invitations.get(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        JSONObject reply = new JSONObject();
        try {
            String query = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                    : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                code = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params(query), reply);
            }
            reply.put("statusCode", code == 200 ? 0 : code);
        } catch (Exception e) {
            code = 400;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int answer(String method, String path, Map<String, String> params, JSONObject reply) throws Exception {
        if ("POST".equals(method) && "/api/v1.0/devices/pushToken".equals(path)) {
            if (params.get("deviceId") == null || params.get("deviceToken") == null) {
                return 400;
            }
            pushTokens.put(params.get("deviceId"), params.get("deviceToken"));
            return 200;
        }
        Matcher user = USER_PATH.matcher(path);
        if (!user.matches()) {
            return 404;
        }
        String userId = user.group(1);
        Matcher invitePath = INVITE_PATH.matcher(user.group(2));
        if (invitePath.matches()) {
            Invite invite = invites.get(invitePath.group(1));
            if (invite == null || !invite.statuses.containsKey(userId)) {
                return 404;
            }
            if ("POST".equals(method)) {
                invite.statuses.get(userId).add(Integer.parseInt(params.get("status")));
                return 200;
            }
            JSONArray participants = new JSONArray();
            for (Map.Entry<String, List<Integer>> entry : invite.statuses.entrySet()) {
                List<Integer> statuses = entry.getValue();
                participants.put(new JSONObject().put("id", entry.getKey()).put("status", statuses.get(statuses.size() - 1)));
            }
            reply.put("data", new JSONObject().put("callStatus", invite.callStatus).put("participantsDetails", participants));
            return 200;
        }
        if ("POST".equals(method) && "contactsClassifyHypeOthers".equals(user.group(2))) {
            JSONArray contacts = new JSONArray(params.get("contactToClassifyList"));
            JSONObject classified = new JSONObject().put("hype", new JSONArray()).put("others", new JSONArray());
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                boolean isUser = users.contains(contact.optString("email")) || users.contains(contact.optString("cell"));
                classified.getJSONArray(isUser ? "hype" : "others").put(contact);
            }
            classifiedContacts.put(userId, classified);
            reply.put("data", classified);
            return 200;
        }
        if ("POST".equals(method) && "sendInviteRequest".equals(user.group(2))) {
            invitations.computeIfAbsent(userId, k -> new ArrayList<>()).add(params.get("contactsToInvite"));
            return 200;
        }
        return 404;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
