// Stand-in for the Easemob IM server (not served): every message on this machine, one JSON line each in
// <filesDir>/easemob/messages.jsonl.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MessageStore {
    private final File file;
    private final List<EMMessage> messages = new ArrayList<>();

    MessageStore(File dir) {
        dir.mkdirs();
        file = new File(dir, "messages.jsonl");
        if (!file.isFile()) return;
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                JSONObject o = new JSONObject(line);
                EMMessage m = new EMMessage();
                m.msgId = o.getString("id");
                m.from = o.getString("from");
                m.to = o.getString("to");
                m.msgTime = o.getLong("time");
                m.unread = o.optBoolean("unread");
                m.body = new EMTextMessageBody(o.getString("text"));
                messages.add(m);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /**
     * Each add rewrites the whole file, and nothing leaves the device, whereas the Easemob SDK
     * sends a message to the other user through its server.
     */
    synchronized void add(EMMessage m) {
        messages.add(m);
        save();
    }

    synchronized void markRead(List<EMMessage> read) {
        if (read.isEmpty()) return;
        for (EMMessage m : read) m.unread = false;
        save();
    }

    synchronized List<EMMessage> conversation(String me, String other) {
        List<EMMessage> out = new ArrayList<>();
        for (EMMessage m : messages) {
            if ((m.from.equals(me) && m.to.equals(other)) || (m.from.equals(other) && m.to.equals(me))) out.add(m);
        }
        return out;
    }

    /** The other parties of me, latest conversation first. */
    synchronized List<String> peers(String me) {
        Map<String, Long> last = new LinkedHashMap<>();
        for (EMMessage m : messages) {
            if (m.from.equals(me)) last.put(m.to, m.msgTime);
            else if (m.to.equals(me)) last.put(m.from, m.msgTime);
        }
        List<String> peers = new ArrayList<>(last.keySet());
        peers.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
        return peers;
    }

    private void save() {
        try (Writer out = new FileWriter(file)) {
            for (EMMessage m : messages) {
                JSONObject o = new JSONObject();
                o.put("id", m.msgId).put("from", m.from).put("to", m.to).put("time", m.msgTime)
                        .put("unread", m.unread).put("text", m.body.getMessage());
                out.write(o.toString());
                out.write('\n');
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
