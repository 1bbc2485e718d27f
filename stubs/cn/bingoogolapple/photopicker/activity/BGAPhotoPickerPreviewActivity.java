// Stand-in for BGAPhotoPicker (not served): BGAPhotoPickerPreviewActivity, the photo preview with a
// "selected" check per photo and a finish button; hands the still-selected photos back. Needs a
// manifest entry.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private ArrayList<String> selected;
    private CheckBox check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        check = new CheckBox(this);
        check.setTextColor(Color.WHITE);
        check.setText("选择");
        check.setOnClickListener(v -> {
            String photo = photos.get(pager.getCurrentItem());
            if (selected.contains(photo)) selected.remove(photo);
            else if (selected.size() < max) selected.add(photo);
            onPhotoShown(pager.getCurrentItem());
        });
        TextView done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setText("完成");
        done.setPadding(24, 0, 0, 0);
        done.setOnClickListener(v -> finishWith(RESULT_OK));
        bar.addView(check);
        bar.addView(done);
        onPhotoShown(pager.getCurrentItem());
    }

    @Override
    protected void onPhotoShown(int position) {
        super.onPhotoShown(position);
        if (check != null && !photos.isEmpty()) check.setChecked(selected.contains(photos.get(position)));
    }

    private void finishWith(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }
}
