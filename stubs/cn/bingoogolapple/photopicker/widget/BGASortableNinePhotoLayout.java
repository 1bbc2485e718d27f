// Stand-in for BGAPhotoPicker (not served): BGASortableNinePhotoLayout, a grid of up to maxItemCount
// photos (Glide) with, when editable, a delete mark on each, a "+" cell with the word 添加图片 and
// drag-to-reorder; taps go to the Delegate. Attributes bga_snpl_maxItemCount, bga_snpl_itemSpanCount and bga_snpl_editable are
// found by name (defaults 9, 3 and true).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private int maxItemCount = 9;
    private int spanCount = 3;
    private boolean editable = true;
    private Delegate delegate;
    private final Adapter<ViewHolder> adapter = new Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = (parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels) / spanCount;
            FrameLayout cell = new FrameLayout(getContext());
            cell.setLayoutParams(new LayoutParams(-1, size));
            int pad = (int) (2 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView delete = new TextView(getContext());
            delete.setText("\u00D7");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            cell.addView(delete, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            TextView add = new TextView(getContext());
            add.setText("添加图片");
            add.setTextColor(Color.DKGRAY);
            cell.addView(add, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            return new ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            View delete = cell.getChildAt(1);
            cell.getChildAt(2).setVisibility(position >= photos.size() ? VISIBLE : GONE);
            if (position >= photos.size()) {
                image.setImageDrawable(null);
                image.setBackgroundColor(Color.parseColor("#EEEEEE"));
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_input_add);
                delete.setVisibility(GONE);
                cell.setOnClickListener(v -> {
                    if (delegate != null) delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getBindingAdapterPosition(), photos);
                });
                return;
            }
            String photo = photos.get(position);
            image.setBackground(null);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(photo).into(image);
            delete.setVisibility(editable ? VISIBLE : GONE);
            delete.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (delegate != null && p >= 0 && p < photos.size()) delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, photos.get(p), photos);
            });
            cell.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (delegate != null && p >= 0 && p < photos.size()) delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, photos.get(p), photos);
            });
        }

        @Override
        public int getItemCount() {
            return photos.size() + (editable && photos.size() < maxItemCount ? 1 : 0);
        }
    };

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeNameResource(i);
            if (res == 0 || name == null || !name.startsWith("bga_snpl_")) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
            if (name.equals("bga_snpl_maxItemCount")) maxItemCount = a.getInt(0, maxItemCount);
            else if (name.equals("bga_snpl_itemSpanCount")) spanCount = a.getInt(0, spanCount);
            else if (name.equals("bga_snpl_editable")) editable = a.getBoolean(0, editable);
            a.recycle();
        }
        setLayoutManager(new GridLayoutManager(context, spanCount));
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return editable;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int f = from.getBindingAdapterPosition(), t = to.getBindingAdapterPosition();
                if (f < 0 || t < 0 || f >= photos.size() || t >= photos.size()) return false;
                Collections.swap(photos, f, t);
                adapter.notifyItemMoved(f, t);
                if (delegate != null) delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, f, t, photos);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        this.photos.clear();
        if (photos != null) this.photos.addAll(photos);
        adapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos == null) return;
        for (String p : photos) if (this.photos.size() < maxItemCount) this.photos.add(p);
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return photos;
    }

    public void removeItem(int position) {
        if (position < 0 || position >= photos.size()) return;
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }
}
