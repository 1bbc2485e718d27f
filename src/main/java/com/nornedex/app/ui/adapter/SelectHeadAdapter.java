/*
 * Offers default avatar images for the gender fixed at construction, followed by one extra add
 * cell at the end. The last position is resized to 50x60 dp and shows the add drawable. Every
 * other position loads the URL at the same index in the gender's array. Taps send
 * OnHeadSelectListener either that URL with the gender and position, or an add request with the
 * gender.
 */
package com.nornedex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;

public class SelectHeadAdapter extends RecyclerView.Adapter<SelectHeadAdapter.AvatarViewHolder> {

    private OnHeadSelectListener listener;

    /**
     * Fixed at construction; it picks the URL array for both binding and the item count.
     */
    private boolean isMale = true;

    /**
     * Lets onBindViewHolder find the add cell at itemCount - 1. getItemCount computes the same
     * value from the arrays.
     */
    private int itemCount;


    /**
     * Eight female avatar URLs, indexed by adapter position.
     */
    String [] femaleUrls = {"https://media.example/defAvatar/f@3x.png",
            "https://media.example/defAvatar/f1@3x.png",
            "https://media.example/defAvatar/f2@3x.png",
            "https://media.example/defAvatar/f3@3x.png",
            "https://media.example/defAvatar/f4@3x.png",
            "https://media.example/defAvatar/f5@3x.png",
            "https://media.example/defAvatar/f6@3x.png",
            "https://media.example/defAvatar/f7@3x.png"
            };
    /**
     * Nine male avatar URLs, indexed by adapter position.
     */
    String [] maleUrls = {"https://media.example/defAvatar/m@3x.png",
            "https://media.example/defAvatar/m1@3x.png",
            "https://media.example/defAvatar/m2@3x.png",
            "https://media.example/defAvatar/m3@3x.png",
            "https://media.example/defAvatar/m4@3x.png",
            "https://media.example/defAvatar/m5@3x.png",
            "https://media.example/defAvatar/m6@3x.png",
            "https://media.example/defAvatar/m7@3x.png",
            "https://media.example/defAvatar/m8@3x.png"
            };

    public SelectHeadAdapter(boolean isMale){
        this.isMale = isMale;
        if(isMale){
            itemCount = maleUrls.length + 1;
        }else{
            itemCount = femaleUrls.length + 1;
        }

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 3.0, 50 dp gives 150.5,
     * which truncates to 150.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public OnHeadSelectListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The last position is the add cell: 10 - 1 = 9 for male and 9 - 1 = 8 for female.
        if(itemCount - 1 == position){
            ViewGroup.LayoutParams lp = holder.avatar.getLayoutParams();
            lp.width = dpToPx(holder.itemView.getContext(), 50);
            lp.height = dpToPx(holder.itemView.getContext(), 60);
            holder.avatar.setLayoutParams(lp);
            ImageLoader.loadResourceDirect(holder.itemView.getContext(), holder.avatar, R.drawable.layer_user_add_head);
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener == null)return;
                    listener.onAddClick(isMale);
                }
            });
        }else{
            // Position 0 loads through loadAvatar. Later positions use a general loader with the
            // default avatar as placeholder.
            if(position == 0){
                ImageLoader.loadAvatar(holder.itemView.getContext(), holder.avatar, isMale ? maleUrls[position] : femaleUrls[position]);
            }else{
                ImageLoader.loadImageWithPlaceholder(holder.itemView.getContext(), holder.avatar, isMale ? maleUrls[position] : femaleUrls[position],R.drawable.ic_default_avatar);
            }
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener == null)return;
                    // The position is captured at bind time, and the annotation on the parameter
                    // suppresses the lint warning about that.
                    listener.onAvatarSelected(isMale ? maleUrls[position] : femaleUrls[position],isMale,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 9 + 1 = 10 cells for male and 8 + 1 = 9 for female, the last being the add cell.
        return isMale ? maleUrls.length+ 1 : femaleUrls.length + 1;
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_select_head, parent, false);
        return new AvatarViewHolder(itemView);
    }

    /**
     * Caches the img_head view so binding avoids a repeated lookup.
     */
    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_head);
        }
    }

    public void setListener(OnHeadSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onAvatarSelected's first argument is the avatar URL string from the array, along with the
     * gender and the tapped position.
     */
    public interface OnHeadSelectListener {
        void onAvatarSelected(String drawableRes,boolean isMale,int position);
        void onAddClick(boolean isMale);
    }
}
