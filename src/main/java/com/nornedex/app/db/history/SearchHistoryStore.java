package com.nornedex.app.db.history;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.SearchHistoryBean;
import com.nornedex.app.config.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search history records, kept in the session's keyword list ("historyKeywords" in the "user"
 * preferences), newest first.
 */
public class SearchHistoryStore {

    public static final SearchHistoryStore uploader = new SearchHistoryStore();

    public void save(String title) {
        UserSession.addSearchHistory(title);
    }

    /** Records whose title contains the keyword; a null keyword gives all of them. */
    public List<SearchHistoryBean> query(String keyword) {
        List<SearchHistoryBean> records = new ArrayList<>();
        for (String title : UserSession.getSearchHistory()) {
            if (keyword == null || title.contains(keyword)) {
                SearchHistoryBean record = new SearchHistoryBean();
                record.setTitle(title);
                records.add(record);
            }
        }
        return records;
    }

    public synchronized void delete(String title) {
        List<String> titles = UserSession.getSearchHistory();
        titles.remove(title);
        Collections.reverse(titles); // stored oldest first
        MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("historyKeywords", JSON.toJSONString(titles)).apply();
    }
}
