package com.norrolio.l4_clean.ui.unlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.util.Constants;

/**
 * Gets a vehicle's code for the help screens, which open it for result with "key" =
 * Constants.HELP. The camera scan is a device and is not rebuilt: the user types the code, and it
 * comes back as result Constants.MANUAL_LOCK with extra "code".
 */
public class ScanUnlockActivity extends ToolBarActivity {

    private EditText etScanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_unlock);
        etScanCode = (EditText) findViewById(R.id.et_scan_code);
        findViewById(R.id.btn_scan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Constants.MANUAL_LOCK, new Intent().putExtra("code", etScanCode.getText().toString()));
                finish();
            }
        });
    }

    @Override
    public String setupToolBarTitle() {
        return "输入车辆编码";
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
}
