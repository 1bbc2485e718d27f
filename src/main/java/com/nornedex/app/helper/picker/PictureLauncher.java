/*
 * Builds PictureSelector appearance styles and starts the library's gallery, camera and preview
 * screens, each with a fixed set of options. Every launcher creates a builder with
 * PictureSelector.create(context), chains engines, listeners and flags, and ends in forResult. A
 * request code sends the picked media back through the activity result, while a listener receives
 * it directly. Gallery pickers use the white style, and the preview path uses the title-bar style,
 * which is built on top of the default style. Preview hands its list to the opened screen through
 * the library's static SelectedManager and then reads the static
 * PictureSelectionConfig.selectorStyle, so the builder chain must run before those reads.
 */
package com.nornedex.app.helper.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.nornedex.app.R;
import com.nornedex.app.ui.PreImageActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.manager.SelectedManager;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PictureLauncher is a wrapper class around PictureSelector.
 * It encapsulates common PictureSelector usage scenarios, providing a more concise API.
 */
public class PictureLauncher {

    /**
     * Creates a default PictureSelectorStyle with a title bar.
     *
     * @param context The context.
     * @return A default PictureSelectorStyle.
     */
    public static PictureSelectorStyle createStyleWithTitleBar(Context context) {
        // Starts from the full default style and then replaces its title bar. The new title bar
        // matches the default one except for its album title background, ps_dialog_loading_bg
        // instead of ps_album_bg.
        PictureSelectorStyle mPictureParameterStyle = createDefaultStyle(context);
        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        numberTitleBarStyle.setHideCancelButton(true);
        numberTitleBarStyle.setAlbumTitleRelativeLeft(true);
        numberTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_dialog_loading_bg);
        numberTitleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        numberTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // Only the title bar is swapped, so the main-list and bottom-bar styles from
        // createDefaultStyle stay in place.
        mPictureParameterStyle.setTitleBarStyle(numberTitleBarStyle);
        return mPictureParameterStyle;
    }

    /**
     * Create a default PictureSelectorStyle
     *
     * @param context Context
     * @return PictureSelectorStyle
     */
    public static PictureSelectorStyle createDefaultStyle(Context context) {
        // A new style object is made on each call, so a caller can change the returned style
        // without affecting styles returned by other calls.
        PictureSelectorStyle mPictureParameterStyle = new PictureSelectorStyle();
        // Main List Selected Number Style
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // Numbered selection badges are turned on in the main grid but off on the preview page,
        // and the preview page shows a strip of already chosen items instead.
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        // The grid checkbox and the preview checkbox use separate selector drawables, so changing
        // one does not restyle the other.
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        // The Normal setters give the complete button its look while nothing is selected. The
        // setters further down, without Normal, give its look once items are selected.
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // Pixel sizes come from dp through DensityUtil.dip2px. On a screen with density 3, the 52
        // dp gallery item becomes 156 px and the 6 dp right margin becomes 18 px.
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        selectMainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        // The text size is passed as a plain number, unlike the gallery item size and the right
        // margin, which go through dip2px first.
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(context.getString(R.string.ps_send_num));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
        // The first flag places the complete button against the top area. The second places the
        // preview select control against the bottom area.
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        // Grid spacing is applied only between items and not along the outer edges of the list.
        selectMainStyle.setAdapterItemIncludeEdge(false);

        // Top TitleBar Style
        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        // These title-bar settings are the same ones createStyleWithTitleBar repeats with its own
        // background resource. A change made here does not reach that variant, because that
        // variant replaces this title bar completely.
        numberTitleBarStyle.setHideCancelButton(true);
        numberTitleBarStyle.setAlbumTitleRelativeLeft(true);
        numberTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        numberTitleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        numberTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        // Bottom BottomNavBar
        BottomNavBarStyle numberBottomNavBarStyle = new BottomNavBarStyle();
        // Only the preview bottom bar gets a background color here. The main bottom bar keeps
        // whatever the library defaults to.
        numberBottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        numberBottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        numberBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        numberBottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        // The count tip on the complete control is turned off, so the bottom bar shows the plain
        // preview texts set around it.
        numberBottomNavBarStyle.setCompleteCountTips(false);
        numberBottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // The three sub-styles built above take effect only once they are attached here. Leaving
        // out one of these calls would silently drop that whole group of settings.
        mPictureParameterStyle.setTitleBarStyle(numberTitleBarStyle);
        mPictureParameterStyle.setBottomBarStyle(numberBottomNavBarStyle);
        mPictureParameterStyle.setSelectMainStyle(selectMainStyle);
        return mPictureParameterStyle;
    }

    /**
     * Create a white Style
     *
     * @param context Context
     * @return PictureSelectorStyle
     */
    public static PictureSelectorStyle createWhiteStyle(Context context) {
        // Light theme used by every gallery picker in this class. The camera-only path sets no
        // style, and the preview path uses the title-bar style instead.
        PictureSelectorStyle whiteStyle = new PictureSelectorStyle();
        TitleBarStyle whiteTitleBarStyle = new TitleBarStyle();
        // White title background with a black back icon and black title text. The album arrow uses
        // the app's own orange drawable instead of a ps_ resource.
        whiteTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
        whiteTitleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
        whiteTitleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        whiteTitleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.ps_color_black));
        whiteTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        // A divider line is drawn under the title bar to separate it from the white list below.
        whiteTitleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle whiteBottomNavBarStyle = new BottomNavBarStyle();
        // The bottom bar background is a fixed hex color parsed at runtime, not a color resource,
        // so it does not follow resource overrides such as night-mode values.
        whiteBottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        whiteBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        whiteBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        whiteBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
        whiteBottomNavBarStyle.setCompleteCountTips(false);
        // Editor and original-image labels share the 53575e grey used for the title cancel text.
        whiteBottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        whiteBottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // The status bar is made white to match the title bar, and the dark-status-bar flag is set
        // along with it.
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        // Selected-state text uses fa632d, while the unselected state uses the lighter 9b grey.
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectText(context.getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // The three sub-styles are attached last. Each is built from scratch here and shares
        // nothing with createDefaultStyle.
        whiteStyle.setTitleBarStyle(whiteTitleBarStyle);
        whiteStyle.setBottomBarStyle(whiteBottomNavBarStyle);
        whiteStyle.setSelectMainStyle(selectMainStyle);
        return whiteStyle;
    }

    /**
     * Opens the camera straight away for an image, with no gallery grid, and passes the captured
     * result to listener l. Cropping uses sampleType with false, the same crop setup as
     * pickCroppedImage. No selector style or image engine is set on this path.
     */
    public static void openCamera2(Context context, int sampleType, OnResultCallbackListener<LocalMedia> l) {
        // The audio record interceptor is attached even though the camera opens for images. It is
        // one of the common listeners nearly every launcher here sets.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setCropEngine(new ImageCropEngine(sampleType, false))
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .isOriginalControl(true)
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .forResult(l);
    }

    /**
     * Single-selection audio picker. The chosen item comes back through the activity result under
     * requestCode, not through a listener. pickAudio carries the same options but delivers to a
     * listener instead.
     */
    public static void pickAudioForResult(Context context, int requestCode) {
        // Single mode together with setMaxSelectNum(1) limits the result to one item. The camera
        // entry stays visible, and AudioRecordInterceptor handles its recording step.
        PictureSelector.create(context)
                // Obtain audio
                .openGallery(SelectMimeType.ofAudio())
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .setMaxSelectNum(1)// Maximum number of picture selections
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * Same configuration as pickAudioForResult, except the result goes to listener l. Any option
     * changed in one of the two should usually be changed in the other too.
     */
    public static void pickAudio(Context context, OnResultCallbackListener<LocalMedia> l) {
        // Image crop and compression engines are attached even for audio. They come from the
        // common option set shared by the pickers in this class.
        PictureSelector.create(context)
                // Obtain audio
                .openGallery(SelectMimeType.ofAudio())
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .setMaxSelectNum(1)// Maximum number of picture selections
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .isGif(false)
                .forResult(l);
    }

    /**
     * Picks media of the given type with multiple selection.
     *
     * @param context      context
     * @param maxSelectNum Maximum selection number; values of 0 or less select 1
     */
    public static void pickMediaByType(Context context,
                                       int selectType, int maxSelectNum,
                                       int requestCode) {
        // Gallery for any media type given by selectType, with multiple selection. A maxSelectNum
        // of 0 or less is clamped to 1, so 0 and -3 both give 1, while 5 stays 5. At most one
        // video is allowed in the selection whatever maxSelectNum is. Mixing video and images in
        // one selection is turned off. The result returns through the activity result under
        // requestCode.
        PictureSelector.create(context)
                .openGallery(selectType)
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum <= 0 ? 1 : maxSelectNum)// Maximum number of picture selections
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * Select pictures and crop them to the given aspect ratio
     *
     * @param context      context
     * @param maxSelectNum Maximum selection number
     */
    public static void pickImageWithAspectRatio(Context context, int maxSelectNum,
                                                final float aspectRatioX,
                                                final float aspectRatioY,
                                                OnResultCallbackListener<LocalMedia> l) {
        // Multi-select image picker whose crop engine is built from the two aspect-ratio floats,
        // so 16f and 9f ask for a 16:9 crop. maxSelectNum is passed through unchanged, without the
        // clamp that pickMediaByType applies. No audio interceptor is set, and the mixed
        // video-and-image flag is left at the library default.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                // Crop according to the ratio
                .setCropEngine(new ImageCropEngine(aspectRatioX, aspectRatioY))
                // Set compression engine
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum)// Maximum number of picture selections
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .forResult(l);
    }

    /**
     * Select pictures and crop them
     *
     * @param context      context
     * @param maxSelectNum Maximum selection number
     */
    public static void pickCroppedImage(Context context, int maxSelectNum,
                                        int sampleType,
                                        OnResultCallbackListener<LocalMedia> l) {
        // Multi-select image picker whose crop engine is built from sampleType with false, the
        // same crop setup openCamera2 uses. The result goes to listener l, and maxSelectNum is not
        // clamped.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                // Crop engine for the given type
                .setCropEngine(new ImageCropEngine(sampleType, false))
                // Set compression engine
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum)// Maximum number of picture selections
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .forResult(l);
    }

    /**
     * Multi-select image picker that opens with the items in data already marked as selected. It
     * uses the default crop engine and delivers the final selection to l. maxSelectNum should
     * allow at least as many items as data holds.
     */
    public static void pickImagesWithSelected(Context context, final int maxSelectNum,
                                              List<LocalMedia> data,
                                              OnResultCallbackListener<LocalMedia> l) {
        // setSelectedData comes after the other options and just before forResult, so the grid
        // opens with those items already selected.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                // Set compression engine
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum)// Maximum number of picture selections
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .setSelectedData(data)
                .forResult(l);
    }

    /**
     * Like pickImagesWithSelected, but the maximum is fixed at 9 and the result returns through
     * the activity result under requestCode. This variant also attaches the audio interceptor and
     * turns off mixed video-and-image selection.
     */
    public static void pickImagesWithSelection(Context context, List<LocalMedia> data, int requestCode) {
        // The fixed limit of 9 means a data list longer than 9 starts the picker already over its
        // maximum.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                // Set the global selector style
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                // Set compression engine
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(9)// Maximum number of picture selections
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .setSelectedData(data)
                .forResult(requestCode);
    }

    /**
     * Picture selection that starts from the given selection, without cropping
     */
    public static void pickImagesRetainSelected(Context context, int maxSelectNum,
                                                List<LocalMedia> data,
                                                OnResultCallbackListener<LocalMedia> callbackListener) {
        // Unlike the other image pickers here, this chain calls no setCropEngine, so no crop
        // engine is attached. Compression and sandbox copying still apply, and the listener gets
        // the final list, with data as the starting selection.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum)// Maximum number of picture selections
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .setSelectedData(data)
                .forResult(callbackListener);
    }

    /**
     * Select a single video
     *
     * @param context context
     */
    public static void pickVideoForResult(Context context, int requestCode) {
        // Single-video picker with one item at most, returned through the activity result under
        // requestCode. pickVideo has the same options but delivers to a listener.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .setMaxSelectNum(1)// Maximum number of picture selections
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * Select a single video
     *
     * @param context context
     */
    public static void pickVideo(Context context, OnResultCallbackListener<LocalMedia> l) {
        // Same configuration as pickVideoForResult, but the single picked video goes to listener
        // l. Keep the two in step when changing options.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(createWhiteStyle(context))
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(new MediaSandboxFileEngine())
                .setRecordAudioInterceptListener(new AudioRecordInterceptor())
                .setPermissionDeniedListener(new PermissionDeniedHandler())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayTimeAxis(true)
                .isPageStrategy(true, true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .setMaxSelectNum(1)// Maximum number of picture selections
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .isGif(false)
                .forResult(l);
    }

    /**
     * Opens the app's PreImageActivity to preview imageList starting at index start, with no
     * delete button. The list is passed through SelectedManager, not as an intent extra.
     */
    public static void previewImages(Context context, int start, ArrayList<LocalMedia> imageList) {
        // The preview builder is never launched with forResult. It is kept for the configuration
        // it applies, including the title-bar style and image engine that the later read of
        // PictureSelectionConfig.selectorStyle relies on.
        PictureSelector.create(context).openPreview()
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setSelectorUIStyle(createStyleWithTitleBar(context))
                .isPreviewFullScreenMode(true);

        // A second call within the fast-double-click window does nothing. This stops a repeated
        // tap from opening two preview screens and adding the list to SelectedManager twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, PreImageActivity.class);
            // The list is placed in the library's static selected-preview store before the
            // activity starts, so it is already there when the preview screen reads it.
            SelectedManager.addSelectedPreviewResult(imageList);
            // The extras use the library's own preview keys. Preview is marked as external, the
            // mode source value 2 is passed as-is, the start position is set, and the delete
            // button is hidden.
            intent.putExtra("com.luck.picture.lib.external_preview", true);
            intent.putExtra("com.luck.picture.lib.mode_type_source", 2);
            intent.putExtra("com.luck.picture.lib.current_preview_position", start);
            intent.putExtra("com.luck.picture.lib.external_preview_display_delete", false);
            context.startActivity(intent);
            // Reads the window animation from the global selector style that the builder chain
            // above set up. The enter animation below comes from this object.
            PictureWindowAnimationStyle mWindowAnimationStyle = PictureSelectionConfig.selectorStyle.getWindowAnimationStyle();

            // overridePendingTransition exists only on Activity, so a non-Activity context starts
            // the preview with the default transition. The screen enters with the style's
            // animation and uses ps_anim_fade_in for the exit.
            if (context instanceof Activity) {
                ((Activity) context).
                        overridePendingTransition(mWindowAnimationStyle.activityEnterAnimation, R.anim.ps_anim_fade_in);
            }

        }
    }
}
