/*
 * Builds and sends one report made of typed text, an optional picture and a scanned code. The
 * picture picker is opened with request code 26 and the scanner with Constants.HELP, and
 * onActivityResult keeps their answers in mPic and mImei. Those fields stay set until the send
 * button is pressed. On that press, httpReport turns the picture into a base64 PNG data URI and
 * calls reportError with type 3. A returned item closes the screen and an error leaves it open
 * with a toast. A watcher keeps the label under the text box counting down from 150 characters.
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
import com.norrolio.arad.utils.ImageUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_imageselector.GlideLoader;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.norrolio.l4_clean.util.Constants;
import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.List;

import rx.Subscriber;

/**
 * 描述: 客服帮助 ~ 举报违停 ~ 填写信息
 */
public class HelpWarningActivity extends ToolBarActivity {
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.iv_help_upload)
    ImageView ivHelpUpload;
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.ll_help_scan_QR)
    LinearLayout llHelpScanQR;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.tv_help_imei_code)
    TextView tvHelpImeiCode;

    /**
     * Code returned by the scanner screen. It stays null until a scan result arrives and is passed
     * to reportError as it is, null included.
     */
    private String mImei;
    /**
     * Current character count of the question box, refreshed on every text change.
     */
    private int mSize = 0;
    /**
     * Data-URI form of the picture that is sent with the report. Only httpReport assigns it.
     */
    private String mPic64;
    /**
     * Local path of the picture picked in the selector, set in onActivityResult.
     */
    private String mPic;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_warning);
        ButterKnife.bind(this);
        disableSlideBack();

        initData();
    }

    private void initData() {
        tvHelpTitle.setText("举报违停，加信用分");
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }


    /**
     * Recomputes the remaining count on each change. For example, 30 characters shows 150 - 30 =
     * 120. A count above 150 matches neither branch, so the label keeps its last text.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSize = etHelpAddQuestion.getText().length();
            if (mSize > 0 && mSize <= 150) {
                tvHelpLimit.setText("还可以输入" + (150 - mSize) + "个字");
            } else if (mSize == 0) {
                tvHelpLimit.setText("最多可输入150字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    //  选择图片
    private void clickPic() {
        // The builder asks for single select, cropping and a camera button. Request code 26 is the
        // value that onActivityResult checks to recognise the picker's answer.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()// 开启单选
                .crop()// 开启裁剪功能
                .filePath("/ImageSelector/Pictures")// 设置拍照|剪切图片|缓存的路径
                .showCamera()// 是否显示拍照按钮
                .requestCode(26)// 请求码
                .build();
        ImageSelector.open(this, imageConfig);// 开启图片选择器
    }

    /**
     * The progress dialog shown here is hidden by both terminal callbacks, onCompleted and
     * onError.
     */
    private void httpReport(String imei, int type, String pic, String checkbox_val, String content) {
        showProgress();
        // If pic is empty, mPic64 is left as it was, so the request carries the previous value.
        // That value is null if no picture was ever sent.
        if (!TextUtils.isEmpty(pic)) {
            mPic64 = "data:image/png;base64," + ImageUtil.compressImage(pic);
        }
        APIFactory.getApiInstance().reportError(imei, type, mPic64, checkbox_val, content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(HelpWarningActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(HelpWarningActivity.this, e.getMessage());
                    }

                    // Under the RxJava contract onNext runs before onCompleted, so the activity is
                    // already finishing when the success toast appears.
                    @Override
                    public void onNext(Object o) {
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 26) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first path is used, which fits the single-select picker configuration.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList.size() > 0) {
                    mPic = pathList.get(0);
                    if (!TextUtils.isEmpty(mPic)) {
                        Glide.with(this).load(mPic).into(ivHelpUpload);
                    }
                }
            }
        }

        // HELP pairs with the request code used when opening the scanner. Both scan results carry
        // the code under "code". Any other result keeps the previous mImei, and the label is
        // redrawn from it.
        if (requestCode == Constants.HELP) {
            if (resultCode == Constants.SCAN_LOCK) {
                mImei = data.getStringExtra("code");
            } else if (resultCode == Constants.MANUAL_LOCK) {
                mImei = data.getStringExtra("code");
            }
            if (!TextUtils.isEmpty(mImei)) {
                tvHelpImeiCode.setText(mImei);
            } else {
                tvHelpImeiCode.setText("扫描二维码或手动输入编码");
            }

        }
    }

    @OnClick({R.id.iv_help_upload, R.id.btn_help, R.id.ll_help_scan_QR})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help_upload:
                clickPic();
                break;
            case R.id.btn_help:
                // The text may be empty, and nothing checks mImei or the picture before the
                // request is sent.
                mContent = etHelpAddQuestion.getText().toString();
                httpReport(mImei, 3, mPic, null, mContent);
                break;
            case R.id.ll_help_scan_QR:
                Bundle bundle = new Bundle();
                // The scanner receives HELP under "key", the same value as the request code below.
                bundle.putInt("key", Constants.HELP);
                startActivityForResult(ScanUnlockActivity.class, bundle, Constants.HELP);
                break;

        }
    }

    @Override
    public String setupToolBarTitle() {
        return "客服帮助";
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
