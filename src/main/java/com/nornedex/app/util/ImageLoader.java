/*
 * Static helpers that send image requests through Glide into views, callbacks or custom targets.
 * Each URL that starts with "http" is wrapped by toGlideUrl so it carries a Referer header; any
 * other string, such as a local path or null, goes to Glide unchanged. Variants add a circular
 * crop, rounded corners, a blur, a colour filter, a width-fitted layout or placeholder drawables.
 * loadImageAndTint also takes a dominant colour from the loaded image with Palette and applies it
 * to an IdeaAngleView and a TextView. It keeps that colour per URL in colorCache, which is shared
 * across calls.
 */
package com.nornedex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.view.IdeaAngleView;
import com.nornedex.app.utils.SizeUtils;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {
    /**
     * Dominant colour per URL string, filled by loadImageAndTint; it is private and static, and
     * entries are only ever added, so each distinct URL stays for the life of the process.
     */
    private static HashMap<String, Integer> colorCache = new HashMap<>();

    /**
     * Adds a Referer header set to AppConfig2.servicesHost to the request; a null or empty url
     * returns null instead of a GlideUrl.
     */
    public static GlideUrl toGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", AppConfig2.servicesHost).build()
        );
    }

    public static void loadAvatar(Context context, ImageView imageView, String url) {
        // The "http" prefix also matches "https"; only such URLs get the Referer header.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // A circular crop, with the default avatar shown while loading and again if the load
            // fails.
            Glide.with(context).load(ImageLoader.toGlideUrl(url))
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(imageView);
        } else {
            Glide.with(context).load(url)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(imageView);
        }

    }

    /**
     * Same as loadAvatar, but the caller supplies the drawable for the loading and failure states.
     */
    public static void loadAvatarWithPlaceholder(Context context, ImageView imageView, String url, int defaultId) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Glide.with(context).load(ImageLoader.toGlideUrl(url))
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultId)
                    .error(defaultId)
                    .into(imageView);
        } else {
            Glide.with(context).load(url)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultId)
                    .error(defaultId)
                    .into(imageView);
        }

    }

    /**
     * The radius goes through SizeUtils.dp2px before RoundedCorners; no disk-cache strategy is
     * set, so Glide's default applies.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radius, int placeholder) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Glide.with(context)
                    .load(ImageLoader.toGlideUrl(url))
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(SizeUtils.dp2px(context, radius))))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(SizeUtils.dp2px(context, radius))))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        }

    }

    /**
     * The blur uses BlurTransformation's default parameters; DiskCacheStrategy.ALL keeps both the
     * source and the blurred result on disk.
     */
    public static void loadBlurredImage(Context context, ImageView imageView, String url, int placeholder) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Glide.with(context)
                    .load(ImageLoader.toGlideUrl(url))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        }

    }

    public static void loadResourceImage(Context context, ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadResourceWithPlaceholder(Context context, ImageView imageView, int resourceId, int placeholder) {
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * For http URLs, shows the image and colours angleView from its dominant colour, and sets
     * textView to black or white against that colour; textView may be null, angleView may not.
     */
    public static void loadImageAndTint(Context context, ImageView imageView, TextView textView, IdeaAngleView angleView, String url, int placeholder) {
        // For a non-http or empty url, the image loads plainly, and angleView and textView keep
        // their colours.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
            return;
        }
        // Applying a cached colour before the request starts lets the views show it at once
        // instead of waiting for the image.
        if (colorCache.containsKey(url)) {
            angleView.setPaintColor(colorCache.get(url));
            if (textView != null) {
                if (ColorUtils.getContrastColor(colorCache.get(url)) == Color.WHITE) {
                    textView.setTextColor(Color.BLACK);
                } else {
                    textView.setTextColor(Color.WHITE);
                }
            }
        }
        LogUtils.e("setResource start url : " + url);
        // This custom target sets no placeholder or error drawable, so the view keeps whatever it
        // showed until an image arrives.
        Glide.with(context).load(toGlideUrl(url)).into(new ImageViewTarget<Drawable>(imageView) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                // setResource can also be called with null, for example when a load starts or is
                // cleared; those calls change nothing.
                if (resource != null) {
                    imageView.setImageDrawable(resource);
                    if (colorCache.containsKey(url)) {
                        angleView.setPaintColor(colorCache.get(url));
                        if (textView != null) {
                            if (ColorUtils.getContrastColor(colorCache.get(url)) == Color.WHITE) {
                                textView.setTextColor(Color.BLACK);
                            } else {
                                textView.setTextColor(Color.WHITE);
                            }
                        }
                    } else {
                        // Only a GIF's first frame or a BitmapDrawable's bitmap can feed Palette;
                        // any other Drawable type leaves the colours as they are.
                        Bitmap bitmap = null;
                        if (resource != null) {
                            if (resource instanceof GifDrawable) {
                                bitmap = ((GifDrawable) resource).getFirstFrame();
                            } else if (resource instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) resource).getBitmap();
                            }
                        }
                        if (bitmap != null) {
                            // generate runs asynchronously, so another load of the same URL may
                            // have cached a colour by the time the listener runs; the check below
                            // keeps the first stored colour.
                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    if (colorCache.containsKey(url)) {
                                        angleView.setPaintColor(colorCache.get(url));
                                    } else {
                                        LogUtils.e("onGenerated : " + (Looper.myLooper() == Looper.getMainLooper()) + " , url : " + url);
                                        // 0xffff0000 is the value returned when the palette has no
                                        // dominant swatch.
                                        int color = palette.getDominantColor(0xffff0000);
                                        // These HSV conversions only feed the log lines and do not
                                        // affect the colour that is applied.
                                        float[] mFloat = new float[3];
                                        android.graphics.Color.colorToHSV(color, mFloat);
                                        LogUtils.e("onGenerated color 111: " + color + " , mFloat 0: " + mFloat[0] + " ,  mFloat 1:" + mFloat[1] + " ,  mFloat 2:" + mFloat[2]);
                                        mFloat = new float[3];
                                        android.graphics.Color.colorToHSV(0xffffffff, mFloat);
                                        LogUtils.e("onGenerated color 222: " + color + " , mFloat 0: " + mFloat[0] + " ,  mFloat 1:" + mFloat[1] + " ,  mFloat 2:" + mFloat[2]);
                                        angleView.setPaintColor(color);
                                        // Caching here lets later loads of this URL skip Palette
                                        // entirely.
                                        colorCache.put(url, color);
                                    }
                                    if (textView != null) {
                                        // The text takes the opposite of
                                        // ColorUtils.getContrastColor's choice: black if it
                                        // returns white, and white otherwise.
                                        if (ColorUtils.getContrastColor(colorCache.get(url)) == Color.WHITE) {
                                            textView.setTextColor(Color.BLACK);
                                        } else {
                                            textView.setTextColor(Color.WHITE);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Glide.with(context)
                    .load(toGlideUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Glide.with(context)
                    .load(toGlideUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);

        }
    }

    public static void loadBitmapFitWidth(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        // The ternary sends a GlideUrl for http URLs and the raw string otherwise, in one request.
        Glide.with(context).asBitmap().load(!TextUtils.isEmpty(url) && url.startsWith("http") ? toGlideUrl(url) : url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (resource == null) return;
                // Posting defers the sizing to a later turn of the UI thread, so the view has a
                // chance to be measured before its width is read.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        int bw = resource.getWidth();
                        int bh = resource.getHeight();

                        int width = imageView.getMeasuredWidth();
                        if (width == 0) {
                            // A view that has not been measured yet falls back to the full screen
                            // width.
                            width = SizeUtils.getScreenWidth();
                        }
                        // The height keeps the bitmap's aspect ratio; for example, a 400x300
                        // bitmap at width 1080 gives 300*1080/400 = 810. Multiplying before
                        // dividing avoids losing integer precision.
                        int height = bh * width / bw;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.height = height;
                        lp.width = width;
                        imageView.setImageBitmap(resource);
                    }
                });
            }
        });
    }

    /**
     * No disk-cache strategy or placeholder is set, so Glide's defaults apply.
     */
    public static void loadResourceDirect(Context context, ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * A null music or context returns at once, and the callback is never called.
     */
    public static void loadCoverBitmap(Context context, Music music, BitmapCallback callback) {
        if (music == null) return;
        if (context == null) {
            return;
        }
        // A null cover URI loads the default cover resource, an http one goes through toGlideUrl,
        // and anything else loads as a raw string. The error request loads the default cover into
        // the same target, so the callback still gets a bitmap when the cover fails.
        Glide.with(context)
                .asBitmap()
                .load(music.getCoverUri() == null ? R.drawable.ic_default_cover :
                        music.getCoverUri().startsWith("http") ?
                                ImageLoader.toGlideUrl(music.getCoverUri()) : music.getCoverUri())
                .error(Glide.with(context).asBitmap().load(R.drawable.ic_default_cover))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // This runs for the main result and for the error fallback alike.
                        callback.onBitmapReady(resource);
                    }

                    // Nothing happens on clear, so the callback is not told when the bitmap it
                    // received is released.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Receives the cover bitmap from loadCoverBitmap.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * 使用Glide加载图片并模糊处理，同时应用颜色滤镜
     *
     * @param imageView     目标ImageView
     * @param resourceId    图片资源ID
     * @param blurRadius    模糊半径（像素）
     * @param blurSampling  模糊采样率（值越大模糊越强，性能越好）
     * @param colorFilter   颜色滤镜颜色
     */
    public static void loadBlurredWithTint(
            Context context,
            final ImageView imageView,
            int resourceId,
            int blurRadius,
            int blurSampling,
            int colorFilter) {

        //  配置模糊变换
        RequestOptions options = RequestOptions.bitmapTransform(
                new BlurTransformation(blurRadius, blurSampling)
        );

        //  加载图片并应用处理
        Glide.with(context)
                .load(resourceId)
                .apply(options)
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // When there is no image, for example before the blurred result arrives or
                        // after a failure, the view gets the R.color.black_alpha_per30 background
                        // instead.
                        if (resource == null) {
                            imageView.setBackgroundColor(context.getResources().getColor(R.color.black_alpha_per30));
                            return;
                        }
                        //  为Drawable应用颜色滤镜
                        Drawable filteredDrawable = resource.getCurrent();
                        // MULTIPLY scales each pixel's channels by colorFilter's, so white pixels
                        // take exactly colorFilter's colour and darker pixels come out darker
                        // still.
                        filteredDrawable.setColorFilter(
                                colorFilter,
                                PorterDuff.Mode.MULTIPLY
                        );
                        imageView.setImageDrawable(filteredDrawable);
                    }
                });

    }

    public static void loadBlurred(Context context, ImageView imageView, String url) {
        // Fixed defaults for the blur: radius 25 and sampling 1.
        loadBlurredWithRadius(context, imageView, url, 25, 1);
    }

    /**
     * Unlike the other loaders, the url is always wrapped by toGlideUrl with no scheme check, so
     * an empty url leaves the request with a null model.
     */
    public static void loadBlurredWithRadius(Context context, ImageView imageView, String url, int blurRadius, int blurSampling) {
        //  配置模糊变换
        RequestOptions options = RequestOptions.bitmapTransform(
                new BlurTransformation(blurRadius, blurSampling)
        );

        //  加载图片
        Glide.with(context)
                .load(toGlideUrl(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * Same filter path as loadBlurredWithTint, but for a URL wrapped by toGlideUrl rather than a
     * resource id.
     */
    public static void loadBlurredWithRadiusTint(Context context, ImageView imageView, String url, int blurRadius, int blurSampling, int colorFilter) {
        //  配置模糊变换
        RequestOptions options = RequestOptions.bitmapTransform(
                new BlurTransformation(blurRadius, blurSampling)
        );

        //  加载图片
        Glide.with(context)
                .load(toGlideUrl(url))
                .apply(options)
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        if (resource == null) {
                            imageView.setBackgroundColor(context.getResources().getColor(R.color.black_alpha_per30));
                            return;
                        }

                        //  为Drawable应用颜色滤镜
                        Drawable filteredDrawable = resource.getCurrent();
                        filteredDrawable.setColorFilter(
                                colorFilter,
                                PorterDuff.Mode.MULTIPLY
                        );
                        imageView.setImageDrawable(filteredDrawable);
                    }
                });
    }
}
