/*
 * Hosts two top tabs, dynamic and voice room, and swaps their fragments in R.id.fr_main through
 * SelectFragmentUtil. Each tab click recolours both labels, moves a diamond drawable under the
 * selected one and switches to the matching index of getListFragment. A separate bottom container
 * shows the room-creation fragment on request. showBottomFragment and hideBottomFragment are
 * public so other code can toggle that panel; hiding only changes visibility and leaves the
 * fragment attached. from() starts the activity.
 */
package com.nornedex.app.ui.voicehall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityVoiceHallBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.voicehall.fragment.DynamicFragment;
import com.nornedex.app.ui.voicehall.fragment.VoiceRoomCreateFragment;
import com.nornedex.app.ui.voicehall.fragment.VoiceRoomFragment;
import com.nornedex.app.utils.SelectFragmentUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceHallActivity extends BaseActivity<ActivityVoiceHallBinding> {
    /**
     * Created at field initialisation, so the same two instances serve the whole activity
     * lifetime: index 0 is dynamic, index 1 is voice room.
     */
    DynamicFragment dynamicFragment = DynamicFragment.newInstance();
    VoiceRoomFragment voiceRoomFragment = VoiceRoomFragment.newInstance();

    /**
     * The one type code handled by showBottomFragment; any other value just shows the container
     * and commits an empty transaction.
     */
    public static final int CREATE = 1;

    /**
     * Created lazily on the first CREATE request and reused afterwards.
     */
    VoiceRoomCreateFragment voiceRoomCreateFragment;


    SelectFragmentUtil selectFragmentUtil;

    @Override
    protected ActivityVoiceHallBinding createBinding() {
        return ActivityVoiceHallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list order fixes the indices that the switchFragment calls below rely on.
        selectFragmentUtil = new SelectFragmentUtil(getSupportFragmentManager(), R.id.fr_main, getListFragment());

        Drawable drawable = getResources().getDrawable(R.drawable.ic_diamond);
        // setCompoundDrawables draws nothing without bounds, so they are set once here from the
        // drawable's minimum size and shared by both tabs.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        binding.dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.dynamic.setTextColor(getResources().getColor(R.color.c_main));
                binding.voiceRoom.setTextColor(getResources().getColor(R.color.c_text));
                // Only the selected label carries the drawable at any time.
                binding.voiceRoom.setCompoundDrawables(null, null, null, null);
                binding.dynamic.setCompoundDrawables(null, null, null, drawable);
                selectFragmentUtil.switchFragment(0);
            }
        });
        binding.voiceRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.voiceRoom.setTextColor(getResources().getColor(R.color.c_main));
                binding.dynamic.setTextColor(getResources().getColor(R.color.c_text));
                binding.voiceRoom.setCompoundDrawables(null, null, null, drawable);
                binding.dynamic.setCompoundDrawables(null, null, null, null);
                selectFragmentUtil.switchFragment(1);
            }
        });
    }


    public void showBottomFragment(int type) {
        binding.playerBottomCommentContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (type) {
            case CREATE:
                if (voiceRoomCreateFragment == null) {
                    voiceRoomCreateFragment = VoiceRoomCreateFragment.newInstance();
                }
                // A fragment that is already added is shown again, undoing any earlier hide.
                // Otherwise it replaces the container's content under its class-name tag. Both
                // paths reach the commit.
                if (voiceRoomCreateFragment.isAdded()) {
                    transaction.show(voiceRoomCreateFragment);
                    break;
                } else {
                    transaction.replace(binding.playerBottomCommentContainer.getId(),
                            voiceRoomCreateFragment,
                            voiceRoomCreateFragment.getClass().getName());
                }
                break;
            default:
        }
        // Allowing state loss lets the commit run even after state has been saved, at the cost of
        // the change not being restored.
        transaction.commitAllowingStateLoss();
    }

    public void hideBottomFragment() {
        // Only the container's visibility changes, so the fragment stays added and the next CREATE
        // takes the show path.
        binding.playerBottomCommentContainer.setVisibility(View.GONE);
    }

    public List<Fragment> getListFragment() {
        // A new list is built on each call, holding the same two fragment instances.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(dynamicFragment);
        fragments.add(voiceRoomFragment);
        return fragments;
    }



    public static void from(Context context) {
        context.startActivity(new Intent(context, VoiceHallActivity.class));
    }

}
