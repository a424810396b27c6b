/*
 * Collects a name and an ID card number and submits them to the realName API. One TextWatcher is
 * shared by both fields and recomputes the two delete icons and the submit button after every
 * edit. The button is enabled only while both fields are non-empty. On click, the ID format is
 * checked before any request is sent. When the request emits a result, the shared user in
 * AppHolder is updated, a ChangeUserInfoEvent is posted, and the flow moves to Register4Activity.
 * A looping scale animation on the step indicator starts during setup and is cancelled in
 * onDestroy.
 */
package com.norrolio.l4_clean.ui.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.FormatUtil;

import rx.Subscriber;

public class Register3Activity extends ToolBarActivity {
    @BindView(R.id.iv_register_step3)
    ImageView ivRegisterStep3;
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    @BindView(R.id.iv_register_delete_name)
    ImageView ivRegisterDeleteName;
    @BindView(R.id.et_register_id)
    EditText etRegisterId;
    @BindView(R.id.iv_register_delete_id)
    ImageView ivRegisterDeleteId;
    @BindView(R.id.btn_register_step2)
    Button btnRegisterStep2;

    /**
     * Copied from the fields at submit time and read later in onNext, so later edits to the text
     * do not change what is saved.
     */
    private String mName;
    private String mId;

    // the pulse runs for about half an hour, so onDestroy cancels it
    private AnimatorSet point;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step3);
        // Binding must come before initData, which uses the bound views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        etRegisterName.addTextChangedListener(etWatcher);
        etRegisterId.addTextChangedListener(etWatcher);

        setAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        point.cancel();
    }

    private void setAnimation() {
        // Scaling 1 to 1.5 and back to 1 means each cycle ends at normal size, so the loop has no
        // jump between repeats.
        ObjectAnimator pointScaleX = ObjectAnimator.ofFloat(ivRegisterStep3, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator pointScaleY = ObjectAnimator.ofFloat(ivRegisterStep3, "scaleY", 1f, 1.5f, 1f);
        pointScaleX.setRepeatCount(1000);
        pointScaleY.setRepeatCount(1000);
        point = new AnimatorSet();
        point.play(pointScaleX).with(pointScaleY);  //两个动画同时开始；
        // Applied to the set, this duration also becomes the per-cycle duration of both child
        // animators.
        point.setDuration(2000);
        point.start();
    }

    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields instead of s, so the same watcher is correct whichever field
            // changed. Example: name "A" and an empty ID show the name delete icon, hide the ID
            // one, and leave the button disabled.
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

            // The button state is derived entirely from the current text, so it also updates when
            // a delete icon clears a field.
            if (!TextUtils.isEmpty(etRegisterName.getText()) && !TextUtils.isEmpty(etRegisterId.getText())) {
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

    @Override
    public String setupToolBarTitle() {
        return "实名认证";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.icon_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }

    @OnClick({R.id.iv_register_delete_name, R.id.iv_register_delete_id, R.id.btn_register_step2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_register_delete_name:
                // Clearing the text fires the watcher, which hides this icon and disables the
                // button.
                etRegisterName.setText("");
                break;
            case R.id.iv_register_delete_id:
                etRegisterId.setText("");
                break;
            case R.id.btn_register_step2:
                mName = etRegisterName.getText().toString();
                mId = etRegisterId.getText().toString();
                // The name is checked only for being non-empty (via the button state); only the ID
                // goes through a format check, and a failure stops before any request.
                if (!FormatUtil.isIDCardFormat(mId)) {
                    MessageUtils.showShortToast(this, "请输入有效的身份证");
                    break;
                }
                httpRealName(mName, mId);
                break;
        }
    }

    private void httpRealName(String name, String idCard) {
        // Both onCompleted and onError hide the progress indicator, so it is cleared on either
        // outcome.
        showProgress();

        APIFactory
                .getApiInstance()
                .realName(name, idCard)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(Register3Activity.this, "恭喜您！认证成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(Register3Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The user record is updated only when an item arrives; a completion with
                        // no item shows the success toast but does not advance.
                        AppHolder.getInstance().user.setRegister_step(3);

                        //实名认证成功后将姓名和身份证号保存到本地用户信息
                        AppHolder.getInstance().user.setTruename(mName);
                        AppHolder.getInstance().user.setIdcard(mId);
                        AppHolder.getInstance().user.setVtruename(1);
                        // Posted so that any listeners on the bus can refresh their view of the
                        // updated user.
                        Arad.bus.post(new EventModel.ChangeUserInfoEvent());

                        startActivity(Register4Activity.class);
                        // This runs before onCompleted, so the success toast appears after this
                        // activity has been asked to finish.
                        finish();
                    }
                });
    }
}
