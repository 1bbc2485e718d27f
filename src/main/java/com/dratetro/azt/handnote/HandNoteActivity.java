/*
 * Hosts a handwriting screen where the user draws a signature or note on an OverlayInputView laid
 * over a document page, then returns the result to the caller. onCreate binds the views, reads
 * page geometry and certificate extras from the launching Intent, applies the stored stroke size,
 * color and path mode from a private preference file, and copies signMode into a static field on
 * OverlayInputView. The toolbar buttons and options menu drive clearing, pen settings and export.
 * Pen settings go to PaintSizeActivity with request code 1 and come back through onActivityResult,
 * while export encodes the drawing and passes it to finishWithResult, which packs it with the
 * drawn bounds and the incoming launch data before finishing.
 */
package com.dratetro.azt.handnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.signature.selectcolor.AnimatedColorPickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.melrodex.ui.viewer.ToastHelper;

public class HandNoteActivity extends Activity implements ColorPickerDialog.OnColorSelectedListener, android.view.View.OnClickListener {
    /**
     * Item ids for the options menu, matched by value in onOptionsItemSelected.
     */
    private static final int MENU_COLOR = 1;
    private static final int MENU_MODE = 2;
    private static final int MENU_DONE = 3;
    private static final int MENU_EXIT = 4;
    private static final int MENU_CLEAR = 5;
    private static final int MENU_STROKE_WIDTH = 6;

    private OverlayInputView inputView;
    private HandTextView textView = null;
    /**
     * The certificate bytes and password are only read from the launching Intent and put back into
     * the result Intent by finishWithResult.
     */
    private byte[] pfxData;
    private String certPassword;
    private MaskFilter embossFilter;
    private MaskFilter blurFilter;
    /**
     * 需要标注的图片
     */
    public boolean annotImage;
    /**
     * Each method that uses this reassigns it from preferenceName first, so it never carries state
     * between calls.
     */
    SharedPreferences preferences = null;
    private static String preferenceName = "preferenceTest";
    // 页码
    private int page;
    // 页数
    private int pageCount;
    /**
     * Page size and scroll offsets from the Intent; readIntent uses viewHeight, scrollY and
     * screenHeight to set the vertical drawing limits on OverlayInputView.
     */
    float viewWidth, viewHeight;
    float scrollX, scrollY, zoom, screenHeight, bottomHeight;
    /**
     * Dialog labels indexed the same way as pathMode.
     */
    private final String[] modeNames = new String[]{"笔峰模式", "常规模式"};
    //0==笔峰模式,1==常规模式
    private int pathMode = 0;
    /**
     * Changes only when an item in the mode dialog is tapped, and reaches the pathMode preference
     * only when that dialog's positive button is pressed.
     */
    private int selectedMode = 0;
    private TextView titleView = null;
    private ImageView deleteButton = null;
    private ImageView settingButton = null;
    private ImageView okButton = null;
    /**
     * Read from the zx and zy extras and echoed back unchanged in the result.
     */
    private float anchorX;
    private float anchorY;
    /**
     * 获取提交签批的文件类型
     */
    String signMode;
    /**
     * Set in onOptionsItemSelected so the color picker's click callback can reach the input view's
     * paint.
     */
    Paint paint;
    /**
     * Fixed palette offered by the color picker from the options menu.
     */
    public int[] colors = new int[]{Color.parseColor("#010101"), Color.parseColor("#FD0000"), Color.parseColor("#FD9800"), Color.parseColor("#65CB65"), Color.parseColor("#3265FE"),
            Color.parseColor("#999999")};

    /**
     * Finishes with null data, but the caller still gets the bounds, page and certificate extras
     * and the same result code as a real export.
     */
    private void cancel() {
        finishWithResult(null);
    }

