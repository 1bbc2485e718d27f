/*
 * Render-view factory that gives the player a TextureRenderView wrapped in ScaleRenderView, so
 * scaling follows the video's orientation; create() returns a new factory on each call.
 */
package com.nornedex.app.ui.appreciate;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;

public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new ScaleRenderView(new TextureRenderView(context));
    }
}
