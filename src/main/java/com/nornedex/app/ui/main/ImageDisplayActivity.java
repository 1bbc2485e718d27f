/*
 * Full-screen image viewer driven by the int extra "tips". ToImageDisplayActivity puts that value,
 * and initViews reads it with a default of 0 and picks one of two drawables. The title bar closes
 * the screen when it reports action value 2.
 */
package com.nornedex.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityImageDisplayBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ImageDisplayActivity extends BaseActivity<ActivityImageDisplayBinding> {

    @Override
    protected ActivityImageDisplayBinding createBinding() {
        return ActivityImageDisplayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action==2){
                    finish();
                }
            }
        });
        // Only values 1 and 2 set an image. A missing extra reads as 0, and 0 or any other value
        // leaves imgMain as the layout defines it.
        int index=getIntent().getIntExtra("tips",0);
        switch (index){
            case 1:
                binding.imgMain.setImageResource(R.drawable.img_group_suject);
                break;
            case 2:
                binding.imgMain.setImageResource(R.drawable.bg_song_collection);
                break;
        }

    }
    public static  void ToImageDisplayActivity(Context context,int tips){
        Intent intent=new Intent(context,ImageDisplayActivity.class);
        intent.putExtra("tips",tips);
        context.startActivity(intent);
    }
}
