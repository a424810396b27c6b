/*
 * Base for screens with an empty body. onCreate sets a bare FrameLayout as the content. The
 * toolbar's left button gets the back icon and calls onBackPressed when tapped, so subclasses only
 * supply their title.
 */
package com.norrolio.l4_clean.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.l4_clean.R;

/**
 * A page that shows only its toolbar: the subclass's title and a back button.
 */
public abstract class PageActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty FrameLayout still gives the window a content view for the toolbar page.
        setContentView(new FrameLayout(this));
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
