/*
 * Lets the user choose a brush size and color and hands both back to the caller. onCreate reads
 * the starting size and color from intent extras, mirrors the seek bar into a text label, and
 * waits for the first layout before building a grid of preset color circles sized to the available
 * width. Tapping a circle stores its color and updates the preview. The back key and the setPaint
 * click handler both call returnResult, which reads the size back from the label and finishes with
 * result code 1 and the extras maxSize and paintColor. The separate close button finishes without
 * setting a result.
 */
package com.dratetro.azt.handnote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenmevo.pdfsignsdk.R;

public class PaintSizeActivity extends Activity {
	TextView hintLabel;
	/**
	 * Preset colors shown in the grid, in row-major order.
	 */
	public int[] presetColors = new int[] {
			Color.parseColor("#000000"),Color.parseColor("#fe0000"),
			Color.parseColor("#ff9900"),Color.parseColor("#66cc66"),
			Color.parseColor("#3366ff"),Color.parseColor("#999999"),
	};
	
	/**
	 * Color user selected
	 */
	public int selectedColor = 0;

	/**
	 * Preview of the color the user has selected.
	 */
	private View colorPreview;

	float scale;

	private TextView sizeLabel;
	private SeekBar sizeSeekBar;
	int maxSize;
	
	private LinearLayout backButton;
	private void returnResult(){
		   // The label is the source of the returned size; it holds the seek bar value followed by
		   // a space, which trim removes before parsing.
		   maxSize = Integer.parseInt(sizeLabel.getText().toString().trim());
		   Intent intent = new Intent();
		   intent.putExtra("maxSize",maxSize);
		   intent.putExtra("paintColor", selectedColor);
		   setResult(1, intent);
		   //杀掉子activity
		   finish();
		
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.azt_paintsize);
		
		Intent i = getIntent();
		// A zero or missing maxSize falls back to maxSizeScreen; a nonzero maxSize forces
		// landscape orientation.
		maxSize = i.getIntExtra("maxSize", 0);
	    selectedColor = i.getIntExtra("chooseColor", 0);
		if(maxSize==0){
			maxSize = i.getIntExtra("maxSizeScreen", 0);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		sizeLabel = findViewById(R.id.description);
		// Same "value plus space" format the seek bar listener writes, so returnResult can parse
		// it.
		sizeLabel.setText(maxSize + " ");
		
		backButton = findViewById(R.id.connButtonZ);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes without setResult, so the caller receives the default canceled result.
				finish();
			}
		});
		colorPreview = findViewById(R.id.choose_color);
		
		sizeSeekBar = findViewById(R.id.seekBar);
		// Set before the listener is attached; the label was already filled above.
		sizeSeekBar.setProgress(maxSize);

		sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				sizeLabel.setText(progress + " ");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// NOOP
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// NOOP
			}
		});
		
		setupColorGrid();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			returnResult();
		}
		return false;
	}
	/**
  	 * Click handler that returns the chosen size and color.
  	 */
	public void setPaint(View v){
		returnResult();
	}
	
	
	/**
	 * Raises saturation by 0.1 and lowers value by 0.2 to give the pressed and focused shade of a
	 * preset.
	 */
	private int darkenColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[1] = hsv[1] + 0.1f; // Saturation
		hsv[2] = hsv[2] - 0.2f; // Value
		return Color.HSVToColor(hsv);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private StateListDrawable buildColorDrawable(Drawable def, Drawable pressed, Drawable focused) {
		// A StateListDrawable uses the first state set that matches, so order matters; the empty
		// set last is the fallback.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);
		stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
		stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focused);
		stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, def);
		stateListDrawable.addState(new int[]{}, def);
		return stateListDrawable;
	}
	
	private void setupColorGrid() {
		final TableLayout colorGroup = findViewById(R.id.color_group);

		// Compute the number of color columns once the layout has been measured
		colorGroup.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {
							@SuppressWarnings("deprecation")
							@SuppressLint("NewApi")
							@Override
							public void onGlobalLayout() {
								// Removed on the first callback so the grid is built once; each
								// later layout pass would otherwise add another set of rows.
								colorGroup
										.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);

								// Usable width is the table width minus twice the left padding.
								int availableSpace = colorGroup.getWidth()
										- colorGroup.getPaddingLeft() * 2;
								
								int extraSpace = availableSpace
										% (int) getResources().getDimension(R.dimen.color_circle_size);
								
								int numColorColumns = (colorGroup.getWidth() - colorGroup.getPaddingLeft() * 2)
										/ (int) getResources().getDimension(R.dimen.color_circle_size);
								
								// Drops a column when the leftover space is less than one pixel
								// per gap between columns; for example 500 pixels with 100-pixel
								// circles gives 5 columns and 0 left over, which is less than 4,
								// so 4 columns are used.
								if (extraSpace < ((numColorColumns - 1) * 1)) {
									--numColorColumns;
								}
								
								populateColors(numColorColumns, presetColors);
							}
						});
	}
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void populateColors(int numColorColumns, int[] colors) {
		final TableLayout colorGroup = findViewById(R.id.color_group);

		// Rounds up, so 6 colors in 4 columns need 2 rows.
		final int numRows = colors.length % numColorColumns == 0 ? colors.length
				/ numColorColumns
				: (colors.length / numColorColumns) + 1;//计算颜色块的行数
		int colorTag = -1;

		colorPreview.setBackgroundColor(selectedColor);//初始为默认颜色的预览 

		for (int i = 0; i < numRows; i++) {
			TableRow row = new TableRow(this);	
			for (int x = 0; x < numColorColumns; x++) {
				colorTag = i * numColorColumns + x;
				// Stops early in the last row when the colors run out.
				if (colorTag >= colors.length) {
					break;
				}
				
				final View colorView = new View(this);//颜色块
				colorView.setLayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.color_circle_size), 
				(int) getResources().getDimension(R.dimen.color_circle_size)));
				
				ShapeDrawable defaultDrawable = new ShapeDrawable(new OvalShape());
				defaultDrawable.getPaint().setColor( colors[colorTag]);
				
				ShapeDrawable pressedDrawable = new ShapeDrawable(new OvalShape());
				pressedDrawable.getPaint().setColor(darkenColor(colors[colorTag]));
				ShapeDrawable focusedDrawable = new ShapeDrawable(new OvalShape());
				focusedDrawable.getPaint().setColor(darkenColor(colors[colorTag]));
				
				colorView.setBackground(buildColorDrawable(defaultDrawable,
						pressedDrawable, focusedDrawable));
				// The tag carries the color value, which the click handler reads back as the
				// selection.
				colorView.setTag(colors[colorTag]);//颜色的标签
				colorView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Integer colorTag = (Integer) colorView.getTag();//获取颜色的标签对象
						selectedColor = colorTag;
						colorPreview.setBackgroundColor(selectedColor);
					}
				});
				
				LinearLayout buttonContainer = new LinearLayout(this);	
				TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
				// 10 pixels of space below each circle.
				params.setMargins(0, 0, 0, 10);
				buttonContainer.setLayoutParams(params);
				
				buttonContainer.addView(colorView);
				row.addView(buttonContainer);
			}
			colorGroup.addView(row);
		}
	}
}
