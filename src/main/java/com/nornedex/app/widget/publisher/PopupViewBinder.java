/*
 * Wires up the subject picker popup's views once the popup is shown. It fills the owning
 * SubjectPicker's selection list and binds a chip row of chosen subjects and a result list that
 * starts with the recommended subjects. It also hooks up the search box, create row, confirm,
 * cancel and background controls. Each listener is a small inner class holding the binder and the
 * views it updates, and all of them read and write state on the picker rather than on the binder.
 * Selection is capped at 5 and shown in the counter as the label text followed by "n/5".
 * Confirming hands the picker's list to the callback and dismisses the popup.
 */
package com.nornedex.app.widget.publisher;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.ui.adapter.PublishSubjectAdapter;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

class PopupViewBinder
        implements DropDownPopup.OnPopupShowListener {
    /**
     * Subjects passed to SubjectPicker.show; they are added to the picker's list when the popup
     * shows, and the value may be null.
     */
    final List selected;
    final Activity activity;
    final SubjectPicker.SubjectSelectCallback callback;

    /**
     * Owner whose fields hold the selection and list state that every listener below shares.
     */
    final SubjectPicker picker;

    PopupViewBinder(SubjectPicker picker,
                    Activity activity,
                    SubjectPicker.SubjectSelectCallback callback,
                    List selected) {
        this.picker = picker;
        this.activity = activity;
        this.callback = callback;
        this.selected = selected;
    }

    @Override
    public void onShow(View popupView, int layoutResId) {
        String selectedSubjects = activity.getString(R.string.selected_subjects);
        TextView size = popupView.findViewById(R.id.size);
        TextView empty = popupView.findViewById(R.id.empty);
        TextView hotSubject = popupView.findViewById(R.id.hot_subject);
        LinearLayout createSubjectLayout = popupView.findViewById(R.id.ll_create_subject);
        TextView tvCreateSubjectName = popupView.findViewById(R.id.tv_create_subject_name);
        TagFlowLayout tagFlowLayout = popupView.findViewById(R.id.tagFlowView);
        TextView recommendSubject = popupView.findViewById(R.id.recommended_subject);
        // Binds the chip row to picker.selectedSubjects; the tag adapter is created only on the
        // first show and reused after that.
        picker.setupTagFlow(tagFlowLayout, size, selectedSubjects);
        popupView.findViewById(R.id.tv_determine).setOnClickListener(new ConfirmClickListener(this));
        if (selected != null) {
            picker.selectedSubjects.addAll(selected);
        }
        // Example: with label L and two subjects, the counter reads "L2/5".
        size.setText(String.format("%s%s/5", selectedSubjects, picker.selectedSubjects.size()));
        RecyclerView subjectList = popupView.findViewById(R.id.subjectList);
        // A fresh, empty adapter is made on each show and stored on the picker, so later search
        // results and the recommended-list load go into this one.
        picker.adapter = new PublishSubjectAdapter(R.layout.item_search_subject, new ArrayList<>());
        subjectList.setAdapter(picker.adapter);
        subjectList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Recommended subjects may still be loading; in that case the list stays empty until the
        // load's success callback fills picker.adapter.
        if (picker.recommendedSubjects != null) {
            picker.adapter.setNewInstance(picker.recommendedSubjects);
        }
        picker.adapter.setOnSelectListener(new SubjectClickListener(this, size, selectedSubjects));

        CommonTitleBar titlebar = popupView.findViewById(R.id.titleBar);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        titlebar.getCenterSearchEditText().setHint("请输入关键词");
        titlebar.setListener(new TitleBarListener(this, empty, hotSubject));
        titlebar.getCenterSearchEditText().addTextChangedListener(new SearchTextWatcher(this, titlebar, createSubjectLayout, hotSubject, recommendSubject));
        titlebar
                .getCenterSearchEditText()
                .setOnEditorActionListener(new SearchEditorActionListener(this, hotSubject, recommendSubject, createSubjectLayout, tvCreateSubjectName));

        createSubjectLayout.setOnClickListener(new CreateSubjectClickListener(this, size, selectedSubjects, createSubjectLayout));
        popupView.findViewById(R.id.bg).setOnClickListener(new DismissClickListener(this));
    }

    class ConfirmClickListener implements View.OnClickListener {
        final PopupViewBinder binder;

        ConfirmClickListener(PopupViewBinder binder) {
            this.binder = binder;
        }

        /**
         * Passes the picker's own selection list, not a copy, to the callback and then dismisses.
         */
        @Override
        public void onClick(View v) {
            if (binder.callback != null) {
                binder.callback.onSelected(binder.picker.selectedSubjects);
            }
            binder.picker.popup.dismiss();
        }
    }

    class SubjectClickListener implements PublishSubjectAdapter.SelectListener {
        final PopupViewBinder binder;
        final TextView size;
        final String selectedSubjects;

        SubjectClickListener(PopupViewBinder binder, TextView size, String selectedSubjects) {
            this.binder = binder;
            this.size = size;
            this.selectedSubjects = selectedSubjects;
        }

        @Override
        public void onSubjectClick(GroupSubjectBean subjectBean) {
            // Adds the subject only when it is not already selected (by the bean's equals) and
            // fewer than 5 are chosen; otherwise the click does nothing.
            if (!binder.picker.selectedSubjects.contains(subjectBean) && binder.picker.selectedSubjects.size() != 5) {
                binder.picker.selectedSubjects.add(subjectBean);
                size.setText(String.format("%s%s/5", selectedSubjects, binder.picker.selectedSubjects.size()));
                // Redraws the chip row from the shared list.
                binder.picker.tagAdapter.notifyDataChanged();
            }
        }
    }

    class CancelClickListener implements View.OnClickListener {
        final PopupViewBinder binder;

        CancelClickListener(PopupViewBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onClick(View v) {
            // Dismisses without calling the callback; picker.selectedSubjects keeps what was
            // chosen.
            binder.picker.popup.dismiss();
        }
    }

    class TitleBarListener implements CommonTitleBar.OnTitleBarListener {
        final PopupViewBinder binder;
        final TextView empty;
        final TextView hotSubject;

        TitleBarListener(PopupViewBinder binder, TextView empty, TextView hotSubject) {
            this.binder = binder;
            this.empty = empty;
            this.hotSubject = hotSubject;
        }

        @Override
        public void onClicked(View v, int action, String extra) {
            // Rapid repeat taps are dropped through ClickUtils.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (action == 2) { // 点击左边
                binder.picker.popup.dismiss();
            } else if (action == 8) { //点击中间搜索框中的关闭按钮
                // Restores the recommended view: hides the empty hint, shows the hot heading and
                // reloads the recommendations if they have loaded.
                empty.setVisibility(View.GONE);
                hotSubject.setVisibility(View.VISIBLE);
                if (binder.picker.recommendedSubjects != null) {
                    binder.picker.adapter.setList(binder.picker.recommendedSubjects);
                }
            }
        }
    }

    class SearchTextWatcher implements TextWatcher {
        final PopupViewBinder binder;
        final CommonTitleBar titlebar;
        final LinearLayout createSubjectLayout;
        final TextView hotSubject;
        final TextView recommendSubject;

        SearchTextWatcher(PopupViewBinder binder, CommonTitleBar titlebar, LinearLayout createSubjectLayout, TextView hotSubject, TextView recommendSubject) {
            this.binder = binder;
            this.titlebar = titlebar;
            this.createSubjectLayout = createSubjectLayout;
            this.hotSubject = hotSubject;
            this.recommendSubject = recommendSubject;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only input that is blank after trimming resets the panel. Typing text does nothing
            // here, because searching starts from the editor action.
            if (TextUtils.isEmpty(titlebar.getCenterSearchEditText().getText().toString().trim())) {
                createSubjectLayout.setVisibility(View.GONE);
                hotSubject.setVisibility(View.VISIBLE);
                if (binder.picker.recommendedSubjects != null) {
                    binder.picker.adapter.setList(binder.picker.recommendedSubjects);
                }
                recommendSubject.setVisibility(View.GONE);
            }
        }
    }

    class SearchEditorActionListener implements TextView.OnEditorActionListener {
        final PopupViewBinder binder;
        final TextView hotSubject;
        final TextView recommendSubject;
        final LinearLayout createSubjectLayout;
        final TextView tvCreateSubjectName;

        SearchEditorActionListener(PopupViewBinder binder, TextView hotSubject, TextView recommendSubject, LinearLayout createSubjectLayout, TextView tvCreateSubjectName) {
            this.binder = binder;
            this.hotSubject = hotSubject;
            this.recommendSubject = recommendSubject;
            this.createSubjectLayout = createSubjectLayout;
            this.tvCreateSubjectName = tvCreateSubjectName;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false leaves the event unconsumed, so the edit text keeps its default
            // action handling.
            if (ClickUtils.isFastClick()) {
                return false;
            }
            if (v.getText().toString().length() != 0) {
                // Sends the trimmed text to the picker, which fills the adapter and toggles the
                // create row and headings when the response arrives.
                binder.picker.searchSubjects(v.getText().toString().trim(), binder.picker.adapter, hotSubject, recommendSubject, createSubjectLayout, tvCreateSubjectName);
                //点击搜索的时候隐藏软键盘
                KeyboardUtils.hideSoftInput(binder.activity);
            }
            return false;
        }
    }

    class CreateSubjectClickListener implements View.OnClickListener {
        final PopupViewBinder binder;
        final TextView size;
        final String selectedSubjects;
        final LinearLayout createSubjectLayout;

        CreateSubjectClickListener(PopupViewBinder binder, TextView size, String selectedSubjects, LinearLayout createSubjectLayout) {
            this.binder = binder;
            this.size = size;
            this.selectedSubjects = selectedSubjects;
            this.createSubjectLayout = createSubjectLayout;
        }

        @Override
        public void onClick(View v) {
            // Creates a subject from the keyword stored by the last search with no exact match,
            // not from the current text in the box.
            binder.picker.createSubject(size, selectedSubjects, createSubjectLayout);
        }
    }

    class DismissClickListener implements View.OnClickListener {
        final PopupViewBinder binder;

        DismissClickListener(PopupViewBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onClick(View v) {
            // Tapping the background view closes the popup without calling the callback.
            binder.picker.popup.dismiss();
        }
    }
}
