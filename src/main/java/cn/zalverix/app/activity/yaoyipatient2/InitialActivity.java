/*
 * Shows a short first-launch guide of three text pages, then records that the guide has been seen.
 * onCreate reads a boolean from private shared preferences and finishes at once if the guide was
 * already completed. Otherwise it builds the page list and calls showPage, which redraws the text,
 * the dot row and the buttons for the current index. Next moves the index forward, and only the
 * last page shows Start, which writes the flag and closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.domain.startpage.StartPageInfoWrapper;
import cn.zalverix.app.util.box.SPBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：第一次打开应用时显示，看完后回到登录页
 */
public class InitialActivity extends BaseActivity {

    TextView initialGreeting;
    TextView initialGreetingSub;
    TextView initialDots;
    Button initialNext;
    Button initialStart;

    /**
     * Pages are added in display order, and each one carries its own dot position and whether it
     * is the final page.
     */
    private List<StartPageInfoWrapper> pages = new ArrayList<>();
    /**
     * Position in pages of the page on screen. It starts at 0 and only ever moves forward.
     */
    private int index = 0;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(SPBox.WDIT_APP, MODE_PRIVATE);
        //不是第一次打开，不再显示引导页
        if (!preferences.getBoolean(SPBox.FIRST_LOGIN, true)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_initial);
        initialGreeting = (TextView) findViewById(R.id.initial_greeting);
        initialGreetingSub = (TextView) findViewById(R.id.initial_greeting_sub);
        initialDots = (TextView) findViewById(R.id.initial_dots);
        initialNext = (Button) findViewById(R.id.initial_next);
        initialStart = (Button) findViewById(R.id.initial_start);
        initialNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                showPage();
            }
        });
        initialStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this path clears the flag, so leaving with Back shows the guide again on
                // the next launch.
                preferences.edit().putBoolean(SPBox.FIRST_LOGIN, false).apply();
                finish();
            }
        });
        pages.add(new StartPageInfoWrapper("欢迎使用药房处方", "处方查询、续方配送，送药到家", false, 0));
        pages.add(new StartPageInfoWrapper("签约家庭医生", "预约挂号、在线问诊", false, 1));
        pages.add(new StartPageInfoWrapper("药品查询", "社区医院药品预约、长处方用药", true, 2));
        showPage();
    }

    private void showPage() {
        // index stays in range because Next is hidden on the last page, whose flag is true. With
        // three pages, index can therefore only reach 2.
        StartPageInfoWrapper page = pages.get(index);
        initialGreeting.setText(page.getGretting());
        initialGreetingSub.setText(page.getGretting_sub());
        StringBuilder dots = new StringBuilder();
        // Builds one symbol per page and fills the one at the page's dot index. On the second page
        // (dot 1) this gives ○●○.
        for (int i = 0; i < pages.size(); i++) {
            dots.append(i == page.getDotIndex() ? "●" : "○");
        }
        initialDots.setText(dots.toString());
        initialStart.setVisibility(page.isIconVisible() ? View.VISIBLE : View.GONE);
        initialNext.setVisibility(page.isIconVisible() ? View.GONE : View.VISIBLE);
    }

}
