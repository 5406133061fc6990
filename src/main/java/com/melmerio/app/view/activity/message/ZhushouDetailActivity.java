/*
 * Displays one assistant message using the "date" and "content" extras that ZhushouActivity passes
 * when a row is tapped.
 */
package com.melmerio.app.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;

public class ZhushouDetailActivity extends BaseUserActivity {

    private View view;
    private TextView zhushou_date, zhushou_contents;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_zhushou_detial, null);
        zhushou_date = (TextView)view.findViewById(R.id.zhushou_date);
        zhushou_contents = (TextView)view.findViewById(R.id.zhushou_contents);

        Bundle arguments = getIntent().getExtras();
        // Without extras, both views keep their layout text; a missing key returns null, which
        // shows as empty text.
        if (arguments != null) {
            String date = arguments.getString("date");
            String zhushou_content = arguments.getString("content");
            zhushou_date.setText(date);
            zhushou_contents.setText(zhushou_content);
        }

        return view;
    }

    @Override
    protected String setTitle() {
        return "消息详情";
    }
}
