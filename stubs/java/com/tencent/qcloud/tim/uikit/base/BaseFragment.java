// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the fragment base of its screens.
package com.tencent.qcloud.tim.uikit.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
