/*
 * Collects a join request made of a name, an ID, a car number, three photos and a yes/no choice,
 * and submits it. One watcher shows each field's clear icon and enables the submit button only
 * while all three text fields have content. Photos are picked one slot at a time. The slot's
 * constant is used as the request code, and onActivityResult uses it to store the path in mP1, mP2
 * or mP3. On submit, all three photos must exist. Each is compressed into a base64 PNG data URI
 * and sent with postJoin. After the post completes, httpGetUser refreshes the stored User, then
 * shows a toast and closes the screen whether that refresh succeeds or fails.
 */
package com.norrolio.l4_clean.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.ImageUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_imageselector.GlideLoader;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.List;

import rx.Subscriber;

/**
 * 描述: 我要加入
 */
public class JoinActivity extends ToolBarActivity {
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    @BindView(R.id.iv_register_delete_name)
    ImageView ivRegisterDeleteName;
    @BindView(R.id.et_register_id)
    EditText etRegisterId;
    @BindView(R.id.iv_register_delete_id)
    ImageView ivRegisterDeleteId;
    @BindView(R.id.et_join_car)
    EditText etJoinCar;
    @BindView(R.id.iv_join_car)
    ImageView ivJoinCar;
    @BindView(R.id.join_p1)
    ImageView joinP1;
    @BindView(R.id.join_p2)
    ImageView joinP2;
    @BindView(R.id.join_p3)
    ImageView joinP3;
    @BindView(R.id.btn_register_step2)
    Button btnRegisterStep2;
    @BindView(R.id.rb_join_yes)
    RadioButton rbJoinYes;
    @BindView(R.id.rb_join_no)
    RadioButton rbJoinNo;
    @BindView(R.id.rg_join)
    RadioGroup rgJoin;

