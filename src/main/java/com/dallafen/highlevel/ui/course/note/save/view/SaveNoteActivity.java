/*
 * Screen for writing a new note or editing an existing one, chosen by the intent extras. With
 * "note", the title and text come from that note and its classNotesId is sent as well. Without it,
 * the title and sectionId come from "section". Save trims the text, rejects empty input, builds a
 * JSON map and hands it to the presenter. On success it posts an event that NoteListActivity
 * answers by reloading, then goes back.
 */
package com.dallafen.highlevel.ui.course.note.save.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.note.save.contract.ISaveNoteContract;
import com.dallafen.highlevel.ui.course.note.save.presenter.SaveNotePresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaveNoteActivity extends BaseMvpActivity<ISaveNoteContract.View, ISaveNoteContract.Presenter> implements ISaveNoteContract.View {
    private String courseId;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * Non-null means editing this note; null means a new note, and then mSectionBean must be set
     * because initView and the save click read it.
     */
    private NoteBean mNoteBean;
    private SectionBean mSectionBean;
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
        mSectionBean = (SectionBean) getIntent().getSerializableExtra("section");
        courseId = getIntent().getStringExtra("courseId");
        mNoteBean = (NoteBean) getIntent().getSerializableExtra("note");
        titleRight.setTextColor(color(R.color.text_main_color));
        titleRight.setText("保存");
        if (mNoteBean!=null){
            tvCourseName.setText(mNoteBean.getClassNotesName());
            etContent.setText(mNoteBean.getNoteDetails());
            // Puts the cursor after the existing text, at an index equal to its length.
            etContent.setSelection(mNoteBean.getNoteDetails().length());
        }else {
            tvCourseName.setText(mSectionBean.getSectionName());
        }
    }

    private void listener() {
        ClickManager.getInstance().singleClick(titleRight, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                // Trimming makes whitespace-only input count as empty, so it is never sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.warn("笔记内容不能为空");
                }else {
                    // Keys sent are courseId, noteDetails, classNotesName and sectionId, plus
                    // classNotesId only for an existing note. An existing note keeps its own name
                    // and section rather than the section extra.
                    Map<String,String> map = new HashMap<>();
                    map.put("courseId",courseId);
                    map.put("noteDetails",content);
                    if (mNoteBean !=null){
                        map.put("classNotesName", mNoteBean.getClassNotesName());
                        map.put("sectionId", mNoteBean.getSectionId());
                        map.put("classNotesId", mNoteBean.getClassNotesId());
                    }else {
                        map.put("classNotesName", mSectionBean.getSectionName());
                        map.put("sectionId", mSectionBean.getSectionId());
                    }
                    // Gson turns the map into JSON text, which DataUtil wraps as a text request
                    // body.
                    mPresenter.saveNote(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
                }
            }
        });
    }

    @Override
    public ISaveNoteContract.Presenter createPresenter() {
        return new SaveNotePresenter();
    }

    @Override
    public ISaveNoteContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    @Override
    public void saveSuccess() {
        ToastUtil.success("保存成功");
        // Broadcasts "event_refresh_note" with the saved text so listeners can reload after the
        // save. It is posted before leaving the screen.
        EventBus.getDefault().post(new MsgEvent("event_refresh_note", "保存笔记", etContent.getText().toString().trim()));
        mSwipeBackHelper.backward();
    }
}