    /**
     * PNG is lossless, so Android ignores the quality value of 100 here.
     */
    public static byte[] bitmapToPng(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Returns null for an empty array; a null array throws at data.length.
     */
    public static Bitmap pngToBitmap(byte[] data) {
        Bitmap result = null;
        if (data.length != 0) {
            result = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return result;
    }

    /**
     * Must run after setContentView; all three toolbar buttons route to this activity's onClick.
     */
    private void initViews() {
        inputView = findViewById(R.id.handtextinputview);
        deleteButton = findViewById(R.id.azt_annot_delet);
        settingButton = findViewById(R.id.azt_annot_setting);
        okButton = findViewById(R.id.azt_annot_ok);
        titleView = findViewById(R.id.azt_annot_title_tv);

        deleteButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        titleView.setText(getIntent().getStringExtra("filename"));
    }


    private boolean isEmpty(String s) {
        if (s == null || "".equals(s)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存文件到存储卡
     */
    final void saveBitmap(SharedPreferences config, String format, File f) {
        // Any format other than exactly JPEG, lowercase jpeg included, is written as PNG; quality
        // falls back to 80 when no imagequality entry exists.
        Bitmap.CompressFormat cf = (format.equals("JPEG") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG);
        int quality = config.getInt("imagequality", 80);
        boolean success = textView.saveToFile(f, cf, quality);
        if (success)
            Toast.makeText(this, "保存文件成功", Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, "保存文件失败", Toast.LENGTH_LONG).show();
    }

    /**
     * 对xml配置文件里进行设置修改后做出反应
     */
    private void applyPreferences() {
        // 获取xml中设置的值
        preferences = getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
        //默认笔峰模式
        pathMode = preferences.getInt("pathMode", 0);
        // The size is stored as an integer and halved into the stroke width, so the default 6
        // gives 3.0; writing it back makes sure the key exists for later reads.
        int maxSize = preferences.getInt("maxSizeScreen", 6);
        preferences.edit().putInt("maxSizeScreen", maxSize).commit();
        // These are static, so every OverlayInputView shares this width until the next call.
        OverlayInputView.maxStrokeWidth = OverlayInputView.strokeWidth = maxSize * 0.5f;
        // Falls back to the signature_paint_color_2 resource when no color has been saved.
        int paintColor = preferences.getInt("paintColorScreen", this.getResources().getColor(R.color.signature_paint_color_2));
        Paint paint = inputView.getPaint();
        paint.setColor(paintColor);
    }

    /**
     * Copies the extras into fields, then derives the drawing area's vertical limits from
     * viewHeight, scrollY and screenHeight.
     */
    private void readIntent(Intent i) {
        viewWidth = i.getFloatExtra("viewWidth", 0f);
        viewHeight = i.getFloatExtra("viewHeight", 0f);
        annotImage = i.getBooleanExtra("annotImage", false);
        scrollX = i.getFloatExtra("currentmoblieScrollX", 0.0f);
        zoom = i.getFloatExtra("zoom", 1f);
        scrollY = i.getFloatExtra("currentmoblieScrollY", 0.0f);
        page = i.getIntExtra("page", 0);
        pageCount = i.getIntExtra("num", 0);
        anchorX = i.getFloatExtra("zx", 0f);
        anchorY = i.getFloatExtra("zy", 0f);
        // screenheight is read as an int extra and widened to float.
        screenHeight = i.getIntExtra("screenheight", 0);
        pfxData = i.getByteArrayExtra("pfxData");
        certPassword = i.getStringExtra("certPassword");
        bottomHeight = i.getFloatExtra("bottomHeight", 0f);
        // A non-positive scrollY sets the top bound to its negation, and a positive one sets it to
        // 0. In both cases the bottom bound is the page remainder viewHeight - scrollY, minus 1
        // when the screen is taller than that remainder. Example: viewHeight 800, scrollY 0 and
        // screenHeight 1000 give 1000 - 800 = 200 > 0, so the bottom bound is 799. With viewHeight
        // 2000, scrollY -100 and screenHeight 1000, the top bound is 100, the remainder is 2100,
        // and 1000 - 2100 is not above zero, so the bottom bound is 2100.
        if (scrollY <= 0) {
            OverlayInputView.topBound = (int) (-scrollY);

            if ((int) (screenHeight - (viewHeight - scrollY)) > 0) {
                OverlayInputView.bottomBound = (int) (viewHeight - scrollY + 0f - 1);
            } else if (((int) (screenHeight - (viewHeight - scrollY)) <= 0)) {
                OverlayInputView.bottomBound = (int) (viewHeight - scrollY);
            }
        } else if (scrollY > 0) {
            OverlayInputView.topBound = 0;

            if ((int) (screenHeight - (viewHeight - scrollY)) > 0) {
                OverlayInputView.bottomBound = (int) (viewHeight - scrollY + 0f - 1);
            } else if (((int) (screenHeight - (viewHeight - scrollY)) <= 0)) {
                OverlayInputView.bottomBound = (int) (viewHeight - scrollY);
            }
        }
    }

    /**
     * Sets the input view's paint directly without saving to preferences, so a later
     * applyPreferences restores the stored color.
     */
    @Override
    public void onColorSelected(int color) {
        Paint paint = inputView.getPaint();
        paint.setColor(color);
    }

    /**
     * Proceeds only when external storage is mounted writable. SaveFileListener receives the
     * format and storage root and builds the path once the user confirms a name.
     */
    public void promptSaveFile() {// 弹出输入和选择对话框，并执行保存动作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // This is a separate preference file from preferenceName, and it holds the image type
            // and quality settings.
            SharedPreferences pref = getSharedPreferences("net.flyingwind.handnote_preferences", MODE_PRIVATE);
            String format = pref.getString("imagetype", "PNG");
            String rootdir = Environment.getExternalStorageDirectory().getAbsolutePath();
            final EditText inputText = new EditText(this);
            new AlertDialog.Builder(this).setTitle("请输入文件名").setIcon(android.R.drawable.ic_dialog_info).setView(inputText)
                    .setPositiveButton("确定", new SaveFileListener(this, inputText, format, rootdir, pref)).setNegativeButton("取消", null).show();
        } else
            Toast.makeText(this, "存储卡没有加载或是只读的。", Toast.LENGTH_LONG).show();
    }


    // 导出图像
    public void exportSignature() {
        // Encodes the text view's content in the configured format and quality. Null means there
        // is nothing to export, so the user is asked to sign and the activity stays open.
        SharedPreferences pref = getSharedPreferences("net.flyingwind.handnote_preferences", MODE_PRIVATE);
        String format = pref.getString("imagetype", "PNG");
        Bitmap.CompressFormat cf = (format.equals("JPEG") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG);
        int quality = pref.getInt("imagequality", 80);
        byte[] data = textView.exportBytes(cf, quality);
        if (data != null) {
            finishWithResult(data);
        } else {
            ToastHelper.show(this, "你没有签名，请签名");
        }
    }


    /**
     * Always PNG, whatever the imagetype preference says; a null bitmap keeps the activity open
     * with a prompt.
     */
    public void exportInk() {
        Bitmap bm = inputView.getSignatureBitmap();
        if (bm != null) {
            finishWithResult(bitmapToPng(bm));
        } else {
            ToastHelper.show(this, "你没有签名，请签名");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled, whichever request produced it, and any other code leaves
        // the settings unchanged.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            int maxSize = bundle.getInt("maxSize");
            int paintColor = bundle.getInt("paintColor");
            // A missing or zero size falls back to 6, the same default used elsewhere.
            if (maxSize == 0) {
                maxSize = 6;
            }
            preferences = getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
            preferences.edit().putInt("maxSizeScreen", maxSize).commit();

            // Zero counts as no color chosen, so the stored color is kept.
            if (paintColor != 0) {
                preferences.edit().putInt("paintColorScreen", paintColor).commit();
                Paint paint = inputView.getPaint();
                paint.setColor(paintColor);
            }
            // Re-reads the stored values so the static stroke widths and paint pick up the new
            // size.
            applyPreferences();
        }
    }

    @Override
    public void onClick(View v) {
        // Delete cancels, and settings opens PaintSizeActivity with the current size and color. OK
        // exports by signMode: 2 returns the drawn bitmap, 1 the text view output, and any other
        // value does nothing.
        if (v.getId() == R.id.azt_annot_delet) {
            cancel();
        } else if (v.getId() == R.id.azt_annot_setting) {
            preferences = getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
            int maxSizeScreen = preferences.getInt("maxSizeScreen", 6);
            if (maxSizeScreen == 0) {
                maxSizeScreen = 6;
            }
            Intent intent = new Intent();
            intent.setClass(this, PaintSizeActivity.class);
            intent.putExtra("maxSizeScreen", maxSizeScreen);
            intent.putExtra("chooseColor", preferences.getInt("paintColorScreen", this.getResources().getColor(R.color.signature_paint_color_2)));
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.azt_annot_ok) {
            if ("2".equals(signMode)) {
                exportInk();
            } else if ("1".equals(signMode)) {
                exportSignature();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azt_handtext);
        // initViews must come before applyPreferences, which reads the paint from inputView.
        initViews();
        Intent i = getIntent();
        readIntent(i);
        applyPreferences();
        signMode = i.getStringExtra("isIdeaOrWriteSign");
        // The static field gets the raw extra, possibly null, before the fallback below; only the
        // activity's own copy defaults to 2.
        OverlayInputView.signMode = signMode;
        if (isEmpty(signMode)) {
            signMode = "2";
        }
        // 创建一个emboss map

        embossFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);


        // 创建一个blurmask
        blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, MENU_COLOR, 0, "颜色").setShortcut('3', 'c');
        menu.add(0, MENU_STROKE_WIDTH, 0, "笔宽");
        menu.add(0, MENU_DONE, 0, "完成注释");
        menu.add(0, MENU_CLEAR, 0, "清除");
        menu.add(0, MENU_EXIT, 0, "退出").setShortcut('9', 'x');

        return true;
    }

    /**
     * Only mode 1 releases the input view and stops the text view's blinking.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("1".equals(signMode)) {
            inputView.release();
            textView.stopBlinking();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like cancel and returns null data, while repeats from a held key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancel();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The paint is reset before every item, so even Exit clears the transfer mode, restores
        // full alpha and drops the filter data.
        paint = inputView.getPaint();
        // 重置画笔颜色和外形
        paint.setXfermode(null);
        paint.setAlpha(0xFF);
        inputView.setFilterDatas(null);
        switch (item.getItemId()) {
            case MENU_COLOR:
                // The listener writes through the paint field, so the chosen color applies to the
                // input view without being saved.
                new AnimatedColorPickerDialog.Builder(this).setTitle("选择一种颜色").setColors(colors)
                        .setOnColorClickListener(new AnimatedColorPickerDialog.ColorClickListener() {
                            @Override
                            public void onColorClick(int color) {
                                paint.setColor(color);
                            }
                        })
                        .create().show();
                return true;
            case MENU_MODE:
                showModeDialog();
                return true;
            // Unlike the settings button, this passes only the size and no current color.
            case MENU_STROKE_WIDTH:
                preferences = getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
                int maxSizeScreen = preferences.getInt("maxSizeScreen", 6);
                if (maxSizeScreen == 0) {
                    maxSizeScreen = 6;
                }
                Intent intent = new Intent();
                intent.setClass(this, PaintSizeActivity.class);
                intent.putExtra("maxSizeScreen", maxSizeScreen);
                startActivityForResult(intent, 1);
                return true;
            case MENU_CLEAR:
                // Mode 2 clears and resets the drawing surface; mode 1 undoes everything in the
                // text view.
                if ("2".equals(signMode)) {
                    inputView.clear();
                    inputView.reset();
                } else if ("1".equals(signMode)) {
                    textView.undoAll();
                }
                return true;
            case MENU_DONE:
                if ("2".equals(signMode)) {
                    exportInk();
                } else if ("1".equals(signMode)) {
                    exportSignature();
                }
                return true;
            case MENU_EXIT:
                cancel();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list opens on the saved pathMode. OK stores selectedMode and calls applyPreferences,
     * which reloads pathMode from it.
     */
    public void showModeDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("模式设置");
        builder.setSingleChoiceItems(modeNames, pathMode, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedMode = which;
            }
        });
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferences = getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
                String message = "==============whichMode============" + selectedMode;
                preferences.edit().putInt("pathMode", selectedMode).commit();
                applyPreferences();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * byte是签字数据
     */
    public void finishWithResult(byte[] b) {
        // Result code is 13 when annotImage was set and 3 otherwise. The extras echo the launch
        // data and add inputView's drawn bounds and bitmap size, so the caller can place the bytes
        // on the page; b is null on cancel.
        Intent i = new Intent();
        i.putExtra("handWrittenData", b);
        i.putExtra("minX", inputView.minX);
        i.putExtra("minY", inputView.minY);
        i.putExtra("maxX", inputView.maxX);
        i.putExtra("maxY", inputView.maxY);
        i.putExtra("pfxData", pfxData);
        i.putExtra("certPassword", certPassword);
        i.putExtra("page", page);
        i.putExtra("isIdeaOrWriteSign", signMode);
        i.putExtra("zx", anchorX);
        i.putExtra("zy", anchorY);
        i.putExtra("bitmapWidth", inputView.bitmapWidth);
        i.putExtra("bitmapHeight", inputView.bitmapHeight);
        i.putExtra("num", pageCount);
        if (annotImage) {
            setResult(13, i);
        } else {
            setResult(3, i);
        }
        finish();
    }
}
