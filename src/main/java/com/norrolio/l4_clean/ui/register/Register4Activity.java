/*
 * The screen shown after registration completes. It posts ChangeUserInfoEvent when created, so
 * listeners refresh the user info. Both the step button and back navigation lead to
 * UserCenterAlreadyLoginActivity.
 */
package com.norrolio.l4_clean.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;

public class Register4Activity extends ToolBarActivity {
    @BindView(R.id.btn_register_step3)
    Button btnRegisterStep3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step4);
        ButterKnife.bind(this);

        // This posts again after Register3Activity's own post, so a listener that opens after that
        // event still gets a refresh.
        Arad.bus.post(new EventModel.ChangeUserInfoEvent());
    }

    @Override
    public String setupToolBarTitle() {
        return "注册成功";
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

    @OnClick(R.id.btn_register_step3)
    public void onClick() {
        // Finishing removes this screen, so back from the user centre does not return here.
        startActivity(UserCenterAlreadyLoginActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(UserCenterAlreadyLoginActivity.class);
        super.onBackPressed();
    }
}
