/*
 * Shows a bottom sheet two thirds of the screen tall that pages between user lists in a ViewPager,
 * with tab labels above it. onCreate() builds two RoomUserListFragment pages and, unless roomRole
 * is 3, a third BlackUserListFragment page with its tab shown. Page swipes and tab taps are kept
 * in step through setTitleSelect().
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.voiceroom.fragment.BlackUserListFragment;
import com.nornedex.app.ui.voiceroom.fragment.RoomUserListFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomUserListPopup extends BottomPopupView {

    private ViewPager viewPager;
    private TextView roomUserTab;
    private TextView myFollowTab;
    private TextView blackUserTab;

    private int roomId;
    private String roomCode;
    private int roomRole;


    public VoiceRoomUserListPopup(@NonNull Context context,int roomId,String roomCode,int roomRole) {
        super(context);
        this.roomId = roomId;
        this.roomCode = roomCode;
        this.roomRole = roomRole;
    }

    public static BasePopupView show(Context context,int roomId,String roomCode,int roomRole){
        return new XPopup.Builder(context)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(new VoiceRoomUserListPopup(context,roomId,roomCode,roomRole))
                .show();
    }

    /**
     * Marks exactly one tab as selected for positions 0 to 2; any other position leaves the tabs
     * unchanged.
     */
    private void setTitleSelect(int position){
        if(position == 0){
            roomUserTab.setSelected(true);
            myFollowTab.setSelected(false);
            blackUserTab.setSelected(false);
        }else if(position==1){
            roomUserTab.setSelected(false);
            myFollowTab.setSelected(true);
            blackUserTab.setSelected(false);
        }else if(position ==2){
            roomUserTab.setSelected(false);
            myFollowTab.setSelected(false);
            blackUserTab.setSelected(true);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        roomUserTab = findViewById(R.id.tv_room_user);
        myFollowTab = findViewById(R.id.tv_my_follow);
        blackUserTab = findViewById(R.id.tv_black_user);

        List<Fragment> fragmentList = new ArrayList<>();
        // Both pages share roomId and roomCode and differ only in their first argument, 0 and 1.
        fragmentList.add(RoomUserListFragment.newInstance(0,roomId,roomCode));
        fragmentList.add(RoomUserListFragment.newInstance(1,roomId,roomCode));
        // Role 3 gets only two pages and a hidden third tab, so position 2 can never be reached.
        if(roomRole==3){
            blackUserTab.setVisibility(View.GONE);
        }else{
            blackUserTab.setVisibility(View.VISIBLE);
            fragmentList.add(BlackUserListFragment.newInstance(roomId,roomCode));
        }

        viewPager = findViewById(R.id.view_pager);
        // The context must be a FragmentActivity or the cast fails; the pages are managed by that
        // activity's support fragment manager.
        viewPager.setAdapter(new MyFragmentPagerAdapter(((FragmentActivity)getContext()).getSupportFragmentManager(),fragmentList));
        // The listener below fires only on later page changes, so tab 0 is marked here for the
        // starting page.
        setTitleSelect(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitleSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        roomUserTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        myFollowTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        // Reachable only while this tab is visible, that is when roomRole is not 3.
        blackUserTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });

    }

    @Override
    protected int getPopupHeight() {
        // Divides before multiplying: a 2400-pixel screen gives 800 * 2 = 1600, and a 2000-pixel
        // screen gives 666 * 2 = 1332.
        return (SizeUtils.getScreenHeight() / 3) * 2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_user_list;
    }
}
