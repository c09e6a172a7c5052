/*
 * Tutorial overlay with no toolbar. Tapping the glow button finishes with RESULT_OK. Tapping
 * anywhere else on the main layout only finishes, so the caller gets the default canceled result.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class TutorialActivity extends RayBaseActivity {

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        ((ImageView) findViewById(R.id.ray_btn_glow)).setOnClickListener(view -> {
            // Only this path reports RESULT_OK to the caller.
            setResult(RESULT_OK, new Intent());
            finish();
        });
        ((RelativeLayout) findViewById(R.id.layout_main)).setOnClickListener(view -> finish());
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_tutorial;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
