/*
 * Holds a single static callback that receives a chosen voice path and name or a music work;
 * destroy clears it.
 */
package com.nornedex.app.view.publisher;

import com.nornedex.app.bean.WorkItem;

public class PublishChooseConfig {   public interface OnChooseResultListener {
    void chooseVoice(String path, String name);

    void chooseMusic(WorkItem workItem);
}


    public static  OnChooseResultListener onChooseResultListener;
    public static void  destroy(){
        onChooseResultListener = null;
    }
}
