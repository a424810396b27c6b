/*
 * Lets the user report a faulty vehicle. Eight checkboxes pick kinds of fault, a text box takes a
 * description with a live character count, an image view opens a single-pick cropping picker, and
 * a row opens the scan screen for the device code. Both the picker and the scan return through
 * onActivityResult, which fills mPic and mImei. On submit, getCheckState joins the ticked labels
 * into mCheckbox_val. httpReport then encodes mPic into mPic64 and sends it with the code, the
 * joined labels and the text as type 2.
 */
package com.norrolio.l4_clean.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 发现车辆故障
 * 多选
 */
public class HelpToolActivity extends ToolBarActivity {

    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.ll_help_scan_QR)
    LinearLayout llHelpScanQR;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.cb_help_tool_1)
    CheckBox cbHelpTool1;
    @BindView(R.id.cb_help_tool_3)
    CheckBox cbHelpTool3;
    @BindView(R.id.cb_help_tool_4)
    CheckBox cbHelpTool4;
    @BindView(R.id.cb_help_tool_2)
    CheckBox cbHelpTool2;
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.iv_help_upload)
    ImageView ivHelpUpload;
    @BindView(R.id.cb_help_tool_5)
    CheckBox cbHelpTool5;
    @BindView(R.id.cb_help_tool_6)
    CheckBox cbHelpTool6;
    @BindView(R.id.tv_help_imei_code)
    TextView tvHelpImeiCode;
    @BindView(R.id.cb_help_tool_8)
    CheckBox cbHelpTool8;
    @BindView(R.id.cb_help_tool_7)
    CheckBox cbHelpTool7;
    /**
     * Device code from the last scan result. It stays null until a scan returns one.
     */
    private String mImei;
    /**
     * Local path of the picked image. It is set only when the picker returns a non-empty path.
     */
    private String mPic;
    private String mContent;
    /**
     * Comma-joined labels of the checked boxes, rebuilt by getCheckState on each submit. It is
     * null when no box is ticked.
     */
    private String mCheckbox_val;
    /**
     * Encoded image sent to the API. It stays null until an image is encoded, and a later call
     * with no picture keeps the last value.
     */
    private String mPic64;
    private int mSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tool);
        ButterKnife.bind(this);
        //禁止滑动关闭
        disableSlideBack();
        initData();
    }

    private void initData() {
        tvHelpTitle.setText("发现车辆故障");
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }

    /**
     * Opens a single-select picker with crop and camera. Request code 26 here is the value
     * onActivityResult matches to read the picked path.
     */
    private void clickPic() {
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black)) // 设置标题栏颜色
                .titleBgColor(getResources().getColor(R.color.black)) // 设置标题栏背景颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white)) // 设置标题栏按钮文本颜色
                .titleTextColor(getResources().getColor(R.color.white)) // 设置标题栏文本颜色
                .singleSelect()// 设置单选模式
                .crop() //裁剪
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(26)
                .build();
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    /**
     * Checks the boxes in the fixed order 1 to 8, so the joined string follows that order whatever
     * order they were ticked in.
     */
    private void getCheckState() {
        List<String> checkboxList = new ArrayList<>();
        if (cbHelpTool1.isChecked()) {
            checkboxList.add(cbHelpTool1.getText().toString());
        }
        if (cbHelpTool2.isChecked()) {
            checkboxList.add(cbHelpTool2.getText().toString());
        }
        if (cbHelpTool3.isChecked()) {
            checkboxList.add(cbHelpTool3.getText().toString());
        }
        if (cbHelpTool4.isChecked()) {
            checkboxList.add(cbHelpTool4.getText().toString());
        }
        if (cbHelpTool5.isChecked()) {
            checkboxList.add(cbHelpTool5.getText().toString());
        }
        if (cbHelpTool6.isChecked()) {
            checkboxList.add(cbHelpTool6.getText().toString());
        }
        if (cbHelpTool7.isChecked()) {
            checkboxList.add(cbHelpTool7.getText().toString());
        }
        if (cbHelpTool8.isChecked()) {
            checkboxList.add(cbHelpTool8.getText().toString());
        }
        // 选中项以逗号拼接，未选中时为 null
        mCheckbox_val = null;
        // Example: boxes 2 and 5 are ticked with labels A and B, giving the list [A, B]. At i=0
        // the value is set to "" and "A," is added; i=1 is last and adds "B", giving "A,B". With
        // no box ticked the loop never runs and the value stays null.
        for (int i = 0; i < checkboxList.size(); i++) {
            if (mCheckbox_val == null) {
                mCheckbox_val = "";
            }
            if (i == checkboxList.size() - 1) {
                mCheckbox_val += checkboxList.get(i);
            } else {
                mCheckbox_val += checkboxList.get(i) + ",";
            }
        }
    }


    /**
     * The pic argument is used only to build mPic64, which is what reportError receives.
     * checkbox_val may be null when no box is ticked.
     */
    private void httpReport(String imei, int type, String pic, String checkbox_val, String content) {
        showProgress();
        if (!TextUtils.isEmpty(pic)) {
            // The result of ImageUtil.compressImage on the path goes after a PNG base64 data URI
            // prefix.
            mPic64 = "data:image/png;base64," + ImageUtil.compressImage(pic);
        }
        APIFactory.getApiInstance().reportError(imei, type, mPic64, checkbox_val, content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(HelpToolActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // On failure the screen stays open with the entered values, and the
                        // error's message is toasted.
                        MessageUtils.showShortToast(HelpToolActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // A delivered result closes the screen; the success toast follows in
                        // onCompleted.
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker result and the scan result come through here. They are told apart by
        // request codes 26 and HELP.
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // In single-select mode only the first path is used. An empty list leaves the previous
            // picture in place.
            if (pathList.size() > 0) { //显示选中的图片
                mPic = pathList.get(0);
                if (!TextUtils.isEmpty(mPic)) {
                    Glide.with(this).load(mPic).into(ivHelpUpload);
                }
            }
        }

        // Request code HELP matches the scan launch below. Both scan results carry the code under
        // "code". Other result codes keep the previous mImei.
        if (requestCode == Constants.HELP) {
            if (resultCode == Constants.SCAN_LOCK) {
                mImei = data.getStringExtra("code");
            } else if (resultCode == Constants.MANUAL_LOCK) {
                mImei = data.getStringExtra("code");
            }
            // An empty or null code shows the prompt again.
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
                mContent = etHelpAddQuestion.getText().toString();
                // Must run before httpReport so mCheckbox_val reflects the boxes at click time,
                // not those of an earlier submit.
                getCheckState();
                httpReport(mImei, 2, mPic, mCheckbox_val, mContent);

                break;
            case R.id.ll_help_scan_QR:
                // The "key" extra and the request code both carry HELP, and onActivityResult
                // matches on it.
                Bundle bundle = new Bundle();
                bundle.putInt("key", Constants.HELP);
                startActivityForResult(ScanUnlockActivity.class, bundle, Constants.HELP);//跳转扫码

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
            // Example: 40 characters shows 150 - 40 = 110 left, and an empty box shows the
            // 150-character hint. Above 150 the label keeps its last text.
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
