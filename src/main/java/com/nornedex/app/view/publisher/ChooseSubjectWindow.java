/*
 * Converts the current SubjectBean list into GroupSubjectBeans that SubjectPicker shows as already
 * picked, then converts the picker's result back and hands it to the listener. Both conversions
 * copy the same four fields (id, title, description and image), so nothing else carries across.
 */
package com.nornedex.app.view.publisher;

import android.app.Activity;

import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.widget.publisher.SubjectPicker;

import java.util.ArrayList;
import java.util.List;

/** The older publisher's subject chooser: opens the shared SubjectPicker and hands the pick back as SubjectBeans. */
public class ChooseSubjectWindow {

    public void selectSubject(Activity activity, PublishToolBarListener listener, List<SubjectBean> current) {
        List<GroupSubjectBean> picked = new ArrayList<>();
        // A null list means nothing is preselected.
        if (current != null) {
            for (SubjectBean s : current) {
                GroupSubjectBean g = new GroupSubjectBean();
                g.setSubjectId(s.getSubjectId());
                g.setSubjectTitle(s.getSubjectTitle());
                g.setSubjectDesc(s.getSubjectDesc());
                g.setSubjectImage(s.getSubjectImage());
                picked.add(g);
            }
        }
        // Each callback builds fresh SubjectBeans, so the listener gets new objects, not the ones
        // passed in. With a null listener the result is dropped.
        new SubjectPicker().show(activity, picked, list -> {
            List<SubjectBean> result = new ArrayList<>();
            for (GroupSubjectBean g : list) {
                SubjectBean s = new SubjectBean();
                s.setSubjectId(g.getSubjectId());
                s.setSubjectTitle(g.getSubjectTitle());
                s.setSubjectDesc(g.getSubjectDesc());
                s.setSubjectImage(g.getSubjectImage());
                result.add(s);
            }
            if (listener != null) listener.chooseSubject(result);
        });
    }
}
