/*
 * Lets the user pick the student/parent identity (mType 0, the default) or the teacher identity
 * (mType 1) and submits it through the presenter. The student path checks two text fields and
 * sends one user-change request, after which changeSuccess finishes the screen. The teacher path
 * checks three text fields and needs at least one certificate photo. It uploads the photos first;
 * uploadSuccess then sends the change with the returned URLs, changeSuccess asks the presenter for
 * certification, and applySuccess finishes. The photo list, the remaining-slot count and the
 * identity type are shared by the click handlers and the photo callbacks.
 */
package com.dallafen.highlevel.ui.personal.info.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.adapter.UploadPhotoAdapter;
import com.dallafen.highlevel.ui.personal.info.contract.ISelectIdentityContract;
import com.dallafen.highlevel.ui.personal.info.presenter.SelectIdentityPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectIdentityActivity extends BaseMvpActivity<ISelectIdentityContract.View,
    ISelectIdentityContract.Presenter> implements ISelectIdentityContract.View {

  @BindView(R.id.tab_student)
  TextView tabStudent;
  @BindView(R.id.tab_teacher)
  TextView tabTeacher;
  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.et_student_school)
  EditText etStudentSchool;
  @BindView(R.id.et_student_grade)
  EditText etStudentGrade;
  @BindView(R.id.layout_student)
  LinearLayout layoutStudent;
  @BindView(R.id.et_teacher_school)
  EditText etTeacherSchool;
  @BindView(R.id.et_teacher_grade)
  EditText etTeacherGrade;
  @BindView(R.id.et_teacher_subject)
  EditText etTeacherSubject;
  @BindView(R.id.layout_teacher)
  LinearLayout layoutTeacher;
  @BindView(R.id.iv_action_add)
  ImageView ivActionAdd;
  @BindView(R.id.recycler_photo)
  RecyclerView recyclerPhoto;
  @BindView(R.id.layout_certificate)
  LinearLayout layoutCertificate;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  private UploadPhotoAdapter photoAdapter;
  /**
   * limit is the number of photos that can still be added: originLimit minus the current list
   * size, e.g. 3 - 2 = 1 with two photos chosen.
   */
  private int originLimit = 3;
  private int limit = originLimit;
  /**
   * Stays 0 unless changed elsewhere; here it is only lowered when an entry before it is removed,
   * and then handed to the adapter.
   */
  private int size_initial;
  private List<String> imgSelected = new ArrayList<>();
  private int mType;

  @Override
  public int getContentViewId() {
    return R.layout.personal_select_identity_activity;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    initView();
    initList();
    listener();
  }

  private void initView() {
    titleName.setText("选择身份");
    // The second argument differs per field, so each input gets its own limit.
    EditTextManager.setInputRule(etStudentSchool, 30);
    EditTextManager.setInputRule(etStudentGrade, 10);
    EditTextManager.setInputRule(etTeacherSchool, 20);
    EditTextManager.setInputRule(etTeacherGrade, 10);
    EditTextManager.setInputRule(etTeacherSubject, 10);
  }

  private void initList() {
    photoAdapter = new UploadPhotoAdapter(recyclerPhoto);
    recyclerPhoto.setAdapter(photoAdapter);

    photoAdapter.setData(imgSelected);
    photoAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
      // The viewer opens only if there are photos; the cast holds because imgSelected is created
      // as an ArrayList.
      if (imgSelected.size() != 0) {
        Intent intent = new Intent(mActivity, BigPhotoActivity.class);
        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgSelected);
        intent.putExtra("position", position);
        mSwipeBackHelper.forward(intent);
      }
    });

    photoAdapter.setOnItemChildClickListener((parent, childView, position) -> {
      // Ignores a position past the end of the list, so a stale delete tap cannot throw.
      if (imgSelected.size() > position) {
        if (position < size_initial) size_initial--;
        imgSelected.remove(position);
        // Deleting one photo from a full list moves limit from 0 to 1, so the add button appears
        // again.
        limit = originLimit - imgSelected.size();
        ivActionAdd.setVisibility(limit == 0 ? View.GONE : View.VISIBLE);
        photoAdapter.setSize_initial(size_initial);
        // Only the removed row is notified rather than calling setData again.
        photoAdapter.notifyItemRemoved(position);
      }
    });
  }

  private void listener() {
    ClickManager.getInstance().singleClick(tvSubmit, () -> {
      // The fields are checked in order, and the first empty one shows a warning and stops the
      // submit.
      if (mType == 0) {
        String studentSchool = etStudentSchool.getText().toString();
        String studentGrade = etStudentGrade.getText().toString();
        if (TextUtils.isEmpty(studentSchool)) {
          ToastUtil.warn("请输入学校名称");
        } else if (TextUtils.isEmpty(studentGrade)) {
          ToastUtil.warn("请输入你的年级");
        } else {
          // The stored user map is extended with the identity fields and the user id, turned into
          // JSON with Gson, and sent as a text request body.
          Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
          map.put("identity", "学生/家长");
          map.put("studentSchool", studentSchool);
          map.put("studentGrade", studentGrade);
          map.put("userId", UserInfoUtils.getUid(mActivity));
          mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
        }
      } else {
        String teacherSchool = etTeacherSchool.getText().toString();
        String teacherGrade = etTeacherGrade.getText().toString();
        String teacherSubject = etTeacherSubject.getText().toString();
        if (TextUtils.isEmpty(teacherSchool)) {
          ToastUtil.warn("请输入任职学校");
        } else if (TextUtils.isEmpty(teacherGrade)) {
          ToastUtil.warn("请输入教学年级");
        } else if (TextUtils.isEmpty(teacherSubject)) {
          ToastUtil.warn("请输入教学科目");
        } else if (imgSelected.size() == 0) {
          ToastUtil.warn("请上传证书");
        } else {
          mPresenter.upload(imgSelected);
        }
      }
    });
  }

  @Override
  public ISelectIdentityContract.Presenter createPresenter() {
    return new SelectIdentityPresenter();
  }

  @Override
  public ISelectIdentityContract.View createView() {
    return this;
  }

  @OnClick({ R.id.tab_student, R.id.tab_teacher, R.id.iv_action_add, R.id.title_back })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tab_teacher:
        // Tapping the tab that is already selected does nothing, so the layout is not restyled
        // needlessly.
        if (mType != 1) {
          mType = 1;
          changeTeacherLayout();
        }
        break;
      case R.id.tab_student:
        if (mType != 0) {
          mType = 0;
          changeStudentLayout();
        }
        break;
      case R.id.title_back:
        mSwipeBackHelper.backward();
        break;
      case R.id.iv_action_add:
        // The picker is passed limit as its maximum, so the total can never go past originLimit;
        // with 0 slots left the user gets a warning instead.
        if (limit > 0) DialogUtil.uploadMultiplePhoto(mActivity, getTakePhoto(), limit);
        else ToastUtil.warn("最多选3张");
        break;
    }
  }

  private void changeTeacherLayout() {
    tabTeacher.setTextColor(color(R.color.white));
    tabTeacher.setBackgroundResource(R.drawable.rec_main_color_r99);
    tabStudent.setTextColor(color(R.color.text_common_black));
    tabStudent.setBackgroundResource(R.drawable.rec_black_99);
    layoutTeacher.setVisibility(View.VISIBLE);
    // Only the teacher layout shows the certificate section, matching the submit rule that photos
    // are checked only when mType is 1.
    layoutCertificate.setVisibility(View.VISIBLE);
    layoutStudent.setVisibility(View.GONE);
  }

  private void changeStudentLayout() {
    tabStudent.setTextColor(color(R.color.white));
    tabStudent.setBackgroundResource(R.drawable.rec_main_color_r99);
    tabTeacher.setTextColor(color(R.color.text_common_black));
    tabTeacher.setBackgroundResource(R.drawable.rec_black_99);
    layoutStudent.setVisibility(View.VISIBLE);
    layoutTeacher.setVisibility(View.GONE);
    layoutCertificate.setVisibility(View.GONE);
  }

  @Override
  public void takeSuccess(TResult result) {
    super.takeSuccess(result);
    // Adds the compressed path of each picked image to the end of the list; one existing photo
    // plus two picked gives 3, so limit becomes 0 and the add button is hidden.
    for (int i = 0; i < result.getImages().size(); i++) {
      imgSelected.add(result.getImages().get(i).getCompressPath());
    }
    limit = originLimit - imgSelected.size();
    ivActionAdd.setVisibility(limit == 0 ? View.GONE : View.VISIBLE);
    photoAdapter.setData(imgSelected);
  }

  @Override
  public void changeSuccess() {
    // For a student the change is the last step; for a teacher a successful change starts the
    // certification request, and applySuccess finishes the screen.
    if (mType == 0) {
      ToastUtil.success(getString(R.string.set_success));
      EventBus.getDefault().post(new MsgEvent("event_refresh_activity"));
      mSwipeBackHelper.backward();
    } else {
      mPresenter.certificationApply(UserInfoUtils.getUid(mActivity));
    }
  }

  @Override
  public void applySuccess() {
    // This is the last step of the teacher path; the refresh event is posted before the screen
    // closes, as on the student path.
    ToastUtil.success(getString(R.string.set_success));
    EventBus.getDefault().post(new MsgEvent("event_refresh_activity"));
    mSwipeBackHelper.backward();
  }

  @Override
  public void uploadSuccess(List<String> imgUrls) {
    // The teacher fields are read again when the upload finishes, so any edits made during the
    // upload are what gets sent.
    String teacherSchool = etTeacherSchool.getText().toString();
    String teacherGrade = etTeacherGrade.getText().toString();
    String teacherSubject = etTeacherSubject.getText().toString();
    Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
    // Uses the keys school, grade and subject, not the student path's studentSchool and
    // studentGrade; the URL array is written into the JSON as an array.
    map.put("identity", "老师");
    map.put("school", teacherSchool);
    map.put("grade", teacherGrade);
    map.put("subject", teacherSubject);
    map.put("certificate", imgUrls.toArray());
    map.put("userId", UserInfoUtils.getUid(mActivity));
    mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
  }
}