    /**
     * Local paths for the three photo slots, set in onActivityResult. All three must be non-empty
     * before a submit is sent.
     */
    private String mP1;
    private String mP2;
    private String mP3;
    /**
     * The radio choice, read only at submit time and sent as istrust.
     */
    private boolean isCheck;
    private String mName;
    private String mId;
    private String mCarnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jion);
        ButterKnife.bind(this);
        etRegisterName.addTextChangedListener(etWatcher);
        etRegisterId.addTextChangedListener(etWatcher);
        etJoinCar.addTextChangedListener(etWatcher);
        // Selecting yes up front means a choice is already checked before the user touches the
        // group.
        rgJoin.check(R.id.rb_join_yes);

    }


    /**
     * One watcher serves all three fields, so it re-evaluates every clear icon and the button no
     * matter which field fired. For example, with the name and ID filled but the car number empty,
     * the button is disabled and given the off drawable.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etRegisterName.getText())) {
                ivRegisterDeleteName.setVisibility(View.VISIBLE);
            } else {
                ivRegisterDeleteName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etRegisterId.getText())) {
                ivRegisterDeleteId.setVisibility(View.VISIBLE);
            } else {
                ivRegisterDeleteId.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etJoinCar.getText())) {
                ivJoinCar.setVisibility(View.VISIBLE);
            } else {
                ivJoinCar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etRegisterName.getText()) && !TextUtils.isEmpty(etRegisterId.getText()) && !TextUtils.isEmpty(etJoinCar.getText())) {
                btnRegisterStep2.setEnabled(true);
                btnRegisterStep2.setBackgroundResource(R.drawable.orange_btn_shape_on);
            } else {
                btnRegisterStep2.setEnabled(false);
                btnRegisterStep2.setBackgroundResource(R.drawable.orange_btn_shape_off);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //  选择图片
    private void choosePic(int where) {
        // The request code is the slot constant passed in, so the result can be routed back to the
        // matching photo view.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()// 开启单选
                .crop()// 开启裁剪功能
                .filePath("/ImageSelector/Pictures")// 设置拍照|剪切图片|缓存的路径
                .showCamera()// 是否显示拍照按钮
                .requestCode(where)// 请求码
                .build();
        ImageSelector.open(this, imageConfig);// 开启图片选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked before "select_result" is read. Only JOIN_1 to JOIN_3
        // assign a slot, and other codes are ignored.
        if (resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList.size() > 0) {
                String path = pathList.get(0);
                if (!TextUtils.isEmpty(path)) {
                    if (requestCode == Constants.JOIN_1) {
                        // Disk and memory caching are both turned off, so the view loads the file
                        // as it is now rather than reusing an earlier load of the same path.
                        Glide.with(this)
                                .load(path)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(joinP1);
                        mP1 = path;
                    } else if (requestCode == Constants.JOIN_2) {
                        Glide.with(this)
                                .load(path)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(joinP2);
                        mP2 = path;
                    } else if (requestCode == Constants.JOIN_3) {
                        Glide.with(this)
                                .load(path)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(joinP3);
                        mP3 = path;
                    }
                }
            }
        }

    }

    @OnClick({R.id.iv_join_car, R.id.iv_register_delete_name, R.id.iv_register_delete_id, R.id.join_p1, R.id.join_p2, R.id.join_p3, R.id.btn_register_step2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_join_car:
                // Setting empty text fires the watcher, which hides this icon and disables the
                // submit button.
                etJoinCar.setText("");
                break;
            case R.id.iv_register_delete_name:
                etRegisterName.setText("");
                break;
            case R.id.iv_register_delete_id:
                etRegisterId.setText("");
                break;
            case R.id.join_p1:
                choosePic(Constants.JOIN_1);
                break;
            case R.id.join_p2:
                choosePic(Constants.JOIN_2);
                break;
            case R.id.join_p3:
                choosePic(Constants.JOIN_3);
                break;
            case R.id.btn_register_step2:
                mCarnum = etJoinCar.getText().toString();
                mName = etRegisterName.getText().toString();
                mId = etRegisterId.getText().toString();
                if (rbJoinYes.isChecked()) {
                    isCheck = true;
                } else if (rbJoinNo.isChecked()) {
                    isCheck = false;
                }

                // Photos are checked here and not in the watcher, so the button can be enabled
                // while photos are still missing. Pressing it then only shows a toast and sends
                // nothing.
                if (!TextUtils.isEmpty(mP1) && !TextUtils.isEmpty(mP2) && !TextUtils.isEmpty(mP3)) {
                    // Each path is compressed by ImageUtil and prefixed with a PNG data-URI header
                    // before it is posted.
                    String p1 = "data:image/png;base64," + ImageUtil.compressImage(mP1);
                    String p2 = "data:image/png;base64," + ImageUtil.compressImage(mP2);
                    String p3 = "data:image/png;base64," + ImageUtil.compressImage(mP3);
                    httpPostJoin(mCarnum, mName, mId, p1, p2, p3, isCheck);
                } else {
                    MessageUtils.showShortToast(this, "请上传图片");
                }
                break;
        }
    }

    /**
     * The progress dialog shown here is hidden in onError, or at the end of httpGetUser.
     * onCompleted does not hide it, so one dialog spans both requests.
     */
    private void httpPostJoin(String carnum, String truename, String idcard, String idcardpic1, String idcardpic2, String idcardpic3, boolean istrust) {
        showProgress();
        APIFactory.getApiInstance().postJoin(carnum, truename, idcard, idcardpic1, idcardpic2, idcardpic3, istrust)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        //  update user info
                        httpGetUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(JoinActivity.this, e.getMessage());
                    }

                    // The post's result item is not used. Success is taken from completion alone.
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }


    /**
     * 获取用户信息
     */
    private void httpGetUser() {
        // The token and secret are read from Arad.preferences under the Constants keys and passed
        // to userInfo as they are stored.
        String token = Arad.preferences.getString(Constants.USER_TOKEN);
        String secret = Arad.preferences.getString(Constants.USER_SECRET);

        APIFactory.getApiInstance()
                .userInfo(token, secret)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<User>() {
                    // The confirmation toast and finish() happen once the user refresh ends. The
                    // join itself went through, so a refresh error confirms and closes as well.
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(JoinActivity.this, "已提交");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(JoinActivity.this, "已提交");
                        finish();
                    }

                    @Override
                    public void onNext(User user) {
                        // The refreshed User is stored in AppHolder before onCompleted closes the
                        // screen.
                        AppHolder.getInstance().setUser(user);
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "我要加入";
    }

    /**
     * Returning true keeps the left button. It gets the back icon, and its clicks go to
     * onBackPressed.
     */
    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.icon_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
