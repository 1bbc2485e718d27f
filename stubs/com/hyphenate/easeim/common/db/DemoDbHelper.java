// Stand-in for the Easemob demo module's DemoDbHelper (not served): the signed-in user's contacts (name, nickname,
// avatar), one JSON file per user in <filesDir>/easemob/contacts_<user>.json.
package com.hyphenate.easeim.common.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DemoDbHelper {
    private static DemoDbHelper instance;
    private final File dir;
    private String user;
    private final Map<String, EaseUser> contacts = new LinkedHashMap<>();

    private DemoDbHelper(Context context) {
        dir = new File(context.getFilesDir(), "easemob");
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) instance = new DemoDbHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    /**
     * Opening here only loads the user's contacts JSON file, whereas the Easemob demo's initDb
     * opens a per-user Room database.
     */
    public synchronized void initDb(String user) {
        if (user == null || user.equals(this.user)) return;
        closeDb();
        this.user = user;
        File f = file();
        if (!f.isFile()) return;
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = all.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject o = all.getJSONObject(name);
                EaseUser u = new EaseUser(name);
                u.setNickname(o.optString("nickname", null));
                u.setAvatar(o.optString("avatar", null));
                contacts.put(name, u);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    public synchronized void closeDb() {
        user = null;
        contacts.clear();
    }

    public synchronized boolean isOpen() {
        return user != null;
    }

    public synchronized void saveContact(EaseUser u) {
        if (user == null || u == null || u.getUsername() == null) return;
        contacts.put(u.getUsername(), u);
        dir.mkdirs();
        JSONObject all = new JSONObject();
        try (Writer out = new FileWriter(file())) {
            for (EaseUser c : contacts.values()) {
                all.put(c.getUsername(), new JSONObject().put("nickname", c.getNickname()).put("avatar", c.getAvatar()));
            }
            out.write(all.toString());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot write " + file(), e);
        }
    }

    public synchronized EaseUser getContact(String username) {
        return contacts.get(username);
    }

    private File file() {
        return new File(dir, "contacts_" + user + ".json");
    }
}
