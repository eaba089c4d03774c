/*
 * Shows and edits the signed-in user's profile. The screen renders from the locally cached
 * UserBean. Sex, birthday, address and avatar are edited here, and the name rows open
 * ChangeNameActivity. Every edit sends the full cached user map through the presenter's
 * changeUser, with the edited fields replaced. A successful change calls getUserInfo, and its
 * result is written back to the cache and re-rendered by setInfo, so the screen updates only after
 * that round trip. An avatar change takes two requests: first the picked image is uploaded, then
 * the returned URL is saved as a profile field.
 */
package com.dallafen.highlevel.ui.personal.info.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dl.common.address.AddressPickerView;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.ReboundScrollView;
import com.dl.common.widget.dialog.DialogSingle;
import com.dl.common.widget.dialog.DialogVertical;
import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.info.contract.IPersonalInfoContract;
import com.dallafen.highlevel.ui.personal.info.presenter.PersonalInfoPresenter;
import com.dallafen.highlevel.ui.user.bean.UserBean;
import com.dallafen.highlevel.widget.FriendsCircleImageLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseMvpActivity<IPersonalInfoContract.View, IPersonalInfoContract.Presenter> implements IPersonalInfoContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_select_identity)
    LinearLayout layoutSelectIdentity;
    @BindView(R.id.layout_student)
    LinearLayout layoutStudent;
    @BindView(R.id.layout_teacher)
    LinearLayout layoutTeacher;
    @BindView(R.id.layout_certificate)
    LinearLayout layoutCertificate;
    @BindView(R.id.tv_student_identity)
    TextView tvStudentIdentity;
    @BindView(R.id.layout_student_school)
    LinearLayout layoutStudentSchool;
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.layout_grade)
    LinearLayout layoutGrade;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.tv_teacher_identity)
    TextView tvTeacherIdentity;
    @BindView(R.id.layout_teacher_school)
    LinearLayout layoutTeacherSchool;
    @BindView(R.id.tv_teacher_school)
    TextView tvTeacherSchool;
    @BindView(R.id.layout_teacher_grade)
    LinearLayout layoutTeacherGrade;
    @BindView(R.id.tv_teacher_grade)
    TextView tvTeacherGrade;
    @BindView(R.id.layout_teacher_subject)
    LinearLayout layoutTeacherSubject;
    @BindView(R.id.tv_teacher_subject)
    TextView tvTeacherSubject;
    @BindView(R.id.photo_layout)
    FriendsCircleImageLayout photoLayout;
    @BindView(R.id.iv_check_state)
    ImageView ivCheckState;
    @BindView(R.id.layout_state)
    LinearLayout layoutState;
    @BindView(R.id.scrollView)
    ReboundScrollView scrollView;
    /**
     * The profile currently on screen. initView first takes it from the local cache, and
     * setUserInfo replaces it with each fresh copy from the server.
     */
    private UserBean mUserBean;

    @Override
    public int getContentViewId() {
        return R.layout.personal_info_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters: initView must fill mUserBean before setInfo reads it, or setInfo
        // would dereference null.
        initView();
        listener();
        setInfo();
    }

    /**
     * Asks the presenter for the server copy of the profile; the answer arrives in setUserInfo. It
     * runs only after a successful change or a refresh event, not when the screen opens.
     */
    private void loadData() {
        mPresenter.getUserInfo(UserInfoUtils.getUid(mActivity));
    }

    private void initView() {
        titleName.setText("基本信息");
        mUserBean = UserInfoUtils.getUserInfo(mActivity);
    }

    /**
     * Can run many times. Each identity branch sets the visibility of the rows it owns, so a later
     * render after the identity changes switches the layout correctly.
     */
    private void setInfo() {
        if (!TextUtils.isEmpty(mUserBean.getAvatar()))
            GlideManager.loadHead(mActivity, mUserBean.getAvatar(), ivUserHead);
        tvUserNickname.setText(mUserBean.getNickName());
        tvUserName.setText(mUserBean.getRealName());
        tvUserId.setText(mUserBean.getAccount());
        tvUserMobile.setText(DataUtil.hideMobilePhone4(mUserBean.getPhone()));
        tvUserSex.setText(mUserBean.getSex());
        if (!TextUtils.isEmpty(mUserBean.getBirthday())) {
            tvUserBirthday.setText(TimeUtil.timeFormat(mUserBean.getBirthday(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(mUserBean.getProvince())) {
            // Joins the three parts with no separator, and only when a province is present. For
            // example, province "A", city "B" and town "C" show as "ABC".
            tvUserCity.setText(mUserBean.getProvince() + mUserBean.getCity() + mUserBean.getTown());
        }

        // With no identity set, only the "select identity" row is shown and the student, teacher
        // and certificate sections stay hidden.
        if (TextUtils.isEmpty(mUserBean.getIdentity())) {
            layoutSelectIdentity.setVisibility(View.VISIBLE);
            layoutStudent.setVisibility(View.GONE);
            layoutTeacher.setVisibility(View.GONE);
            layoutCertificate.setVisibility(View.GONE);

        } else {
            layoutSelectIdentity.setVisibility(View.GONE);
            // Any identity string containing the teacher word counts as a teacher. Every other
            // non-empty value falls to the student branch.
            if (mUserBean.getIdentity().contains("老师")) {
                layoutTeacher.setVisibility(View.VISIBLE);
                layoutStudent.setVisibility(View.GONE);
                tvTeacherSchool.setText(mUserBean.getSchool());
                tvTeacherGrade.setText(mUserBean.getGrade());
                tvTeacherSubject.setText(mUserBean.getSubject());

                // Certificates are shown only for teachers who have at least one. Each stored name
                // gets a fixed storage base address put in front of it to form the image URL.
                if (mUserBean.getCertificate().size() > 0) {
                    layoutCertificate.setVisibility(View.VISIBLE);
                    List<String> strings = new ArrayList<>();
                    for (String s : mUserBean.getCertificate()) {
                        strings.add("https://oss-bucket.example/manage/"+s);
                    }
                    photoLayout.setImageUrls(strings);
                    // Tapping a thumbnail opens the full-screen preview on the same URL list,
                    // starting at the tapped position, with drag-to-close turned on.
                    photoLayout.setOnItemClickListener((view, position) -> ImagePreview.getInstance().setContext(mActivity).setIndex(position).setImageList(strings).setEnableDragClose(true).start());
                    // Three status values are recognized, each with its own badge. Any other value
                    // leaves the badge image as it was. Only FAILURE also shows the reason dialog.
                    if (mUserBean.getCertificationStatus().equals("PROCESSING")) {
                        ivCheckState.setImageResource(R.mipmap.img_tag_unreviewed);
                    } else if (mUserBean.getCertificationStatus().equals("SUCCESS")) {
                        ivCheckState.setImageResource(R.mipmap.img_tag_pass);
                    } else if (mUserBean.getCertificationStatus().equals("FAILURE")) {
                        ivCheckState.setImageResource(R.mipmap.img_tag_fail);
                        showFail(mUserBean.getCertificationDescription());
                    }
                }


            } else {
                layoutStudent.setVisibility(View.VISIBLE);
                layoutTeacher.setVisibility(View.GONE);
                layoutCertificate.setVisibility(View.GONE);
                tvStudentSchool.setText(mUserBean.getStudentSchool());
                tvUserGrade.setText(mUserBean.getStudentGrade());
            }
        }
    }

    private void showFail(String certificationDescription) {
        // The server's reason text is put into the middle of the message. Confirming opens
        // SelectIdentityActivity so the user can submit their identity again, then closes the
        // dialog.
        DialogSingle dialogSingle = DialogUtil.buildDialogSingle(mActivity, "审核失败", "您的身份认证因" + certificationDescription + "审核失败");
        dialogSingle.setSure("我知道了");
        dialogSingle.setSureListener(v -> {
            mSwipeBackHelper.forward(SelectIdentityActivity.class);
            dialogSingle.dismiss();
        });
        dialogSingle.show();
    }

    private void listener() {
        // Both name rows open ChangeNameActivity. This one passes no extra, so the type defaults
        // to 0 and the nickname is edited.
        ClickManager.getInstance().singleClick(layoutNickname, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                mSwipeBackHelper.forward(ChangeNameActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutName, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, ChangeNameActivity.class);
                // Type 1 makes ChangeNameActivity edit realName instead.
                intent.putExtra("type", 1);
                mSwipeBackHelper.forward(intent);
            }
        });
        // The select-identity, student and teacher rows all lead to the same identity selection
        // screen.
        ClickManager.getInstance().singleClick(layoutSelectIdentity, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                mSwipeBackHelper.forward(SelectIdentityActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutStudent, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                mSwipeBackHelper.forward(SelectIdentityActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutTeacher, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                mSwipeBackHelper.forward(SelectIdentityActivity.class);
            }
        });
    }

    @Override
    public IPersonalInfoContract.Presenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public IPersonalInfoContract.View createView() {
        return this;
    }

    /**
     * Butter Knife handles these views, while the name and identity rows are wired through
     * ClickManager in listener(); a view should be bound in only one of the two places.
     */
    @OnClick({R.id.title_back, R.id.layout_sex, R.id.layout_head, R.id.layout_birthday, R.id.layout_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.layout_head:
                // Starts the photo picker through the base activity's TakePhoto instance; the
                // chosen image comes back in takeSuccess.
                DialogUtil.uploadPhoto(mActivity, getTakePhoto(), 1);
                break;
            case R.id.layout_sex:
                showSexDialog();
                break;
            case R.id.layout_birthday:
                showDatePickerDialog();
                break;
            case R.id.layout_city:
                showAddressDialog();
                break;
        }
    }

    private void showSexDialog() {
        // Each of the three buttons saves its own sex value the same way: cached map, new value,
        // userId, changeUser, then dismiss.
        DialogVertical dialog = DialogUtil.buildDialogVerticalThree(mActivity, "选择性别", "男", "女", "保密");
        dialog.setOnBtn1Listener(v -> {
            Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
            map.put("sex", "男");
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            dialog.dismiss();
        });
        dialog.setOnBtn2Listener(v -> {
            Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
            map.put("sex", "女");
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            dialog.dismiss();
        });
        dialog.setOnBtn3Listener(v -> {
            Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
            map.put("sex", "保密");
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 弹出时间选择器
     */
    public void showDatePickerDialog() {
        // The callback saves the picked date right away, as midnight in "yyyy-MM-dd HH:mm:ss"
        // form.
        DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at zero, hence the +1. Month and day are padded to two
                // digits, so year 1998, monthOfYear 2 and day 5 give "1998-03-05 00:00:00".
                String month = String.format("%02d", monthOfYear + 1);
                String day = String.format("%02d", dayOfMonth);

                Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
                map.put("birthday", year + "-" + month + "-" + day + " 00:00:00");
                map.put("userId", UserInfoUtils.getUid(mActivity));
                mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        }, 2000, 0, 1);

        // Caps the picker at the current moment so no future birthday can be chosen.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    private void showAddressDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView addressView = rootView.findViewById(R.id.apvAddress);
        addressView.setPickerType(0);
        // One confirm saves six fields: name and division code for the province, the city and the
        // district. The district is stored under the "town" keys.
        addressView.setOnAddressPickerSure((province, city, district, provinceCode, cityCode, districtCode) -> {

            Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
            map.put("provDivisionCode", provinceCode);
            map.put("province", province);
            map.put("cityDivisionCode", cityCode);
            map.put("city", city);
            map.put("townDivisionCode", districtCode);
            map.put("town", district);
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            dialog.dismiss();
        });
        // The inflated picker becomes the bottom sheet's content, and the confirm callback closes
        // the sheet after sending.
        dialog.setContentView(rootView);
        dialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The super call runs first so the base activity's own handling of the result is kept. The
        // compressed copy is uploaded, not the original image.
        super.takeSuccess(result);
        String imgPath = result.getImage().getCompressPath();

        File file = new File(imgPath);
        imgUpload(file);
    }

    /**
     * 上传
     *
     * @param file
     */
    private void imgUpload(File file) {
        //创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        //  MultipartBody.Part 的 partName 用 file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The upload result arrives in uploadSuccess, which then saves the returned URL as the
        // avatar.
        mPresenter.upload(body);
    }

    @Override
    public void setUserInfo(UserBean userBean) {
        // A null result is ignored and the current display stays. Otherwise the new profile goes
        // to the local cache first, so later getUserMap calls build requests from the fresh data,
        // and then it is rendered.
        if (userBean != null) {
            UserInfoUtils.setUserInfo(mActivity, userBean);
            mUserBean = userBean;
            setInfo();
        }
    }

    @Override
    public void changeSuccess() {
        // The view is not patched in place. It refreshes from the server, so what is shown is what
        // the server stored.
        ToastUtil.success(getString(R.string.set_success));
        loadData();
    }

    @Override
    public void uploadSuccess(String imgUrl) {
        // The second step of an avatar change: the uploaded image's URL is saved through
        // changeUser. Its success then reloads the profile and displays the new head image.
        Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
        map.put("avatar", imgUrl);
        map.put("userId", UserInfoUtils.getUid(mActivity));
        mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // ChangeNameActivity posts this string after saving a name, so returning to this screen
        // shows the new value.
        if(event.getRequest().equals("event_refresh_activity")){
            loadData();
        }
    }
}
