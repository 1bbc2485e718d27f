/*
 * Shows a signature pad where the user draws, picks a pen colour from a row of nine circles and a
 * stroke width from a separate screen, then returns the drawing as PNG bytes. onCreate finds the
 * views, builds the two circle sizes and then calls createColorLinear, which makes each circle
 * with createOval and wraps it with addColorView. onClick handles the cancel, clear, complete and
 * width controls, and the width screen's reply arrives in onActivityResult. The width is kept in a
 * private preferences file under "maxSize" and read back when the screen opens, so it carries over
 * between visits.
 */
package com.fenmevo.signature;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmevo.pdfsignsdk.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dratetro.azt.handnote.PaintSizeActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;

import org.melrodex.ui.viewer.ToastHelper;

/**
 * Receives clicks from its own clear, width, cancel and complete controls through onClick; the
 * colour circles end up with listeners of their own.
 */
public class SignatureActivity extends Activity implements
        android.view.View.OnClickListener {
    /**
     * Name of the private preferences file that holds the chosen width under the key "maxSize";
     * read in onCreate and by the width button, written in onActivityResult.
     */
    private static String DATASTORAGE_Preference_FILE_NAME = "preferenceTest";
    /**
     * Size of the selected colour circle, built in onCreate from color_circle_size; this one
     * instance is handed to whichever circle is selected.
     */
    private LinearLayout.LayoutParams LpBig;
    /**
     * Size of each unselected circle, built from color_circle_size1; all small circles share this
     * single instance.
     */
    private LinearLayout.LayoutParams Lp;
    private View Oval000000;
    private View Ovalff0000;
    private View Ovalff9600;
    private View Ovalffff00;
    private View Oval00ff00;
    private View Oval00ff96;
    private View Oval0000ff;
    private View Ovalff00ff;
    private View Oval8F8F8F;
    private View OvalSelected;
    public int[] styleColors = new int[]{-16777216, -12283425, -4311774, -16084159, -16728065, -16084159, -14204789, -3316224, -11303285, -6283024};
	/**
	 * Encodes the bitmap as PNG into an in-memory stream and returns the bytes; onClick sends them
	 * to the caller as the signature.
	 */
	public static byte[] convertBitmap2Bytes(final Bitmap bitmap) {
		// 得到图片的宽，高
		final int w = bitmap.getWidth(), h = bitmap.getHeight();
	
        // Pixel count, used only as the buffer size of the stream below; a 400 by 200 bitmap gives
        // 80000.
        int bytes_len = w * h;

	
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		
		BufferedOutputStream bos = new BufferedOutputStream( os, bytes_len);
				
		// The bytes come straight from the in-memory stream that compress wrote to.
		return os.toByteArray();
	}
    /**
     * Wraps one circle in its own centred container so the circle keeps its fixed size while the
     * container takes the row space.
     */
    public LinearLayout addColorView(View view) {
        LinearLayout lLayout_bg = new LinearLayout(this);
        // Weight 1 with MATCH_PARENT gives every wrapper an equal share of color_group along its
        // orientation, so the nine circles are spread evenly.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        lp.gravity = Gravity.CENTER;
        lLayout_bg.setGravity(Gravity.CENTER);
        lLayout_bg.setLayoutParams(lp);


        lLayout_bg.addView(view);
        return lLayout_bg;
    }

    /**
     * Builds the nine colour circles, adds them to color_group in order and gives each a listener
     * that sets the pen colour and marks it as selected.
     */
    public void createColorLinear() {
        // This guard makes the build run once; a later call finds Oval000000 already set and does
        // nothing.
        if (Oval000000 == null) {
            // Black alone starts large (LpBig), so it shows as the selected colour when the screen
            // opens.
            Oval000000 = createOval(1, "#000000",true);
            Ovalff0000 = createOval(2, "#ff0000", false);
            Ovalff9600 = createOval(3, "#ff9600", false);
            Ovalffff00 = createOval(4, "#ffff00", false);
            Oval00ff00 = createOval(5, "#00ff00", false);
            Oval00ff96 = createOval(6, "#00ff96", false);
            Oval0000ff = createOval(7, "#0000ff", false);
            Ovalff00ff = createOval(8, "#ff00ff", false);
            Oval8F8F8F = createOval(9, "#8F8F8F", false);
            // A view keeps one click listener, so the per-colour listeners set further down take
            // the place of these.
            Oval000000.setOnClickListener(this);
            Ovalff0000.setOnClickListener(this);
            Ovalff9600.setOnClickListener(this);
            Ovalffff00.setOnClickListener(this);
            Oval00ff00.setOnClickListener(this);
            Oval00ff96.setOnClickListener(this);
            Oval0000ff.setOnClickListener(this);
            Ovalff00ff.setOnClickListener(this);
            Oval8F8F8F.setOnClickListener(this);
            // Order of addView sets the order on screen: black first, grey last.
            color_group.addView(addColorView(Oval000000));
            color_group.addView(addColorView(Ovalff0000));
            color_group.addView(addColorView(Ovalff9600));
            color_group.addView(addColorView(Ovalffff00));
            color_group.addView(addColorView(Oval00ff00));
            color_group.addView(addColorView(Oval00ff96));
            color_group.addView(addColorView(Oval0000ff));
            color_group.addView(addColorView(Ovalff00ff));
            color_group.addView(addColorView(Oval8F8F8F));
            // Each colour listener sets the pen colour, shrinks the other eight circles to Lp and
            // enlarges the tapped one to LpBig, so one circle at a time looks selected. Example:
            // with black selected, tapping red makes the pen red, black drops to Lp and red grows
            // to LpBig.
            Oval000000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#000000"));
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Ovalff0000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#ff0000"));
                    Oval000000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Ovalff9600.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#ff9600"));

                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Ovalffff00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#ffff00"));
                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Oval00ff00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#00ff00"));
                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Oval00ff96.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#00ff96"));

                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Oval0000ff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#0000ff"));
                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);

                }
            });
            Ovalff00ff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#ff00ff"));
                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Oval8F8F8F.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
            Oval8F8F8F.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignaturePad.setPenColor(Color.parseColor("#8F8F8F"));
                    Oval000000.setLayoutParams(Lp);
                    Ovalff0000.setLayoutParams(Lp);
                    Ovalff9600.setLayoutParams(Lp);
                    Ovalffff00.setLayoutParams(Lp);
                    Oval00ff00.setLayoutParams(Lp);
                    Oval00ff96.setLayoutParams(Lp);
                    Oval0000ff.setLayoutParams(Lp);
                    Ovalff00ff.setLayoutParams(Lp);
                    v.setLayoutParams(LpBig);
                }
            });
        }
    }

    /**
     * Row that createColorLinear fills with the wrapped circles; it must be looked up in onCreate
     * before that call.
     */
    private LinearLayout color_group;
    private LinearLayout cancelButton;
    private LinearLayout completeButton;
    private Button mClearButton;
    private Button thickness_button;
    private Button color_button;
    private LinearLayout selectColorLinear;
    /**
     * Slide animations built in onCreate: mShowAction moves a view from one of its own heights
     * below up into place, mHiddenAction moves it from place down by one height, each over 500 ms.
     */
    private TranslateAnimation mHiddenAction;
    private TranslateAnimation mShowAction;
    private SignaturePad mSignaturePad;

    /**
     * Makes one colour circle sized LpBig when selected and Lp otherwise, so both sizes must exist
     * first. Its background is an oval filled with the parsed colour; Color.parseColor throws
     * IllegalArgumentException for a string it cannot read. The same drawable serves the enabled
     * and default states, so the circle looks alike in both. Every circle gets the tag 1.
     */
    public View createOval(int i, String color, Boolean selected) {
        View shape = new View(this);
        if(selected){
            shape.setLayoutParams(LpBig);
        }else {
            shape.setLayoutParams(Lp);
        }

        ShapeDrawable shape_drawable = new ShapeDrawable(new OvalShape());
        shape_drawable.getPaint().setColor(Color.parseColor(color));
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_enabled},
                shape_drawable);
        selector.addState(new int[]{}, shape_drawable);
        shape.setBackground(selector);
        shape.setTag(1);
        return shape;
    }

    /**
     * Handle to the width preferences, fetched again before each read or write.
     */
    SharedPreferences mPre = null;

    /**
     * Takes the width chosen on PaintSizeActivity, stores it and applies it to the pad at once.
     * Only result code 1 is acted on, and then the returned intent's extras are read for
     * "maxSize".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent returnintent) {
        if (resultCode == 1) {
            Bundle bundle = returnintent.getExtras();
            int ResultYouWant = bundle.getInt("maxSize");
            int paint_size = ResultYouWant;
            // A width of zero from the size screen is replaced by the default 8.
            if (ResultYouWant == 0) {
                paint_size = 8;
            }
            mPre = getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, MODE_PRIVATE);
            // commit writes synchronously, so the next read by the width button or onCreate sees
            // the new value.
            mPre.edit().putInt("maxSize", paint_size).commit();
            // The thin end of the stroke is a third of the width by integer division: 9 gives 3 to
            // 9, 8 gives 2 to 8, 2 gives 0 to 2.
            mSignaturePad.setMinWidth(paint_size / 3);
            mSignaturePad.setMaxWidth(paint_size);
        }
    }

    /**
     * Each control is matched by id in separate if blocks; a given view id matches at most one of
     * them.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelButton) {
            // No setResult happens here, so the caller receives the activity's default cancelled
            // result.
            finish();
        }
        if (v.getId() == R.id.clear_button) {
            mSignaturePad.clear();
        }
        if (v.getId() == R.id.completeButton) {
            // The bitmap is taken before the emptiness check but is only used when the pad has
            // strokes.
            Bitmap clearBitmap = mSignaturePad.getSignatureBitmap();
            // An empty pad is "nothing signed". The screen stays open and the user is asked to sign.
            if (mSignaturePad.isEmpty()) {
                ToastHelper.show(this, "你没有签名，请签名");
            } else {
                Intent mIntent = new Intent();
                mIntent.putExtra("handWrittenData", convertBitmap2Bytes(clearBitmap));
                // Result code 5 with the PNG bytes under "handWrittenData" tells the caller a
                // signature was completed.
                setResult(5, mIntent);
                finish();
            }
        }
        if (v.getId() == R.id.thickness_button) {
            mPre = getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, MODE_PRIVATE);
            // Reads the stored width, defaulting to 8 when the key is absent or holds zero, and
            // passes it to PaintSizeActivity as its starting value.
            int paint_size = mPre.getInt("maxSize", 8);
            if(paint_size==0) paint_size=8;
            Intent intent = new Intent();
            intent.setClass(this, PaintSizeActivity.class);
            intent.putExtra("maxSize", paint_size);
            // Request code 0 is not checked in onActivityResult, which reacts only to result code
            // 1.
            startActivityForResult(intent, 0);
        }

    }

    /**
     * Sets up the screen in a required order: views are found and listeners attached, the two
     * circle sizes are built, the circles are created, then the stored width is applied to the
     * pad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azt_signature_activity);
        mPre = getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, MODE_PRIVATE);
        color_group = findViewById(R.id.color_group);
        mSignaturePad = findViewById(R.id.signature_pad);
        mClearButton = findViewById(R.id.clear_button);
        thickness_button = findViewById(R.id.thickness_button);
        cancelButton = findViewById(R.id.cancelButton);
        completeButton = findViewById(R.id.completeButton);
        mClearButton.setOnClickListener(this);
        thickness_button.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        // Both sizes have to exist before createColorLinear runs, because createOval hands them to
        // setLayoutParams; getDimension returns pixels as a float, which is cut to int.
        LpBig = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.color_circle_size), (int) getResources().getDimension(R.dimen.color_circle_size));
        LpBig.gravity = Gravity.CENTER;
        Lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.color_circle_size1), (int) getResources().getDimension(R.dimen.color_circle_size1));
        Lp.gravity = Gravity.CENTER;

        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,

                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,

                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        mShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,

                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,

                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,

                1.0f);

        mHiddenAction.setDuration(500);
        // color_group, LpBig and Lp are all set by this point, which createColorLinear and
        // createOval depend on.
        createColorLinear();
        mPre = getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, MODE_PRIVATE);
        // With nothing stored the pad uses 8, giving a stroke from 2 to 8 after the division by
        // three.
        int paint_size = mPre.getInt("maxSize", 8);
        mSignaturePad.setMinWidth(paint_size / 3);
        mSignaturePad.setMaxWidth(paint_size);
        // The clear button follows the pad's state: enabled once a stroke is drawn and disabled
        // again after the pad is cleared.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mClearButton.setEnabled(false);
            }
        });
    }

}
