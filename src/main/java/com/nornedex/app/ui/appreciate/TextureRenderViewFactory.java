package com.nornedex.app.ui.appreciate;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;
import xyz.doikki.videoplayer.render.a;
import xyz.doikki.videoplayer.render.c_2;

public class TextureRenderViewFactory extends c_2 {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    /**
     * Every created view is wrapped, so its scale type follows the video's shape.
     */
    @Override
    public a a(Context context) {
        return new ScaleRenderView(new TextureRenderView(context));
    }
}
