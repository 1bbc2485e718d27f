/*
 * Lists the members in the voice room's channel data who have applied for a seat, filters them by
 * a typed name fragment, and lets the host agree to one. initViews copies the apply list into
 * members, initData2 wraps that same list in the adapter, and filterMembers refills it in place
 * and notifies the adapter, so the list and the adapter have to stay the same object. Agreeing
 * posts a VoiceRoomMessage on EventBus and closes the owning popup.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.databinding.FragmentApplyForWheatBinding;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.ui.adapter.ApplyForWheatAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.widget.popup.LianMaiManagePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ApplyForWheatFragment extends BaseFragment<FragmentApplyForWheatBinding> {
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    List<Member> members = new ArrayList<>();
    private ApplyForWheatAdapter adapter;
    private AppCompatActivity appCompatActivity;
    /**
     * Only the one-argument constructor sets this, so it is null after the no-argument
     * constructor; each dismiss checks it first for that reason.
     */
    private LianMaiManagePopup popup;
    /**
     * Empty means no filter. The test is an exact match with "", so a single space still filters
     * and keeps only names that contain a space.
     */
    private String keyword = "";
    private Call<ListModel<Member>> applyCall;
    private int startIndex = 0;

    public ApplyForWheatFragment() {
    }

    public ApplyForWheatFragment(LianMaiManagePopup popup) {
        this.popup = popup;
    }



    public static ApplyForWheatFragment newInstance(LianMaiManagePopup popup) {
        return new ApplyForWheatFragment(popup);
    }

    @Override
    public void onDestroy() {
        if (applyCall != null) {
            applyCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        super.initViews();
        members.addAll(VoiceRoomManager.getInstance(getActivity()).getChannelData().getApplySeatMemberList());
        appCompatActivity = (AppCompatActivity) getActivity();

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });

        binding.searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke refilters at once. filterMembers uses adapter, so it relies on
                // initData2 having built the adapter before any text change.
                keyword = charSequence.toString();
                filterMembers();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.searchKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Hides the keyboard only for non-blank text. Returning false leaves the key event
                // unconsumed, so the field's own handling of Enter still runs.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(binding.searchKey.getText().toString().trim())) {
                        KeyboardUtils.hideSoftInput(getActivity());

                    }

                }

                return false;
            }
        });
    }

    @Override
    protected void initData2() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplyForWheatAdapter(members);
        adapter.setOnAgreeListener(new ApplyForWheatAdapter.OnAgreeListener() {
            @Override
            public void onAgree(View card, Member member) {
                // The event carries the chosen member's user id, and the popup closes right after
                // posting.
                EventBus.getDefault().post(new VoiceRoomMessage(118, member.getUserId()));
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Rebuilds from the current apply list on every call, so changes in the channel data show up
     * too. Matching is a case-sensitive substring test: keyword "an" keeps "Lan" but not "LAN".
     * Names that are null or empty are dropped whenever keyword is not empty.
     */
    protected void filterMembers() {
        members.clear();
        if ("".equals(keyword)) {
            members.addAll(VoiceRoomManager.getInstance(getActivity()).getChannelData().getApplySeatMemberList());
        } else {
            for (Member Member :
                    VoiceRoomManager.getInstance(getActivity()).getChannelData().getApplySeatMemberList()) {
                if (!TextUtils.isEmpty(Member.getName())) {
                    if (Member.getName().contains(keyword)) {
                        members.add(Member);
                    }
                }

            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected FragmentApplyForWheatBinding createBinding(ViewGroup container) {
        return FragmentApplyForWheatBinding.inflate(getLayoutInflater());
    }
}
