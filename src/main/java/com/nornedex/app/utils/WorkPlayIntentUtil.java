/*
 * Picks and starts the screen for a work item or work. Original works and works with lyric
 * composition open PlayerActivity with just the int id under "id". Every other work opens
 * NewResingActivity with the whole object as a fastjson JSON string under "work". A null argument
 * starts nothing.
 */
package com.nornedex.app.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.player.NewResingActivity;

public class WorkPlayIntentUtil {
    public static void startPlayerActivity(Context mContext, int playId) {
        Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("id", playId);
        mContext.startActivity(intent);
    }

    public static void startReSingActivity(Context mContext, String workString) {
        Intent intent = new Intent(mContext, NewResingActivity.class);
        intent.putExtra("work", workString);
        mContext.startActivity(intent);
    }

    public static void startPlayerOrReSing(Context mContext, WorkItem workItem) {
        if (workItem == null) {
            return;
        }
        // Either flag is enough for the player path; only works with neither flag go to re-sing.
        if (workItem.isOriginal() || workItem.isWithLyricComposition()) {
            startPlayerActivity(mContext, workItem.getId());
        } else {
            // The re-sing screen receives text rather than the object, so it has to parse this
            // JSON back itself.
            startReSingActivity(mContext, JSON.toJSONString(workItem));
        }
    }

    /**
     * The same choice for a Work; the re-sing screen reads the extra back as a Work.
     */
    public static void startPlayerOrReSing(Context mContext, Work work) {
        if (work == null) {
            return;
        }
        if (work.isOriginal() || work.isWithLyricComposition()) {
            startPlayerActivity(mContext, work.getId());
        } else {
            startReSingActivity(mContext, JSON.toJSONString(work));
        }
    }
}
