/*
 * Shows a single note read-only: the course id and NoteBean arrive as intent extras, the note's
 * name and text fill the views, and the title-bar button forwards both to SaveNoteActivity for
 * editing. When an "event_refresh_note" event arrives after a save, the held NoteBean is updated
 * and the text redrawn, so a second edit starts from the new text.
 */
package com.dallafen.highlevel.ui.course.note.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.note.detail.contract.INoteDetailContract;
import com.dallafen.highlevel.ui.course.note.detail.presenter.NoteDetailPresenter;
import com.dallafen.highlevel.ui.course.note.save.view.SaveNoteActivity;

public class NoteDetailActivity extends BaseMvpActivity<INoteDetailContract.View, INoteDetailContract.Presenter> implements INoteDetailContract.View {

    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Read from the intent only to be passed on to SaveNoteActivity; this screen does not use it
     * otherwise.
     */
    private String courseId;
    private NoteBean mNoteBean;

    @Override
    public int getContentViewId() {
        return R.layout.course_note_save_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
    }

    private void initView() {
        titleRight.setText("编辑");
        titleRight.setTextColor(color(R.color.text_main_color));
        courseId = getIntent().getStringExtra("courseId");
        // The "note" extra is required: without it mNoteBean is null and the next line throws.
        mNoteBean = (NoteBean) getIntent().getSerializableExtra("note");
        tvCourseName.setText(mNoteBean.getClassNotesName());
        etContent.setText(mNoteBean.getNoteDetails());
    }

    private void listener() {
        // Removing the key listener stops keyboard input, so the EditText only displays the note.
        etContent.setKeyListener(null);
        ClickManager.getInstance().singleClick(titleRight, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, SaveNoteActivity.class);
                intent.putExtra("courseId", courseId);
                // Passes the same NoteBean held here, whose text onEvent keeps current after each
                // save.
                intent.putExtra("note", mNoteBean);
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    @Override
    public INoteDetailContract.Presenter createPresenter() {
        return new NoteDetailPresenter();
    }

    @Override
    public INoteDetailContract.View createView() {
        return this;
    }


    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // Back in the title bar goes through the swipe-back helper, matching the forward call used
        // for editing.
        mSwipeBackHelper.backward();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // The note was edited: the event carries the saved text.
        if (event.getRequest().equals("event_refresh_note")) {
            // The event data is cast to String; any other payload type would throw
            // ClassCastException.
            mNoteBean.setNoteDetails((String) event.getData());
            etContent.setText(mNoteBean.getNoteDetails());
        }
    }
}
