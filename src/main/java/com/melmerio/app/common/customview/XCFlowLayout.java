package com.melmerio.app.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;

/**
 * 标签的流式布局(同person_comm_library的FlowLayout)
 */
public class XCFlowLayout extends FlowLayout {

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
