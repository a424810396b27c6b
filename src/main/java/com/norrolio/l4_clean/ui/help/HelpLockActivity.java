/*
 * Lets the user report a lock that will not open: the scan screen supplies a device code, and a
 * text box takes a description with a live character count. The submit button sends both to the
 * reportError API. Scanning leaves through onClick and comes back in onActivityResult, which
 * stores the code in mImei and shows it. The submit branch reads mImei and the typed text, then
 * calls httpReport. It sends whatever mImei holds at that moment, which is null if no scan has
 * returned a code.
 */
package com.norrolio.l4_clean.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.norrolio.l4_clean.util.Constants;

import rx.Subscriber;

/**
 * 开不了锁
 */
public class HelpLockActivity extends ToolBarActivity {

    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.ll_help_scan_QR)
    LinearLayout llHelpScanQR;
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.tv_help_imei_code)
    TextView tvHelpImeiCode;
    /**
     * Device code from the last scan result. It stays null until onActivityResult sets it, and the
     * submit button sends it as it is.
     */
    private String mImei;
    private String mContent;
    /**
     * Current text length, refreshed by etWatcher on each change.
     */
    private int mSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_lock);
        // Binding must follow setContentView so the views exist. It must also come before
        // initData, which uses tvHelpTitle and etHelpAddQuestion.
        ButterKnife.bind(this);
        //禁止滑动关闭
        disableSlideBack();
        initData();
    }

    private void initData() {
        tvHelpTitle.setText("开不了锁");
        // Registers the watcher that keeps tvHelpLimit in step with the typed length.
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }

    /**
     * Sends one report and shows progress until the stream ends. The submit click passes type 1
     * and null for pic and checkbox_val, so only imei, type and content carry values.
     */
    private void httpReport(String imei, int type, String pic, String checkbox_val, String content) {
        showProgress();
        APIFactory.getApiInstance().reportError(imei, type, pic, checkbox_val, content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(HelpLockActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open and the error's message is toasted, so
                        // the user can submit again.
                        hideProgress();
                        MessageUtils.showShortToast(HelpLockActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // A delivered result closes the screen. In a normal stream onCompleted
                        // follows, which hides the progress and shows the success toast.
                        finish();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HELP matches the request code used to open ScanUnlockActivity. Both scan results carry
        // the code under "code". Any other result code keeps the previous mImei.
        if (requestCode == Constants.HELP) {
            if (resultCode == Constants.SCAN_LOCK) {
                mImei = data.getStringExtra("code");
            } else if (resultCode == Constants.MANUAL_LOCK) {
                mImei = data.getStringExtra("code");
            }
            // An empty or null code puts the prompt text back in place of a code.
            if (!TextUtils.isEmpty(mImei)) {
                tvHelpImeiCode.setText(mImei);
            } else {
                tvHelpImeiCode.setText("扫描二维码或手动输入编码");
            }
        }
    }

    @OnClick({R.id.ll_help_scan_QR, R.id.btn_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_help_scan_QR:
                // The "key" extra tells the scan screen it was opened with HELP. The same value is
                // the request code checked in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putInt("key", Constants.HELP);
                startActivityForResult(ScanUnlockActivity.class, bundle, Constants.HELP);//跳转扫码

                break;
            case R.id.btn_help:
                // The text is read at click time, so an empty box sends an empty string.
                mContent = etHelpAddQuestion.getText().toString();
                httpReport(mImei, 1, null, null, mContent);
                break;

            default:
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "客服帮助";
    }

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

    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: 20 characters shows 150 - 20 = 130 left, and 0 shows the 150-character
            // maximum hint. Above 150 neither branch runs, and the label keeps its last text.
            mSize = etHelpAddQuestion.getText().length();
            if (mSize > 0 && mSize <= 150) {//输入文字数大于0且不超过150字
                tvHelpLimit.setText("还可以输入" + (150 - mSize) + "个字");
            } else if (mSize == 0) {
                tvHelpLimit.setText("最多可输入150字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
